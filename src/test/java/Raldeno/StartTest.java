package Raldeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 1-3 and 10: start, language, title and set-up, in the order a player meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest
{
  @Test
  public void job1Start() throws Exception
  {
    Phone.start();
    Phone.expect(LanguageScreen.class);
    assertEquals(3, Application.canvas.mode);
    assertNull(Application.gameEngine);
    assertEquals("Race", Application.texts.get("ID_RACE"));
  }

  @Test
  public void job2Language() throws Exception
  {
    Phone.press(Phone.DOWN, Phone.LEFT_SOFT);
    Phone.expect(TitleScreen.class);
    assertEquals(1, Settings.language);
    assertEquals("Rennen", Application.texts.get("ID_RACE"));
  }

  @Test
  public void job3TitleSetsUpTheGame() throws Exception
  {
    Phone.press(Phone.FIRE);
    Phone.expect(MainMenu.class);
    assertEquals("1.0.0", Application.appVersion);
    assertTrue(Application.multilanguage);
    int pos = Application.gameEngine.viewPos;
    Phone.waitFor(() -> Application.gameEngine.viewPos != pos, 2);
  }
}
