/*
 * Checks that settings and season progress survive a restart. user.home is pointed at a fresh temp
 * directory so the file record store starts empty.
 */
package Raldeno;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Test;

/** Job 8: "No" in the quit dialog ends the game; a new start reads the settings and the season back. */
public class RestartTest
{
  @Test
  public void job8ExitSavesWhatTheNextStartReads() throws Exception
  {
    System.setProperty("user.home", Files.createTempDirectory("home").toString());
    Phone.start("file");
    // Passes language and title, opens settings, toggles the second entry (vibration) and goes
    // back.
    Phone.press(Phone.FIRE, Phone.FIRE, Phone.UP, Phone.UP, Phone.FIRE, Phone.DOWN, Phone.FIRE, Phone.RIGHT_SOFT);
    Race.raceCount = 7;
    Race.points[2] = 12;
    // Opens the exit dialog and answers with the right soft key, which ends the app.
    Phone.press(Phone.UP, Phone.FIRE, Phone.RIGHT_SOFT);
    Phone.waitFor(() -> Application.instance == null, 5);
    // Overwrites the statics, so the assertions pass only if the values are read back from the
    // file store.
    Settings.vibration = true;
    Settings.language = -1;
    Race.resetSeason();
    Application.gameEngine = null;
    Phone.start("file");
    Phone.expect(LanguageScreen.class);
    assertEquals(false, Settings.vibration);
    assertEquals(0, Settings.language);
    Phone.press(Phone.FIRE, Phone.FIRE);
    Phone.expect(MainMenu.class);
    assertEquals(7, Race.raceCount);
    assertEquals(12, Race.points[2]);
  }
}
