/*
 * Holds a track as one curve value per segment, a pseudo-3D view of it, and the result arrays used
 * for ranking riders. init() stores the view geometry and prepare() then precomputes the screen y
 * and scale of each row; loadTrack() fills the curves. paint() needs all three to have run. rank()
 * sorts rider indices into order, fed by rankRound with one round's times or by rankTotal with the
 * sum of both rounds.
 */
package Raldeno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The track, the view along it and the results. Its drawing is a plain stand-in renderer.
 */
public final class GameEngine
{
  public static final int SEGMENT = 1024;
  public static final int HALF_WIDTH = 90;
  public static int category;
  public static int[] positionPoints;
  /**
   * These fields keep the arrays Pool held when the engine was created; a later Pool.allocate does
   * not reach them.
   */
  public int[][] times = Pool.times;
  public int[] order = Pool.order;
  public int round;
  public int playerIndex;
  public int panelHeight;
  public int viewPos;
  public int viewX;
  public int trackLength;
  private int width, height, horizon, far, depth, scale, rows;
  private int[] curves, rowY, rowScale, centre;
  
  public final void init(int width, int height, int horizon, int far, int depth, int scale, int rows)
  {
    this.width = width;
    this.height = height;
    this.horizon = horizon;
    this.far = far;
    this.depth = depth;
    this.scale = scale;
    this.rows = rows;
  }
  
  public final void prepare()
  {
    rowY = new int[rows + 1];
    rowScale = new int[rows + 1];
    centre = new int[rows + 1];
    for (int d = 0; d <= rows; d++)
    {
      // p is a 12-bit fixed-point factor: 4096 at row 0, shrinking with distance. With depth 320,
      // row 4 gives 4096*320/640 = 2048, so that row lies halfway between far and the bottom and
      // is drawn at half scale.
      int p = 4096 * depth / (depth + 80 * d);
      rowY[d] = far + ((height - far) * p >> 12);
      rowScale[d] = p * scale >> 12;
    }
  }
  
  public final void loadTrack(String path, int n)
  {
    try
    {
      // Takes line n of the file and splits it on single spaces into curve values; trackLength
      // becomes SEGMENT per value. Exceptions are swallowed, so trackLength is updated only when
      // every value parses.
      Vector words = TextBundle.split(((String)TextBundle.split(TextBundle.read(path), "\n").elementAt(n)).trim(), " ");
      curves = new int[words.size()];
      for (int i = 0; i < curves.length; i++) {
        curves[i] = TextBundle.number(words, i);
      }
      trackLength = curves.length * SEGMENT;
    }
    catch (Exception e) {}
  }
  
  public final void resetView(int pos)
  {
    viewPos = pos;
    viewX = 0;
  }
  
  public final int curveAt(int pos)
  {
    // Wraps round the track: with 10 curves, pos 10*1024+5 maps back to curve 0.
    return curves[pos / SEGMENT % curves.length];
  }
  
  public final void rank(int[] key)
  {
    // Insertion sort of rider indices by ascending key. Equal keys keep index order, so ties go to
    // the lower rider number. key needs an entry for every index in order.
    for (int i = 0; i < order.length; i++) {
      order[i] = i;
    }
    for (int i = 1; i < order.length; i++) {
      for (int j = i; (j > 0) && (key[order[j]] < key[order[j - 1]]); j--)
      {
        int n = order[j];
        order[j] = order[j - 1];
        order[j - 1] = n;
      }
    }
  }
  
  public final void rankRound(int r)
  {
    rank(times[r]);
  }
  
  public final void rankTotal()
  {
    int[] total = new int[order.length];
    for (int n = 0; n < total.length; n++) {
      // Only rounds 0 and 1 count towards the total.
      total[n] = times[0][n] + times[1][n];
    }
    rank(total);
  }
  
  public final void paint(Graphics g)
  {
    g.setClip(0, 0, width, height);
    g.setColor(0x7ab8f0);
    g.fillRect(0, 0, width, horizon);
    g.setColor(0xf4f8ff);
    g.fillRect(0, horizon, width, height - horizon);
    int seg = viewPos / SEGMENT;
    int bend = 0;
    int x = 0;
    for (int d = 0; d <= rows; d++)
    {
      centre[d] = x;
      bend += curves[(seg + d) % curves.length];
      x += bend;
    }
    // Rows are drawn far to near so that nearer quads paint over farther ones. Each quad between
    // row d and row d-1 is two triangles, and the colour alternates with segment parity.
    for (int d = rows; d > 0; d--)
    {
      int x0 = width / 2 + ((centre[d] * 4 - viewX) * rowScale[d] >> 12);
      int x1 = width / 2 + ((centre[d - 1] * 4 - viewX) * rowScale[d - 1] >> 12);
      int h0 = HALF_WIDTH * rowScale[d] >> 12;
      int h1 = HALF_WIDTH * rowScale[d - 1] >> 12;
      g.setColor(((seg + d) & 1) == 0 ? 0xc8d8ec : 0xa8bcd8);
      g.fillTriangle(x0 - h0, rowY[d], x0 + h0, rowY[d], x1 + h1, rowY[d - 1]);
      g.fillTriangle(x0 - h0, rowY[d], x1 + h1, rowY[d - 1], x1 - h1, rowY[d - 1]);
    }
  }
}
