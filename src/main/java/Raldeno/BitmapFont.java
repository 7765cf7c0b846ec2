package Raldeno;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A game font, drawn with the phone's bold font; it draws every character as it is.
 */
public final class BitmapFont
{
  private final Font font;
  
  private BitmapFont(Font font)
  {
    this.font = font;
  }
  
  public static BitmapFont create(int size)
  {
    return new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, size));
  }
  
  public final String format(String s)
  {
    return s;
  }
  
  public final int height()
  {
    return font.getHeight();
  }
  
  public final void draw(Graphics g, String s, int x, int y, int anchor)
  {
    g.setFont(font);
    g.drawString(s, x, y, anchor);
  }
}
