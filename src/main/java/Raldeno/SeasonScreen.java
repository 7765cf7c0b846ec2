/*
 * Builds the season standings once, at construction, from Race.points. Rider 0 is shown under the
 * player's name and highlighted; other names come from the bundle by category and rider index. The
 * standings are drawn in the bottom panel with the soft keys. The left soft key starts the next
 * race and the right one returns to the main menu.
 */
package Raldeno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The next race of 30 and the standings by points; left soft key races, right goes back.
 */
public final class SeasonScreen
  extends Screen
{
  private ResultTable table = new ResultTable();
  
  public SeasonScreen()
  {
    GameEngine engine = Application.gameEngine;
    int[] key = new int[Race.points.length];
    for (int n = 0; n < key.length; n++) {
      // Negating the points lets the ascending rank() put the most points first; equal points keep
      // rider index order.
      key[n] = -Race.points[n];
    }
    engine.rank(key);
    Vector names = new Vector();
    Vector values = new Vector();
    int selRow = -1;
    for (int i = 0; i < key.length; i++)
    {
      int n = engine.order[i];
      String str = Application.texts.get("RIDER_NAME_" + GameEngine.category + "_" + n);
      if (n == 0)
      {
        str = Profile.playerName;
        selRow = i;
      }
      names.addElement(str);
      values.addElement(Application.smallFont.format(String.valueOf(Race.points[n])));
    }
    // The race shown is raceCount plus one, out of a fixed 30.
    table.setTitle(new Caption(Application.texts.get("ID_SEASON_RACE") + " " + (Race.raceCount + 1) + " / 30"));
    table.init();
    table.setRows(names, values);
    table.highlight(selRow);
  }
  
  public final void paint(Graphics g)
  {
    box(g, null, Application.screenHeight - Application.gameEngine.panelHeight, Application.screenHeight);
    table.paint(g);
    SoftKeyBar.draw(g, SoftKeyIcons.left, SoftKeyIcons.right);
  }
  
  public final void keyPressed(int keyCode)
  {
    if (keyCode == Application.leftKeyCode) {
      Application.getInstance().startRace();
    } else if (keyCode == Application.rightKeyCode) {
      Application.getScreens().setScreen(new MainMenu());
    }
  }
}
