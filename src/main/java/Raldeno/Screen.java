package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * A screen over the world or the race.
 */
public abstract class Screen
{
  public void update(long deltaTime) {}
  
  public abstract void paint(Graphics g);
  
  public abstract void keyPressed(int keyCode);
  
  /** A dark box with the caption on it; returns the y below the caption. */
  protected static int box(Graphics g, Caption caption, int top, int bottom)
  {
    int w = Application.screenWidth - 16;
    g.setColor(0x102040);
    g.fillRect(8, top, w, bottom - top);
    return (caption == null ? top : top + caption.paint(g, 8, top, w)) + 4;
  }
}
