package Raldeno;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the soft key icons in the bottom corners; a null icon is left out.
 */
public final class SoftKeyBar
{
  public static void draw(Graphics g, Image left, Image right)
  {
    int y = Application.screenHeight - 1;
    if (left != null) {
      g.drawImage(left, 1, y, Graphics.LEFT | Graphics.BOTTOM);
    }
    if (right != null) {
      g.drawImage(right, Application.screenWidth - 1, y, Graphics.RIGHT | Graphics.BOTTOM);
    }
  }
}
