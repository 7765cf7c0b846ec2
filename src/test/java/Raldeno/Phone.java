/*
 * Drives the game through a headless emulator. start boots the game and waits for its canvas,
 * press sends raw key codes, and the wait helpers poll for a condition with a timeout.
 */
package Raldeno;

import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game in the emulator and presses the phone's keys. */
final class Phone
{
  static final int LEFT_SOFT = -21, RIGHT_SOFT = -22, UP = -1, DOWN = -2, FIRE = -5;

  static void start(String rms) throws Exception
  {
    Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--propertiesjad", "Raldeno.jad", "--device", "phone/device.xml", "Raldeno.Application"});
    // Key presses sent before the canvas is shown could be lost.
    waitFor(() -> Application.canvas.isShown(), 5);
  }

  static DisplayAccess display()
  {
    return MIDletBridge.getMIDletAccess().getDisplayAccess();
  }

  static void press(int... keys) throws Exception
  {
    for (int key : keys)
    {
      display().keyPressed(key);
      display().keyReleased(key);
      // The pause gives the game loop time to react before the next key.
      Thread.sleep(200);
    }
  }

  /** Begins a run and rides it to the finish, tucked. */
  static void ride() throws Exception
  {
    GameEngine engine = Application.gameEngine;
    // Round and rider are read before FIRE because the run moves them on.
    int round = engine.round;
    int rider = engine.playerIndex;
    press(FIRE);
    // UP stays held for the whole run, and a time above zero marks this rider's finish.
    display().keyPressed(UP);
    waitFor(() -> engine.times[round][rider] > 0, 30);
    display().keyReleased(UP);
    Thread.sleep(200);
  }

  static void expect(Class<?> screen) throws Exception
  {
    waitFor(() -> screen.isInstance(Application.screenStack.screen), 5);
  }

  static void waitFor(BooleanSupplier condition, int seconds) throws Exception
  {
    // Polls every 50 ms, up to seconds*20 times.
    for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    // Checks once more so that a condition met during the last sleep still passes.
    if (!condition.getAsBoolean()) {
      throw new AssertionError("not reached in " + seconds + " s");
    }
  }
}
