/*
 * Paints a filled bar one medium-font line plus four pixels high, with the text centred in white.
 * It returns that height so callers can place their content below it.
 */
package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * A title bar.
 */
public final class Caption
{
  private final String text;
  
  public Caption(String text)
  {
    this.text = text;
  }
  
  public final int paint(Graphics g, int x, int y, int width)
  {
    int h = Application.mediumFont.height() + 4;
    g.setColor(0x1b3f8b);
    g.fillRect(x, y, width, h);
    g.setColor(0xffffff);
    Application.mediumFont.draw(g, text, x + width / 2, y + 2, Graphics.HCENTER | Graphics.TOP);
    return h;
  }
}
