package Raldeno;

import javax.microedition.lcdui.Font;

/**
 * The sizes of the three game fonts.
 */
public final class FontData
{
  public static final int small = Font.SIZE_SMALL;
  public static final int medium = Font.SIZE_MEDIUM;
  public static final int large = Font.SIZE_LARGE;
}
