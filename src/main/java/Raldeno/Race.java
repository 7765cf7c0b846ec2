/*
 * Runs one race as a sequence of Stage objects on the shared GameEngine, and keeps season state in
 * static fields that outlive the race. init() resets round state, loads the track, seeds this
 * round's times and installs the first RaceStage. setStage() calls leave on the old stage before
 * enter on the new one. While ready is true, a key press only starts the run; after that, keys go
 * to the stage.
 */
package Raldeno;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * A race of two rounds run as stages, waiting ready before each run; it keeps the season too.
 */
public final class Race
{
  public static int raceMode;
  public static int trackId;
  public static int raceCount = 0;
  public static int[] points = new int[4];
  public static int updateRate = 1;
  private static Random random = new Random();
  Stage stage;
  private boolean ready;
  private int frame;
  
  public Race(int type, int level)
  {
    raceMode = type;
    trackId = level;
  }
  
  public final void init()
  {
    reset();
    Application.gameEngine.loadTrack("/trck1.tk", trackId);
    if (raceMode == 1) {
      prepareMultiplayer(0);
    } else if (raceMode == 3) {
      prepareCompetition(0);
    } else {
      prepareRace(0);
    }
    setStage(new RaceStage(trackId, raceMode, 0));
    resetRound();
    Application.canvas.setOverlay(null);
  }
  
  public final boolean isReady()
  {
    return ready;
  }
  
  public final void begin()
  {
    ready = false;
  }
  
  public final void resetRound()
  {
    Application.gameEngine.resetView(0);
    ready = true;
  }
  
  public final boolean update(long deltaTime)
  {
    stage.update(deltaTime);
    frame++;
    // Returns true on every updateRate-th frame; on the other frames it paces itself with sync()
    // and returns false. With updateRate 1, every frame returns true.
    if (frame % updateRate == 0) {
      return true;
    }
    MainCanvas.sync();
    return false;
  }
  
  public final void setStage(Stage s)
  {
    if (stage != null) {
      stage.leave();
    }
    stage = s;
    s.enter();
  }
  
  public final void paint(Graphics g)
  {
    stage.paint(g);
  }
  
  public final void keyPressed(int keyCode)
  {
    if (ready) {
      begin();
    } else {
      stage.onAction(keyCode);
    }
  }
  
  public static void prepareRace(int p)
  {
    prepare(p, true);
  }
  
  public static void prepareCompetition(int p)
  {
    prepare(p, true);
  }
  
  public static void prepareMultiplayer(int p)
  {
    prepare(p, false);
  }
  
  private static void prepare(int p, boolean computerRiders)
  {
    GameEngine engine = Application.gameEngine;
    engine.playerIndex = p;
    // par is the time in milliseconds at cruising speed: 10 segments give 10240*1000/6144 = 1666.
    // A computer rider with skill 1030 gets 1715 plus 0 to 399. The player, and in multiplayer
    // every rider, starts at 0.
    int par = engine.trackLength * 1000 / RaceStage.CRUISE;
    int[] times = engine.times[engine.round];
    for (int n = 0; n < times.length; n++) {
      times[n] = (computerRiders && (n != p)) ? par * Tables.skill[n] / 1000 + random.nextInt(400) : 0;
    }
  }
  
  public static void reset()
  {
    updateRate = 1;
    Application.gameEngine.round = 0;
    Application.gameEngine.playerIndex = 0;
    RaceResultsScreen.reset();
  }
  
  public static void resetSeason()
  {
    raceCount = 0;
    // A fresh array replaces the old one, so its length stays the same as before.
    points = new int[points.length];
  }
  
  public static int getPlacement()
  {
    int place = 0;
    // Counts riders with strictly more points than rider 0, so 0 means first place and ties share
    // the better place.
    for (int n = 1; n < points.length; n++) {
      if (points[n] > points[0]) {
        place++;
      }
    }
    return place;
  }
}
