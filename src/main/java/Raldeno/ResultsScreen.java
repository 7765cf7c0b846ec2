/*
 * Shows standings after each run for a single player against named riders, where rider 0 is the
 * player and their row is highlighted. While the screen is open, Race.updateRate is 20; leave
 * restores it to 1. With MainMenu.gameMode 3 (competition), totals list position points, add them
 * to Race.points, and then hand over to CompetitionEnd. Otherwise totals list summed times and the
 * next press returns to the main menu. The left key steps round 0 to 1, 1 to 2, and 2 back to 0.
 */
package Raldeno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ResultsScreen
  implements Stage
{
  private ResultTable table = null;
  
  private Vector rowNames = new Vector();
  private Vector rowTimes = new Vector();
  
  public final void enter()
  {
    Race.updateRate = 20;
    rowNames.removeAllElements();
    rowTimes.removeAllElements();
    Application.gameEngine.rankRound(Application.gameEngine.round);
    // Stays -1 if rider 0 is missing from the ranking, and is passed to highlight as is.
    int selRow = -1;
    int k = Application.gameEngine.order.length;
    for (int i = 0; i < k; i++)
    {
      int n = Application.gameEngine.order[i];
      // Names come from text keys built from the category and rider index; for example, category 2
      // and rider 5 give RIDER_NAME_2_5.
      String str = Application.texts.get("RIDER_NAME_" + GameEngine.category + "_" + n);
      if (n == 0)
      {
        str = Profile.playerName;
        selRow = i;
      }
      
      long time = Application.gameEngine.times[Application.gameEngine.round][n];
      
      rowNames.addElement(str);
      rowTimes.addElement(TimeFormat.format(time));
    }
    
    table = new ResultTable();
    table.init();
    table.setRows(rowNames, rowTimes);
    table.highlight(selRow);
  }
  
  public final void leave()
  {
    Race.updateRate = 1;
  }
  
  public final void update(long deltaTime)
  {
    if (!Application.getRace().isReady())
    {
      if (table != null) {
        table.update(deltaTime);
      }
    }
  }
  
  public final void paint(Graphics g) {
    if (!Application.getRace().isReady())
    {
      g.setClip(0, 0, Application.screenWidth, Application.screenHeight);
      g.setColor(-16316665);
      g.fillRect(0, Application.screenHeight - Application.gameEngine.panelHeight, Application.screenWidth, Application.gameEngine.panelHeight);
      
      g.setColor(-1860864);
      g.fillRect(0, Application.screenHeight - 18, Application.screenWidth, 18);
      
      // The soft-key bar is drawn before the table, so the table paints over it.
      SoftKeyBar.draw(g, SoftKeyIcons.left, null);
      
      if (table != null) {
        table.paint(g);
      }
    }
  }
  
  public final void onAction(int button) {
    if (!Application.getRace().isReady())
    {
      if (button == Application.leftKeyCode)
      {
        if (MainMenu.gameMode == 3)
        {
          System.out.println("progressCompetition 1...");
          // Round 0 leads to a second run: the round counter goes up and the race is re-prepared.
          // The screen stack is cleared and a new RaceStage begins.
          if (Application.gameEngine.round == 0)
          {
            Application.gameEngine.round += 1;
            Application.getRace().resetRound();
            Race.prepareCompetition(0);
            Application.getScreens().setScreen(null);
            Application.getRace().setStage(new RaceStage(Race.trackId, Race.raceMode, Application.gameEngine.playerIndex));
            Application.getRace().begin();
            return;
          }
          
          if (Application.gameEngine.round == 1)
          {
            Application.gameEngine.round = 2;
            rowNames.removeAllElements();
            rowTimes.removeAllElements();
            int selRow = -1;
            Application.gameEngine.rankTotal();
            int kk = Application.gameEngine.order.length;
            for (int i = 0; i < kk; i++)
            {
              int n = Application.gameEngine.order[i];
              String str = Application.texts.get("RIDER_NAME_" + GameEngine.category + "_" + n);
              if (n == 0)
              {
                str = Profile.playerName;
                selRow = i;
              }
              // Points are indexed by finishing rank, so positionPoints needs at least as many
              // entries as there are riders. For example, the rider ranked first gets
              // positionPoints[0].
              String s = String.valueOf(GameEngine.positionPoints[i]);
              rowNames.addElement(str);
              rowTimes.addElement(Application.smallFont.format(s));
              
              // The points are added only once per competition race, since round is set to 2
              // before this loop and the branch cannot repeat.
              Race.points[n] += GameEngine.positionPoints[i];
            }
            
            table = new ResultTable();
            table.setTitle(new Caption(Application.texts.get("ID_RACE_RESULTS")));
            table.init();
            table.setRows(rowNames, rowTimes);
            table.highlight(selRow);
          }
          else if (Application.gameEngine.round == 2)
          {
            // Round goes back to 0 before CompetitionEnd takes over, ready for the next race.
            Application.gameEngine.round = 0;
            System.out.println("progressCompetition 2...");
            
            Application.getRace().setStage(new CompetitionEnd());
          }
        }
        else
        {
          if (Application.gameEngine.round == 0)
          {
            Application.gameEngine.round += 1;
            Application.getRace().resetRound();
            Race.prepareRace(0);
            Application.getScreens().setScreen(null);
            Application.getRace().setStage(new RaceStage(Race.trackId, Race.raceMode, Application.gameEngine.playerIndex));
            Application.getRace().begin();
            return;
          }
          
          if (Application.gameEngine.round == 1)
          {
            Application.gameEngine.round = 2;
            rowNames.removeAllElements();
            rowTimes.removeAllElements();
            int selRow = -1;
            Application.gameEngine.rankTotal();
            int kk = Application.gameEngine.order.length;
            for (int i = 0; i < kk; i++)
            {
              int n = Application.gameEngine.order[i];
              String str = Application.texts.get("RIDER_NAME_" + GameEngine.category + "_" + n);
              if (n == 0)
              {
                str = Profile.playerName;
                selRow = i;
              }
              // The total is each rider's round-0 time plus round-1 time, listed in the order
              // rankTotal produced.
              long time = (long)
                Application.gameEngine.times[0][n] + 
                Application.gameEngine.times[1][n];
              rowNames.addElement(str);
              rowTimes.addElement(TimeFormat.format(time));
            }
            
            table = new ResultTable();
            table.setTitle(new Caption(Application.texts.get("ID_RACE_RESULTS")));
            table.init();
            table.setRows(rowNames, rowTimes);
            table.highlight(selRow);
          }
          else
          {
            // Round is reset before leaving, so the next race starts from round 0.
            Application.gameEngine.round = 0;
            
            Application.showMainMenu();
          }
        }
      }
    }
  }
}
