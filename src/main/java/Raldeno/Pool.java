package Raldeno;

/**
 * The result arrays: each rider's time in each round, and the riders' order.
 */
public final class Pool
{
  public static int[][] times;
  public static int[] order;
  
  public static void allocate(int riders, int rounds)
  {
    times = new int[rounds][riders];
    order = new int[riders];
  }
}
