package Raldeno;

/**
 * The race MainMenu chose: its mode and its track.
 */
public final class RaceSetup
{
  public static int type = 2;
  public static int level = 0;
}
