package Raldeno;

/**
 * Per category: the computer riders' times in per mille of par, and the points per place.
 */
public final class Tables
{
  private static int[][] skills;
  private static int[][] points;
  public static int[] skill;
  
  public static void build()
  {
    skills = new int[][] {{1000, 1030, 1065, 1100}};
    points = new int[][] {{8, 6, 4, 2}};
  }
  
  public static void select(int c)
  {
    GameEngine.category = c;
    GameEngine.positionPoints = points[c];
    skill = skills[c];
  }
}
