/*
 * Shows per-round and total standings for numbered players during a multi-round race. enter ranks
 * the current round and fills the name and time rows. The left key then moves round 0 into a
 * second run for player 0, and moves round 1 to totals while remembering the leader. Further
 * presses show a congratulation dialog and then the main menu. The row vectors and selectedRow are
 * static, so they are shared by every instance. Nothing paints or reacts once the race reports
 * ready.
 */
package Raldeno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class RaceResultsScreen
  implements Stage
{
  private ResultTable table;
  private Dialog dialog;
  private String winnerName = "";
  private static Vector allNames = new Vector();
  private static Vector rowNames = new Vector();
  private static Vector rowTimes = new Vector();
  public static int selectedRow = 0;
  
  /**
   * Clears selectedRow and allNames only; the row vectors are refilled by enter and by the round-1
   * press.
   */
  public static void reset()
  {
    selectedRow = 0;
    allNames.removeAllElements();
  }
  
  public final void enter()
  {
    rowNames.removeAllElements();
    rowTimes.removeAllElements();
    Application.gameEngine.rankRound(Application.gameEngine.round);
    int k = Application.gameEngine.order.length;
    for (int i = 0; i < k; i++)
    {
      int player = Application.gameEngine.order[i];
      // Players are shown 1-based, so index 0 appears as " 1" after the default player name.
      String str = Application.texts.get("EDIT_PLAYERS_DEFAULT_PLAYER") + Application.smallFont.format(" " + (player + 1));
      // Times are read for the current round, indexed by player rather than by rank.
      long time = Application.gameEngine.times[Application.gameEngine.round][player];
      rowNames.addElement(str);
      rowTimes.addElement(TimeFormat.format(time));
    }
    table = new ResultTable();
    table.init();
    table.setRows(rowNames, rowTimes);
  }
  
  public final void leave() {}
  
  public final void update(long deltaTime)
  {
    if (table != null) {
      table.update(deltaTime);
    }
  }
  
  public final void paint(Graphics g) {
    if (!Application.getRace().isReady())
    {
      g.setClip(0, 0, Application.screenWidth, Application.screenHeight);
      g.setColor(-16316665);
      g.fillRect(0, Application.screenHeight - Application.gameEngine.panelHeight, Application.screenWidth, Application.gameEngine.panelHeight);
      
      if (table != null) {
        table.paint(g);
      }
      if (dialog != null) {
        dialog.paint(g);
      }
      
      g.setClip(0, 0, Application.screenWidth, Application.screenHeight);
      g.setColor(-1860864);
      g.fillRect(0, Application.screenHeight - 18, Application.screenWidth, 18);
      
      // The soft-key bar is drawn last, over the table and dialog.
      SoftKeyBar.draw(g, SoftKeyIcons.left, null);
    }
  }
  
  public final void onAction(int cmd) {
    if (!Application.getRace().isReady())
    {
      if (cmd == Application.leftKeyCode)
      {
        // Round 0 ends here: the engine moves to round 1 and play restarts with player 0 in a new
        // RaceStage.
        if (Application.gameEngine.round == 0)
        {
          Application.gameEngine.round += 1;
          Application.gameEngine.playerIndex = 0;
          selectedRow = 0;
          Race.prepareMultiplayer(0);
          Application.getRace().setStage(new RaceStage(Race.trackId, Race.raceMode, Application.gameEngine.playerIndex));
          return;
        }
        
        if (Application.gameEngine.round == 1)
        {
          Application.gameEngine.round = 2;
          rowNames.removeAllElements();
          rowTimes.removeAllElements();
          Application.gameEngine.rankTotal();
          int kk = Application.gameEngine.order.length;
          for (int i = 0; i < kk; i++)
          {
            int player = Application.gameEngine.order[i];
            String str = Application.texts.get("EDIT_PLAYERS_DEFAULT_PLAYER") + Application.smallFont.format(" " + (player + 1));
            // The total for each player is their round-0 time plus their round-1 time, listed in
            // the order rankTotal produced.
            long time = (long)
              Application.gameEngine.times[0][player] + 
              Application.gameEngine.times[1][player];
            // Rank 0 after rankTotal is the overall leader, and that name goes into the
            // congratulation.
            if (i == 0) {
              winnerName = str;
            }
            rowNames.addElement(str);
            rowTimes.addElement(TimeFormat.format(time));
          }
          table = new ResultTable();
          table.setTitle(new Caption(Application.texts.get("ID_RACE_RESULTS")));
          table.init();
          table.setRows(rowNames, rowTimes);
        }
        else
        {
          // The first press in round 2 replaces the table with the dialog, and the next press
          // leaves for the main menu.
          if (dialog == null)
          {
            dialog = new Dialog(false);
            
            dialog.setTitle(new Caption(Application.texts.get("ID_RACE_RESULTS")));
            dialog.init();
            
            dialog.setMessage(Application.texts.get("ID_HS_CONGRATULATION") + winnerName + Application.smallFont.format("+"), "+");
            
            table = null;
          }
          else
          {
            Application.showMainMenu();
          }
        }
      }
    }
  }
}
