/*
 * Lists race, season, multiplayer, settings and quit. The first three items map through MODES to
 * gameMode 2, 3 and 1, and each of them resets RaceSetup to level 0. Season mode first shows the
 * standings; the other two start a race at once.
 */
package Raldeno;

/**
 * The main menu. gameMode: 1 multiplayer, 2 single race, 3 season competition.
 */
public final class MainMenu
  extends Menu
{
  public static int gameMode = 2;
  private static final int[] MODES = {2, 3, 1};
  
  public MainMenu()
  {
    super(null, texts(new String[] {"ID_RACE", "ID_SEASON", "ID_MULTIPLAYER", "ID_SETTINGS", "ID_QUIT"}));
  }
  
  protected final void choose(int item)
  {
    if (item == 3)
    {
      Application.showSettings();
    }
    else if (item == 4)
    {
      Application.getScreens().setScreen(new ExitDialog());
    }
    else
    {
      gameMode = MODES[item];
      RaceSetup.type = gameMode;
      RaceSetup.level = 0;
      if (gameMode == 3) {
        Application.getScreens().setScreen(new SeasonScreen());
      } else {
        Application.getInstance().startRace();
      }
    }
  }
}
