/*
 * Shows a non-full-screen dialog whose title and text come from the bundle, the text keyed by the
 * award number, and draws a row of filled discs over it in the colour for that award. show()
 * builds, fills and installs the screen in one call. After that, any key hands control to the
 * screen passed in as next.
 */
package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * The award for the player's place at the end of a season; a key goes on to the next screen.
 */
public final class AwardScreen
  extends Dialog
{
  public static final int firstPlace = 101;
  public static final int noPlace = 104;
  private static final int[] MEDALS = {0xffd700, 0xc0c0c0, 0xcd7f32};
  private Screen next;
  int award;
  private int medals;
  
  private AwardScreen()
  {
    super(false);
  }
  
  public static void show(Screen next, int award, int medals)
  {
    AwardScreen screen = new AwardScreen();
    screen.next = next;
    screen.award = award;
    screen.medals = medals;
    screen.init();
    screen.setTitle(new Caption(Application.texts.get("ID_AWARD")));
    screen.setText(Application.texts.get("ID_AWARD_" + award));
    Application.getScreens().setScreen(screen);
  }
  
  public final void paint(Graphics g)
  {
    super.paint(g);
    if (award < noPlace)
    {
      // award must lie between firstPlace and noPlace - 1 here, since award - firstPlace indexes
      // MEDALS from zero; 102, for example, takes MEDALS[1].
      g.setColor(MEDALS[award - firstPlace]);
      for (int i = 0; i < medals; i++) {
        // Each disc takes 40 pixels and the row starts at half the width minus 20 * medals, which
        // centres it; with width 240 and 2 medals the discs start at x 82 and 122.
        g.fillArc(Application.screenWidth / 2 - 20 * medals + 40 * i + 2, 180, 36, 36, 0, 360);
      }
    }
  }
  
  public final void keyPressed(int keyCode)
  {
    Application.getScreens().setScreen(next);
  }
}
