package Raldeno;

/**
 * The race that MainMenu chose: its mode (the MainMenu.gameMode) and its track.
 */
public final class RaceSetup
{
  public static int type = 2;
  public static int level = 0;
}
