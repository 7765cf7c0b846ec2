/*
 * Holds only one current screen, not a stack: setScreen replaces it. Each method copies the field
 * to a local first so that one call uses the same screen throughout. setCanvas must be called
 * before paint, which clips to the canvas size.
 */
package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the screen shown: it paints and updates it and hands it the keys.
 */
public final class ScreenStack
{
  private MainCanvas canvas;
  Screen screen;
  
  public final void setCanvas(MainCanvas canvas)
  {
    this.canvas = canvas;
  }
  
  public final void setScreen(Screen s)
  {
    screen = s;
  }
  
  public final void update(long deltaTime)
  {
    Screen s = screen;
    if (s != null) {
      s.update(deltaTime);
    }
  }
  
  public final void paint(Graphics g)
  {
    Screen s = screen;
    if (s != null)
    {
      g.setClip(0, 0, canvas.getWidth(), canvas.getHeight());
      s.paint(g);
    }
  }
  
  public final boolean keyPressed(int keyCode)
  {
    Screen s = screen;
    if (s == null) {
      return false;
    }
    s.keyPressed(keyCode);
    // Returning true whenever a screen is shown keeps MainCanvas from passing the key on to the
    // race.
    return true;
  }
}
