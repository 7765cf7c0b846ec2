/*
 * Draws a titled list of numbered names with right-aligned values, starting four pixels below the
 * top of the engine's bottom panel. setRows must come before paint, and names and values need the
 * same count. init() sets the highlight to -1, which marks no row, and restarts the blink clock
 * that update() advances.
 */
package Raldeno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Rows of names and values in the bottom panel; the highlighted row blinks.
 */
public final class ResultTable
{
  private Caption title;
  private Vector names;
  private Vector values;
  private int selected;
  private long elapsed;
  
  public final void setTitle(Caption title)
  {
    this.title = title;
  }
  
  public final void init()
  {
    selected = -1;
    elapsed = 0L;
  }
  
  public final void setRows(Vector names, Vector values)
  {
    this.names = names;
    this.values = values;
  }
  
  public final void highlight(int row)
  {
    selected = row;
  }
  
  public final void update(long deltaTime)
  {
    elapsed += deltaTime;
  }
  
  public final void paint(Graphics g)
  {
    int w = Application.screenWidth;
    int y = Application.screenHeight - Application.gameEngine.panelHeight + 4;
    if (title != null) {
      y += title.paint(g, 8, y, w - 16) + 4;
    }
    int h = Application.mediumFont.height() + 4;
    for (int i = 0; i < names.size(); i++)
    {
      // Bit 12 of elapsed flips every 4096 units of deltaTime, so the highlight shows for one such
      // period and hides for the next.
      if ((i == selected) && ((elapsed >> 12 & 1L) == 0L))
      {
        g.setColor(0xe0a020);
        g.fillRect(8, y, w - 16, h);
      }
      g.setColor(0xffffff);
      Application.mediumFont.draw(g, (i + 1) + ". " + names.elementAt(i), 12, y + 2, Graphics.LEFT | Graphics.TOP);
      Application.mediumFont.draw(g, (String)values.elementAt(i), w - 12, y + 2, Graphics.RIGHT | Graphics.TOP);
      y += h;
    }
  }
}
