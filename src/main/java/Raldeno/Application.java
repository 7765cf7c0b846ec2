/*
 * Runs the MIDlet and its single game-loop thread. startApp loads atlases, fonts, settings and
 * texts once, reads the canvas size and starts run, which serves as the game clock. canvas.mode
 * picks what each pass drives: mode 3 animates the World behind the menus, and any other mode
 * (startRace sets 4) steps the current Race or the ScreenStack. Static fields hold the state every
 * screen reads, such as engine, race, fonts, texts and key codes. initGame sizes the GameEngine
 * from screenHeight, so it must run after startApp.
 */
package Raldeno;

import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class Application
  extends MIDlet
  implements Runnable
{
  public boolean loading = false;
  private boolean firstStart = true;
  /**
   * Volatile because pauseApp writes it on the platform thread while the run thread reads it.
   */
  private volatile boolean paused = false;
  public static boolean soundEnabled = false;
  public static String appVersion = "";
  public static boolean ready = true;
  public static GameEngine gameEngine; 
  private static Player musicPlayer;
  private boolean running = false;
  public static int screenWidth;
  public static int screenHeight;
  public static BitmapFont smallFont = null;
  public static BitmapFont mediumFont = null;
  public static BitmapFont largeFont = null;
  public static TextBundle texts = null;
  public static Application instance;
  public static Race race;
  public static World world;
  public static MainCanvas canvas = new MainCanvas();
  public static ScreenStack screenStack = new ScreenStack();
  public static Resources resources;
  public static boolean multilanguage ;
  /**
   * Screens compare their onAction codes with leftKeyCode and rightKeyCode; both startApp and
   * initGame set them to -21 and -22.
   */
  public static int leftKeyCode = 0;
  
public static int rightKeyCode = 0;
  
  /**
   * Timestamp of the previous loop pass. run resets it while idle so that a pause is not delivered
   * as one huge step.
   */
  private long lastFrameTime;
  
  public static Application getInstance()
  {
    return instance;
  }
  
  public static Race getRace()
  {
    return race;
  }
  
  public Application()
  {
    instance = this;
  }
  
  public static ScreenStack getScreens()
  {
    return screenStack;
  }
  
  /**
   * Shows the loading text, clears the active screen and builds a new Race from RaceSetup. It then
   * sets mode 4 so the run loop switches from World animation to stepping the race.
   */
  public final void startRace()
  {
    canvas.showProgress(null, 0,texts.get("ID_GAME_LOADING"));
    loading = false;
    screenStack.setScreen(null);
    race = new Race(RaceSetup.type, RaceSetup.level);
    race.init();
    canvas.mode = 4;
  }
  
  public static void vibrate(int duration)
  {
    if (Settings.vibration) {
      Display.getDisplay(instance).vibrate(duration);
    }
  }
  
  /**
   * Puts the engine back on the menu track and counts the finished race. For example, a count
   * going from 29 to 30 ends the season and shows an award chosen by placement 0, 1, 2 or any
   * other; below 30 the season screen follows.
   */
  public static void endCompetition()
  {
    gameEngine.loadTrack("/trck1.tk", 0);
    gameEngine.panelHeight = 156;
    gameEngine.resetView(0);
    screenStack.setCanvas(canvas);
    canvas.mode = 3;
    playMusic("/skiJump.mid");
    Race.raceCount += 1;
    if (Race.raceCount >= 30)
    {
      // The placement is read before Race.reset and resetSeason run.
      int i = Race.getPlacement();
      Race.reset();
      Race.resetSeason();
      if (i == 0) {
        AwardScreen.show(new MainMenu(), AwardScreen.firstPlace, 1);
      } else if (i == 1) {
        AwardScreen.show(new MainMenu(), 102, 1);
      } else if (i == 2) {
        AwardScreen.show(new MainMenu(), 103, 1);
      } else {
        AwardScreen.show(new MainMenu(), AwardScreen.noPlace, 1);
      }
    }
    else
    {
      screenStack.setScreen(new SeasonScreen());
    }
  }
  
  public static void showMainMenu()
  {
    gameEngine.loadTrack("/trck1.tk", 0);
    gameEngine.panelHeight = 156;
    gameEngine.resetView(0);
    // ResultsScreen treats gameMode 3 as a competition and any other value as a plain race.
    MainMenu.gameMode = 2;
    screenStack.setCanvas(canvas);
    Menu menu = new MainMenu();
    screenStack.setScreen(menu);
    menu.open();
    canvas.mode = 3;
    playMusic("/skiJump.mid");
  }
  
  public static void showTitle()
  {
    screenStack.setScreen(new TitleScreen());
  }
  
  public final void initGame()
  {
    ready = false;
    canvas.mode = 3;
    Tables.build();
    Tables.select(0);
    appVersion = getStringProperty("MIDlet-Version", "1.0.0");
    
    multilanguage = getBooleanProperty("EnableMultilanguage", true);
    leftKeyCode = -21;
    rightKeyCode = -22;
    
    getBooleanProperty("NetScores", false);
    resources = new Resources();
    Resources.init();
    resources.load();
    Assets.load();
    Pool.allocate(4, 2);
    gameEngine = new GameEngine();
    
    // For a height of 320, horizon is 80, far is 82 and depth is 120; a width of 240 gives a scale
    // of (240<<12)/240 = 4096. A height of 100 gives 25 for both horizon and far, so the guard
    // raises far to 26.
    int horizon = 80 * screenHeight / 320;
    int far = 82 * screenHeight / 320;
    // Keeps far strictly greater than horizon whatever the height.
    if (far <= horizon) {
      far = horizon + 1;
    }
    // A screenHeight of zero, meaning startApp has not run, would throw ArithmeticException here.
    int depth = 38400 / screenHeight;
    gameEngine.init(screenWidth, screenHeight, horizon, far, depth, (screenWidth << 12) / 240, 0x15);
    gameEngine.prepare();
    
    gameEngine.loadTrack("/trck1.tk", 0);
    gameEngine.panelHeight = 156;
    gameEngine.resetView(0);
    System.out.println("OK OK OK...");
    ready = true;
    playMusic("/skiJump.mid");
  }
  
  public static void showSettings()
  {
    screenStack.setScreen(new SettingsScreen());
  }
  
  /**
   * The setup block runs only on the first call, so resuming after pauseApp just clears paused and
   * never starts a second loop thread.
   */
  public void startApp()
  {
    if (firstStart)
    {
      ImageAtlas.load("/logo.txt", "/logo.png");
      ImageAtlas.load("/font.txt", "/font.png");
      ImageAtlas.load("/menu.txt", "/menu.png");
      ImageAtlas.load("/trasa.txt", "/trasa.png");
      
      smallFont = BitmapFont.create(FontData.small);
      mediumFont = BitmapFont.create(FontData.medium);
      largeFont = BitmapFont.create( FontData.large);
      
     
      leftKeyCode = -21;
      rightKeyCode = -22;
      Settings.load();
      Settings.apply();
      // A stored language of -1 falls back to 0 before the texts are loaded with it.
      if (Settings.language == -1) {
        Settings.language = 0;
      }
      texts = TextBundle.load("/gameTexts.EEE"
        , Settings.language);
      
      SoftKeyIcons.load();
      
      world = new World();
      
      screenStack.setCanvas(canvas);
      // The size is read once the canvas is set; later layout code depends on these values.
      screenWidth = canvas.getWidth();
      screenHeight = canvas.getHeight();
      
      Display.getDisplay(this).setCurrent(canvas);
      if (Profile.playerName == null) {
        Profile.playerName = texts.get("EDIT_PLAYERS_DEFAULT_PLAYER");
      }
      firstStart = false;
      canvas.mode = 3;
      canvas.setOverlay(null);
      // offer the language choice only when more than one language is available
      if (texts.getLanguageCount() > 1) {
        screenStack.setScreen(new LanguageScreen());
      } else {
        showTitle();
      }
      lastFrameTime = System.currentTimeMillis();
      running = true;
      new Thread(this).start();
    }
    paused = false;
   
  }
  
  public static boolean isLeftPressed()
  {
    return (canvas.getKeyStates() & GameCanvas.LEFT_PRESSED) != 0;
  }
  
  public static boolean isRightPressed()
  {
    return (canvas.getKeyStates() & GameCanvas.RIGHT_PRESSED) != 0;
  }
  
  public static boolean isUpPressed()
  {
    return (canvas.getKeyStates() & GameCanvas.UP_PRESSED) != 0;
  }
  
  public static boolean isDownPressed()
  {
    return (canvas.getKeyStates() & GameCanvas.DOWN_PRESSED) != 0;
  }
  
  /**
   * Only the exact lowercase "true" gives true, so "TRUE" or "yes" give false; a missing key gives
   * the default.
   */
  public final boolean getBooleanProperty(String key, boolean defaultValue)
  {
    String s;
    if ((s = getProperty(key)) == null) {
      return defaultValue;
    }
    if (s.compareTo("true") == 0) {
      return true;
    }
    return false;
  }
  
  /**
   * A present but non-numeric value makes Integer.parseInt throw NumberFormatException instead of
   * returning the default.
   */
  public final int getIntProperty(String key, int defaultValue)
  {
    String s;
    if ((s = getProperty(key)) == null) {
      return defaultValue;
    }
    return Integer.parseInt(s);
  }
  
  public final String getStringProperty(String key, String defaultValue)
  {
    String s;
    if ((s = getProperty(key)) == null) {
      return defaultValue;
    }
    return s;
  }
  
  /**
   * Any exception from getAppProperty becomes null, which makes every typed getter return its
   * default.
   */
  private String getProperty(String key)
  {
    try
    {
      return getAppProperty(key);
    }
    catch (Exception e) {}
    return null;
  }
  
  public void pauseApp()
  {
    paused = true;
  }
  
  public void destroyApp(boolean unconditional)
  {
    Settings.save();
    if (resources != null) {
    	resources.close();
    }
   
  }
  
  /**
   * The loop finishes its current pass, then destroys and exits the application.
   */
  public static void stopRunning()
  {
	    instance.running = false;
  }
  
  /**
   * Stops any current player first, so at most one tune plays and a disabled-sound call just
   * silences. A loop count of -1 repeats the tune indefinitely, and failures leave the game
   * silent.
   */
  public static void playMusic(String path)
  {
	    stopMusic();
	    if (!soundEnabled) {
	      return;
	    }
	    try
	    {
	      InputStream resourceAsStream= instance.getClass().getResourceAsStream(path);
	      musicPlayer = Manager.createPlayer(resourceAsStream, "audio/midi");
	      musicPlayer.setLoopCount(-1);
	      musicPlayer.start();
	    }
	    catch (Exception e) {}
	  }
  
  /**
   * Nulling the field after close makes a repeated call a no-op.
   */
  public static void stopMusic()
  {
    try
    {
      if (musicPlayer != null)
      {
        musicPlayer.stop();
        musicPlayer.close();
        musicPlayer = null;
      }
    }
    catch (Exception e) {}
  }
  
  /**
   * Each pass converts elapsed milliseconds to 12-bit fixed-point seconds; for example, 50 ms
   * gives 50*4096/1000 = 204.
   */
  public void run()
  {
    long elapsed = 0L;
    long now = 0L;
    
    try
    {
      while (running)
      {
          now = System.currentTimeMillis();
          elapsed = now - lastFrameTime;
          lastFrameTime = now;
          // elapsed time is passed on as 12-bit fixed-point seconds
          if (canvas.mode == 3)
          {
            World.animate(elapsed * 4096L / 1000L);
            canvas.render();
            canvas.flushGraphics();
          }
          else
          {
              // While paused or hidden nothing updates, and the timestamp keeps moving so that
              // resuming does not deliver the whole gap at once.
              if ((!paused) && (canvas.isShown()))
              {
                  // Until the race reports ready, race.update advances it and the frame is
                  // repainted only when update returns true; after that, the ScreenStack gets the
                  // step.
                  if (!race.isReady()) {
                    if (race.update(elapsed * 4096L / 1000L))
                    {
                      canvas.render();
                      canvas.flushGraphics();
                    }
                  }
                  else
                  {
                      lastFrameTime = System.currentTimeMillis();
                      screenStack.update(elapsed * 4096L / 1000L);
                      canvas.render();
                      canvas.flushGraphics();
                  }
              }
              else {
                lastFrameTime = System.currentTimeMillis();
              }
          }
      }
      // After the loop ends, destroyApp saves settings and closes resources before
      // notifyDestroyed; instance is then cleared.
      instance.destroyApp(true);
      instance.notifyDestroyed();
      instance = null;
    }
    catch (Exception e) {}
  }
}
