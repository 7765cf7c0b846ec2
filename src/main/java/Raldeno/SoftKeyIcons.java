package Raldeno;

import javax.microedition.lcdui.Image;

/**
 * The soft key icons, from the menu atlas.
 */
public final class SoftKeyIcons
{
  public static Image left;
  public static Image right;
  
  public static void load()
  {
    left = ImageAtlas.get("softLeft");
    right = ImageAtlas.get("softRight");
  }
}
