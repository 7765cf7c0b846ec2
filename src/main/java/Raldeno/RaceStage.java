/*
 * update() turns held keys into steering and a target speed, and drifts the rider by the current
 * curve. It then eases speed towards the target, advances the position and pushes position and
 * offset into the engine view. Rates are per second and are multiplied by deltaTime and shifted
 * right by 12. At the track end, finish() stores the time and switches to results; in multiplayer
 * mode (1) it starts a fresh stage for the next rider until every index in order has run.
 */
package Raldeno;

import javax.microedition.lcdui.Graphics;

/**
 * One rider's run: steering, speed and the clock; at the finish the next run or the results.
 */
public final class RaceStage
  implements Stage
{
  /** Speeds in track units a second; steering in view units a second. */
  public static final int CRUISE = 6 * GameEngine.SEGMENT;
  private static final int TUCK = 8 * GameEngine.SEGMENT;
  private static final int BRAKE = 3 * GameEngine.SEGMENT;
  private static final int OFF_TRACK = 2 * GameEngine.SEGMENT;
  private static final int STEER = 200;
  private int trackId, raceMode, rider, pos, x, speed;
  private long clock;
  private boolean offTrack;
  
  public RaceStage(int trackId, int raceMode, int rider)
  {
    this.trackId = trackId;
    this.raceMode = raceMode;
    this.rider = rider;
  }
  
  public final void enter()
  {
    Application.gameEngine.resetView(0);
  }
  
  public final void leave() {}
  
  public final void update(long deltaTime)
  {
    GameEngine engine = Application.gameEngine;
    int dt = (int)deltaTime;
    if (Application.isLeftPressed()) {
      // A deltaTime of 4096 steers 200; a deltaTime of 136 steers 200*136 >> 12 = 6.
      x -= STEER * dt >> 12;
    }
    if (Application.isRightPressed()) {
      x += STEER * dt >> 12;
    }
    int target = CRUISE;
    if (Application.isUpPressed()) {
      target = TUCK;
    } else if (Application.isDownPressed()) {
      target = BRAKE;
    }
    // Drift grows with speed: at cruise, speed >> 7 is 48, so a curve of 2 over deltaTime 136
    // pushes x by 3.
    x += engine.curveAt(pos) * (speed >> 7) * dt >> 12;
    // Going past 90 on either side caps the target at OFF_TRACK. The vibration fires only on the
    // frame the rider leaves the track, not while the rider stays off it.
    boolean off = (x < -GameEngine.HALF_WIDTH) || (x > GameEngine.HALF_WIDTH);
    if (off)
    {
      target = OFF_TRACK;
      if (!offTrack) {
        Application.vibrate(200);
      }
    }
    offTrack = off;
    int step = 3 * GameEngine.SEGMENT * dt >> 12;
    // Speed rises by step but falls by twice step, and it never passes the target.
    speed = speed < target ? Math.min(speed + step, target) : Math.max(speed - 2 * step, target);
    pos += speed * dt >> 12;
    clock += deltaTime;
    engine.viewPos = pos;
    engine.viewX = x;
    if (pos >= engine.trackLength) {
      finish(engine);
    }
  }
  
  private void finish(GameEngine engine)
  {
    // Stored in milliseconds, the same unit as par in Race.prepare.
    engine.times[engine.round][rider] = (int)(clock * 1000L >> 12);
    Race race = Application.getRace();
    // In any mode but multiplayer, the player's single run goes straight to the results.
    if (raceMode != 1)
    {
      race.setStage(new ResultsScreen());
    }
    else if (rider + 1 < engine.order.length)
    {
      engine.playerIndex = rider + 1;
      race.resetRound();
      race.setStage(new RaceStage(trackId, raceMode, rider + 1));
    }
    else
    {
      race.setStage(new RaceResultsScreen());
    }
  }
  
  public final void paint(Graphics g)
  {
    int w = Application.screenWidth;
    Application.gameEngine.paint(g);
    g.drawImage(Assets.rider, w / 2, Application.screenHeight - 24, Graphics.HCENTER | Graphics.BOTTOM);
    g.setColor(0);
    Application.mediumFont.draw(g, TimeFormat.format(clock * 1000L >> 12), w / 2, 4, Graphics.HCENTER | Graphics.TOP);
    if (raceMode == 1) {
      Application.smallFont.draw(g, Application.texts.get("EDIT_PLAYERS_DEFAULT_PLAYER") + " " + (rider + 1), 4, 4, Graphics.LEFT | Graphics.TOP);
    }
  }
  
  public final void onAction(int button) {}
}
