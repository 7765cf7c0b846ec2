package Raldeno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 1-9 one after another in one run of the game, keys pressed as a player would. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest
{
  @Test
  public void job1Start() throws Exception
  {
    // "memory" is passed to the emulator as its --rms option, unlike the "file" store that
    // RestartTest uses.
    Phone.start("memory");
    Phone.expect(LanguageScreen.class);
    // No engine exists until the title screen is left.
    assertNull(Application.gameEngine);
    assertEquals("Race", Application.texts.get("ID_RACE"));
  }

  @Test
  public void job2Language() throws Exception
  {
    // DOWN moves to the second language and the left soft key confirms it, so the language index
    // becomes 1.
    Phone.press(Phone.DOWN, Phone.LEFT_SOFT);
    Phone.expect(TitleScreen.class);
    assertEquals(1, Settings.language);
    assertEquals("Rennen", Application.texts.get("ID_RACE"));
  }

  @Test
  public void job3TitleSetsUpTheGame() throws Exception
  {
    // TitleScreen builds the engine only because gameEngine is still null at this point.
    Phone.press(Phone.FIRE);
    Phone.expect(MainMenu.class);
    assertEquals("1.0.0", Application.appVersion);
    assertTrue(Application.multilanguage);
    int pos = Application.gameEngine.viewPos;
    // The menu backdrop only moves the camera once the game is ready, so a changed viewPos shows
    // that setup finished.
    Phone.waitFor(() -> Application.gameEngine.viewPos != pos, 2);
  }

  @Test
  public void job4Race() throws Exception
  {
    GameEngine engine = Application.gameEngine;
    Phone.press(Phone.FIRE);
    // The race is ridden only after the canvas mode reaches 4.
    Phone.waitFor(() -> Application.canvas.mode == 4, 5);
    Phone.ride();
    assertTrue(Application.race.stage instanceof ResultsScreen);
    Phone.press(Phone.LEFT_SOFT);
    // The left soft key on the results moves the engine on to round 1 for the second run.
    assertEquals(1, engine.round);
    Phone.ride();
    Phone.press(Phone.LEFT_SOFT, Phone.LEFT_SOFT);
    Phone.expect(MainMenu.class);
    assertEquals(3, Application.canvas.mode);
  }

  @Test
  public void job5Season() throws Exception
  {
    Phone.press(Phone.DOWN, Phone.FIRE);
    Phone.expect(SeasonScreen.class);
    Phone.press(Phone.LEFT_SOFT);
    assertEquals(1, Race.updateRate);
    Phone.ride();
    Phone.press(Phone.LEFT_SOFT);
    Phone.ride();
    Phone.press(Phone.LEFT_SOFT);
    int[] points = Race.points;
    // After one race the four riders' points add up to 8+6+4+2, so each place is scored exactly
    // once.
    assertEquals(8 + 6 + 4 + 2, points[0] + points[1] + points[2] + points[3]);
    // The player's points at index 0 equal the points table entry for the player's placement.
    assertEquals(GameEngine.positionPoints[Race.getPlacement()], points[0]);
    Phone.press(Phone.LEFT_SOFT);
    Phone.expect(SeasonScreen.class);
    assertEquals(1, Race.raceCount);
    Phone.press(Phone.RIGHT_SOFT);
    Phone.expect(MainMenu.class);
  }

  @Test
  public void job5SeasonEndsWithTheAwardForThePlace() throws Exception
  {
    // Sets the season to 29 finished races with index 2 leading, then ends it directly without
    // riding.
    Race.raceCount = 29;
    Race.points = new int[] {40, 40, 55, 10};
    Application.endCompetition();
    assertEquals(102, ((AwardScreen)Application.screenStack.screen).award);
    // Race count and points both start at zero or above, so this sum is zero only if both were
    // cleared.
    assertEquals(0, Race.raceCount + Race.points[2]);
    Phone.press(Phone.FIRE);
    Phone.expect(MainMenu.class);
  }

  @Test
  public void job6Multiplayer() throws Exception
  {
    GameEngine engine = Application.gameEngine;
    // The third menu entry starts the multiplayer race. Each round, all four players ride in turn
    // and playerIndex follows them.
    Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE);
    for (int round = 0; round < 2; round++)
    {
      for (int player = 0; player < 4; player++)
      {
        assertEquals(player, engine.playerIndex);
        Phone.ride();
      }
      assertTrue(Application.race.stage instanceof RaceResultsScreen);
      Phone.press(Phone.LEFT_SOFT);
    }
    Phone.press(Phone.LEFT_SOFT);
    // The dialog field is private, so reflection reads it to check the winner line.
    Field field = RaceResultsScreen.class.getDeclaredField("dialog");
    field.setAccessible(true);
    Dialog dialog = (Dialog)field.get(Application.race.stage);
    // The text is in German because language 1 is still selected, and rider indexes are shown
    // counting from 1.
    assertEquals("Spieler " + (engine.order[0] + 1), dialog.lines.elementAt(1));
    Phone.press(Phone.LEFT_SOFT);
    Phone.expect(MainMenu.class);
  }

  @Test
  public void job7Settings() throws Exception
  {
    // Two UP presses reach the settings entry. The first FIRE opens it and the second toggles
    // sound.
    Phone.press(Phone.UP, Phone.UP, Phone.FIRE, Phone.FIRE);
    assertEquals(false, Application.soundEnabled);
    Phone.press(Phone.DOWN, Phone.FIRE);
    assertEquals(false, Settings.vibration);
    Phone.press(Phone.DOWN, Phone.FIRE);
    Phone.expect(LanguageScreen.class);
    // Confirms the language and passes the title screen. The engine already exists, so initGame is
    // skipped.
    Phone.press(Phone.FIRE, Phone.FIRE);
    Phone.expect(MainMenu.class);
  }

  @Test
  public void job8ExitYesGoesBackToTheMenu() throws Exception
  {
    Phone.press(Phone.UP, Phone.FIRE);
    Phone.expect(ExitDialog.class);
    Phone.press(Phone.LEFT_SOFT);
    Phone.expect(MainMenu.class);
  }

  @Test
  public void job9PauseStopsTheRace() throws Exception
  {
    // Starts a race so the camera is moving when the app is paused.
    Phone.press(Phone.FIRE, Phone.FIRE);
    Application.getInstance().pauseApp();
    // The wait lets a frame that is already running finish before the position is sampled.
    Thread.sleep(200);
    int pos = Application.gameEngine.viewPos;
    int threads = Thread.activeCount();
    Thread.sleep(500);
    assertEquals(pos, Application.gameEngine.viewPos);
    Application.getInstance().startApp();
    Phone.waitFor(() -> Application.gameEngine.viewPos > pos, 2);
    // An equal thread count shows that resuming did not leave an extra loop thread running.
    assertEquals(threads, Thread.activeCount());
  }

  @Test
  public void rankingByRoundAndTotalKeepsTiesInRiderOrder()
  {
    GameEngine engine = Application.gameEngine;
    // times[round][rider]. Round 0 sorts by time as 3 (100), then 1 and 2 tied at 300 in rider
    // order, then 0.
    engine.times[0] = new int[] {500, 300, 300, 100};
    engine.times[1] = new int[] {0, 0, 300, 0};
    engine.rankRound(0);
    assertArrayEquals(new int[] {3, 1, 2, 0}, engine.order);
    // Totals are 500, 300, 600 and 100, which gives the order 3, 1, 0, 2.
    engine.rankTotal();
    assertArrayEquals(new int[] {3, 1, 0, 2}, engine.order);
  }

  @Test
  public void timeFormat()
  {
    // 9 ms is less than one hundredth, so it truncates to zero.
    assertEquals("0:00.00", TimeFormat.format(9));
    assertEquals("10:01.09", TimeFormat.format(601099));
  }
}
