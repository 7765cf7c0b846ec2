package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * One part of a race: a rider's run or a results table.
 */
public interface Stage
{
  public void enter();
  
  public void leave();
  
  public void update(long deltaTime);
  
  public void paint(Graphics g);
  
  public void onAction(int button);
}
