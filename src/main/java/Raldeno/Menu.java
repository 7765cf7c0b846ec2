/*
 * A boxed list of items with one highlighted; subclasses supply choose() and may override back().
 * open() resets the highlight to the first item. The box is centred vertically, with one row per
 * item plus one for a title when there is one.
 */
package Raldeno;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Up and down move, the left soft key or fire chooses, the right soft key goes back.
 */
public abstract class Menu
  extends Screen
{
  private Caption title;
  protected String[] items;
  private int selected;
  
  public Menu(String title, String[] items)
  {
    this.title = title == null ? null : new Caption(title);
    this.items = items;
  }
  
  protected static String[] texts(String[] keys)
  {
    String[] labels = new String[keys.length];
    for (int i = 0; i < keys.length; i++) {
      labels[i] = Application.texts.get(keys[i]);
    }
    return labels;
  }
  
  public final void open()
  {
    selected = 0;
  }
  
  protected abstract void choose(int item);
  
  protected void back() {}
  
  public void keyPressed(int keyCode)
  {
    int action = Application.canvas.getGameAction(keyCode);
    if (action == Canvas.UP) {
      // Adding items.length before subtracting keeps the index non-negative, so up from item 0
      // wraps to the last item; with four items, 0 goes to 3. items must not be empty.
      selected = (selected + items.length - 1) % items.length;
    } else if (action == Canvas.DOWN) {
      selected = (selected + 1) % items.length;
    } else if ((keyCode == Application.leftKeyCode) || (action == Canvas.FIRE)) {
      choose(selected);
    } else if (keyCode == Application.rightKeyCode) {
      back();
    }
  }
  
  public void paint(Graphics g)
  {
    int h = Application.mediumFont.height() + 6;
    int rows = title == null ? items.length : items.length + 1;
    // With 3 items, no title and a row height h of 20 on a 320-pixel screen, top is (320 - 60) / 2
    // = 130.
    int top = (Application.screenHeight - h * rows) / 2;
    int y = box(g, title, top, top + h * rows + 4);
    for (int i = 0; i < items.length; i++)
    {
      if (i == selected)
      {
        g.setColor(0xe0a020);
        g.fillRect(12, y, Application.screenWidth - 24, h);
      }
      g.setColor(0xffffff);
      Application.mediumFont.draw(g, items[i], Application.screenWidth / 2, y + 3, Graphics.HCENTER | Graphics.TOP);
      y += h;
    }
  }
}
