/*
 * Draws a dark box from top down to the screen height minus top, with an optional caption. Inside
 * it go the text lines, centred and spaced one medium-font line plus two pixels apart, then the
 * soft key icons and optional yes/no labels. Subclasses call init() before the first paint so that
 * top is set, then setTitle and setText or setMessage. keyPressed sends the left and right soft
 * keys to onYes and onNo, which do nothing here.
 */
package Raldeno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A box with a title and lines of text; the left soft key answers yes, the right one no.
 */
public class Dialog
  extends Screen
{
  private boolean fullScreen;
  private int top;
  private Caption title;
  Vector lines = new Vector();
  private String yes;
  private String no;
  private Image leftIcon;
  private Image rightIcon;
  
  public Dialog(boolean fullScreen)
  {
    this.fullScreen = fullScreen;
  }
  
  public final void init()
  {
    // A full-screen dialog starts at the top; otherwise the box spans the middle half, e.g. from
    // 80 to 240 on a 320-pixel-high screen.
    top = fullScreen ? 0 : Application.screenHeight / 4;
  }
  
  public final void setTitle(Caption title)
  {
    this.title = title;
  }
  
  public final void setText(String text)
  {
    // Texts from the bundle mark their line breaks with '+'.
    setMessage(text, "+");
  }
  
  public final void setMessage(String text, String separator)
  {
    lines = TextBundle.split(text, separator);
  }
  
  public final void setLabels(String yes, String no)
  {
    this.yes = yes;
    this.no = no;
  }
  
  public final void setSoftKeys(Image left, Image right)
  {
    leftIcon = left;
    rightIcon = right;
  }
  
  public void paint(Graphics g)
  {
    int w = Application.screenWidth;
    int h = Application.screenHeight;
    int y = box(g, title, top, h - top);
    g.setColor(0xffffff);
    for (int i = 0; i < lines.size(); i++) {
      Application.mediumFont.draw(g, (String)lines.elementAt(i), w / 2, y + i * (Application.mediumFont.height() + 2), Graphics.HCENTER | Graphics.TOP);
    }
    SoftKeyBar.draw(g, leftIcon, rightIcon);
    // The no label is drawn whenever yes is set, so setLabels is meant to give both.
    if (yes != null)
    {
      Application.smallFont.draw(g, yes, 20, h - top - 2, Graphics.LEFT | Graphics.BOTTOM);
      Application.smallFont.draw(g, no, w - 20, h - top - 2, Graphics.RIGHT | Graphics.BOTTOM);
    }
  }
  
  public void keyPressed(int keyCode)
  {
    if (keyCode == Application.leftKeyCode) {
      onYes();
    } else if (keyCode == Application.rightKeyCode) {
      onNo();
    }
  }
  
  protected void onYes() {}
  
  protected void onNo() {}
}
