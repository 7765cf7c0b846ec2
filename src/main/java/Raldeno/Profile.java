package Raldeno;

/**
 * The player's name, set from the text bundle at the first start.
 */
public final class Profile
{
  public static String playerName = null;
}
