/*
 * A Stage that acts only on entry, where it calls Application.endCompetition(). Leaving, updating,
 * painting and actions do nothing.
 */
package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * Ends a competition through endCompetition().
 */
public final class CompetitionEnd
  implements Stage
{
  public final void enter()
  {
    Application.endCompetition();
  }
  
  public final void leave() {}
  
  public final void update(long deltaTime) {}
  
  public final void paint(Graphics g) {}
  
  public final void onAction(int button) {}
}
