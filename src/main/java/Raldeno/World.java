package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * The backdrop behind the menus: the camera glides down the track once initGame has made it ready.
 */
public final class World
{
  private static final int SPEED = 3 * GameEngine.SEGMENT;
  
  public static void animate(long deltaTime)
  {
    GameEngine engine = Application.gameEngine;
    if (Application.ready && (engine != null)) {
      engine.viewPos = (int)((engine.viewPos + SPEED * deltaTime / 4096L) % engine.trackLength);
    }
  }
  
  public final void paint(Graphics g)
  {
    if (Application.ready && (Application.gameEngine != null))
    {
      Application.gameEngine.paint(g);
    }
    else
    {
      g.setColor(0x7ab8f0);
      g.fillRect(0, 0, Application.screenWidth, Application.screenHeight);
    }
  }
}
