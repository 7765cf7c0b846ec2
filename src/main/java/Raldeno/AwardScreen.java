package Raldeno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The end of a season: the award for the player's place, with medals for the first three. A key
 * goes on to the next screen.
 */
public final class AwardScreen
  extends Screen
{
  public static final int firstPlace = 101;
  public static final int noPlace = 104;
  private static final int[] MEDALS = {0xffd700, 0xc0c0c0, 0xcd7f32};
  private Screen next;
  int award;
  private int medals;
  private Vector lines;
  
  private AwardScreen(Screen next, int award, int medals)
  {
    this.next = next;
    this.award = award;
    this.medals = medals;
    lines = TextBundle.split(Application.texts.get("ID_AWARD_" + award), "+");
  }
  
  public static void show(Screen next, int award, int medals)
  {
    Application.getScreens().setScreen(new AwardScreen(next, award, medals));
  }
  
  public final void paint(Graphics g)
  {
    int w = Application.screenWidth;
    int y = box(g, new Caption(Application.texts.get("ID_AWARD")), 60, 260);
    g.setColor(0xffffff);
    for (int i = 0; i < lines.size(); i++) {
      Application.mediumFont.draw(g, (String)lines.elementAt(i), w / 2, y + 20 * i, Graphics.HCENTER | Graphics.TOP);
    }
    if (award < noPlace)
    {
      g.setColor(MEDALS[award - firstPlace]);
      for (int i = 0; i < medals; i++) {
        g.fillArc(w / 2 - 20 * medals + 40 * i + 2, 190, 36, 36, 0, 360);
      }
    }
  }
  
  public final void keyPressed(int keyCode)
  {
    Application.getScreens().setScreen(next);
  }
}
