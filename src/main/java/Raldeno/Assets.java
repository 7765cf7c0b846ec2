package Raldeno;

import javax.microedition.lcdui.Image;

/**
 * The race sprites, from the trasa atlas.
 */
public final class Assets
{
  public static Image rider;
  
  public static void load()
  {
    rider = ImageAtlas.get("rider");
  }
}
