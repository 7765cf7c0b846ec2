package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * The logo and the version; a key sets the game up (once) and shows the main menu.
 */
public final class TitleScreen
  extends Screen
{
  public final void paint(Graphics g)
  {
    int w = Application.screenWidth;
    int h = Application.screenHeight;
    g.drawImage(ImageAtlas.get("logo"), w / 2, h / 4, Graphics.HCENTER | Graphics.VCENTER);
    g.setColor(0);
    Application.mediumFont.draw(g, Application.texts.get("ID_PRESS_KEY"), w / 2, h * 3 / 4, Graphics.HCENTER | Graphics.TOP);
    Application.smallFont.draw(g, Application.appVersion, w - 4, h - 4, Graphics.RIGHT | Graphics.BOTTOM);
  }
  
  public final void keyPressed(int keyCode)
  {
    if (Application.gameEngine == null) {
      Application.getInstance().initGame();
    }
    Application.getScreens().setScreen(new MainMenu());
  }
}
