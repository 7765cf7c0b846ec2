package Raldeno;

import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game in the emulator and presses the phone's keys. */
final class Phone
{
  static final int LEFT_SOFT = -21;
  static final int RIGHT_SOFT = -22;
  static final int UP = -1;
  static final int DOWN = -2;
  static final int FIRE = -5;

  static void start(String... rms) throws Exception
  {
    String[] args = {"--appclassloader", "system", "--propertiesjad", "Raldeno.jad", "--device", "phone/device.xml", "Raldeno.Application"};
    if (rms.length > 0) {
      args = new String[] {"--rms", rms[0], args[0], args[1], args[2], args[3], args[4], args[5], args[6]};
    }
    Headless.main(args);
    waitFor(() -> Application.canvas.isShown(), 5);
  }

  /** Language, title: on to the main menu. */
  static void toMainMenu() throws Exception
  {
    start();
    press(FIRE, FIRE);
  }

  static void press(int... keys) throws Exception
  {
    for (int key : keys) {
      hold(key, 50);
    }
  }

  static void hold(int key, long ms) throws Exception
  {
    DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    display.keyPressed(key);
    Thread.sleep(ms);
    display.keyReleased(key);
    Thread.sleep(150);
  }

  /** Waits for a screen of this class. */
  static void expect(Class<?> screen) throws Exception
  {
    waitFor(() -> screen.isInstance(Application.screenStack.screen), 5);
  }

  /** Begins a run and rides it to the finish, tucked. */
  static void ride() throws Exception
  {
    press(FIRE);
    waitFor(() -> !Application.race.isReady(), 2);
    DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    display.keyPressed(UP);
    int round = Application.gameEngine.round;
    int rider = Application.gameEngine.playerIndex;
    waitFor(() -> Application.gameEngine.times[round][rider] > 0, 30);
    display.keyReleased(UP);
    Thread.sleep(150);
  }

  static void waitFor(BooleanSupplier condition, int seconds) throws Exception
  {
    for (int i = 0; (i < seconds * 20) && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("not reached in " + seconds + " s " + Application.gameEngine.viewPos + " " + Application.gameEngine.viewX + " " + Application.race.isReady() + " " + Application.canvas.mode);
    }
  }
}
