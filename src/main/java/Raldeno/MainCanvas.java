/*
 * Each render() paints the world or the race, then the current screen, then an optional progress
 * overlay, and ends by waiting in sync() to pace frames. render() does not flush; showProgress()
 * sets the overlay, renders and flushes at once, and setOverlay(null) removes the overlay. Key
 * presses go first to the screen stack, and they reach the race only when no screen is shown and
 * mode is 4.
 */
package Raldeno;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The full screen canvas: mode 3 draws the world, mode 4 the race, then the screen and overlay.
 */
public final class MainCanvas
  extends GameCanvas
{
  /** About 30 frames a second. */
  private static final int FRAME = 33;
  private static long nextFrame = 0L;
  public int mode = 3;
  private String overlay;
  private Image overlayIcon;
  private int overlayPercent;
  
  public MainCanvas()
  {
    super(false);
    setFullScreenMode(true);
  }
  
  static void sync()
  {
    long now = System.currentTimeMillis();
    if (nextFrame > now) {
      try
      {
        Thread.sleep(nextFrame - now);
      }
      catch (InterruptedException e) {}
    }
    // Deadlines are spaced 33 ms apart from the later of now and the old deadline, so after a slow
    // frame later frames do not rush to catch up: deadline 1000 at now 1050 gives 1083.
    nextFrame = Math.max(now, nextFrame) + FRAME;
  }
  
  public final void render()
  {
    Graphics g = getGraphics();
    // Mode 3 paints the world; any other value paints the race.
    if (mode == 3) {
      Application.world.paint(g);
    } else {
      Application.getRace().paint(g);
    }
    Application.getScreens().paint(g);
    if (overlay != null)
    {
      int w = getWidth();
      int y = getHeight() / 2;
      g.setClip(0, 0, w, getHeight());
      g.setColor(0x102040);
      g.fillRect(0, y - 20, w, 40);
      if (overlayIcon != null) {
        g.drawImage(overlayIcon, 4, y, Graphics.LEFT | Graphics.VCENTER);
      }
      g.setColor(0xffffff);
      Application.mediumFont.draw(g, overlay, w / 2, y - 16, Graphics.HCENTER | Graphics.TOP);
      // The bar is percent of the width less 40 pixels: at 50 percent on a 240-pixel screen it is
      // 100 pixels wide.
      g.fillRect(20, y + 10, (w - 40) * overlayPercent / 100, 4);
    }
    sync();
  }
  
  public final void showProgress(Image icon, int percent, String text)
  {
    overlayIcon = icon;
    overlayPercent = percent;
    overlay = text;
    render();
    flushGraphics();
  }
  
  public final void setOverlay(String text)
  {
    overlay = text;
  }
  
  protected final void keyPressed(int keyCode)
  {
    if ((!Application.getScreens().keyPressed(keyCode)) && (mode == 4)) {
      Application.getRace().keyPressed(keyCode);
    }
  }
}
