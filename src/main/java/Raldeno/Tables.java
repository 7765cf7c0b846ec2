package Raldeno;

/**
 * The computer riders' skill and the points for each place, per category.
 */
public final class Tables
{
  private static final int CATEGORIES = 1;
  private static int[][] skills;
  private static int[][] points;
  /**
   * Each computer rider's time as a share of the par time, in per mille, in the chosen category.
   */
  public static int[] skill;
  
  public static void build()
  {
    skills = new int[CATEGORIES][4];
    points = new int[CATEGORIES][4];
    for (int c = 0; c < CATEGORIES; c++) {
      for (int n = 0; n < 4; n++)
      {
        skills[c][n] = 1030 + 35 * n - 20 * c;
        points[c][n] = (c + 2) * (4 - n);
      }
    }
  }
  
  public static void select(int c)
  {
    GameEngine.category = c;
    GameEngine.positionPoints = points[c];
    skill = skills[c];
  }
}
