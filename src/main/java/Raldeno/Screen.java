package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * A screen over the world or the race: it paints itself and takes the keys.
 */
public abstract class Screen
{
  public void update(long deltaTime) {}
  
  public abstract void paint(Graphics g);
  
  public abstract void keyPressed(int keyCode);
  
  /**
   * The game action of a key, 0 for a key that has none, such as a soft key.
   */
  protected static int gameAction(int keyCode)
  {
    try
    {
      return Application.canvas.getGameAction(keyCode);
    }
    catch (Exception e) {}
    return 0;
  }
  
  /**
   * A dark box from top to bottom with the caption (if any) on it; returns the y below the caption.
   */
  protected static int box(Graphics g, Caption caption, int top, int bottom)
  {
    int w = Application.screenWidth - 16;
    g.setColor(0x102040);
    g.fillRect(8, top, w, bottom - top);
    return (caption == null ? top : top + caption.paint(g, 8, top, w)) + 4;
  }
}
