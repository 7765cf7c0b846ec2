/*
 * Cuts named frames out of one sheet image using a text list, and keeps them in a static table
 * shared by every caller of get(). load() must run before get(), which returns null for any name
 * that was not loaded.
 */
package Raldeno;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Frames cut from an image; each line of the list is "name x y width height".
 */
public final class ImageAtlas
{
  private static Hashtable frames = new Hashtable();
  
  public static void load(String list, String image)
  {
    try
    {
      Image sheet = Image.createImage(image);
      Vector lines = TextBundle.split(TextBundle.read(list), "\n");
      for (int i = 0; i < lines.size(); i++)
      {
        Vector f = TextBundle.split(((String)lines.elementAt(i)).trim(), " ");
        // Lines without exactly five space-separated fields are skipped. A later duplicate name
        // replaces the earlier frame, and an exception stops loading but keeps the frames already
        // cut.
        if (f.size() == 5) {
          frames.put(f.elementAt(0), Image.createImage(sheet, TextBundle.number(f, 1), TextBundle.number(f, 2), TextBundle.number(f, 3), TextBundle.number(f, 4), Sprite.TRANS_NONE));
        }
      }
    }
    catch (Exception e) {}
  }
  
  public static Image get(String name)
  {
    return (Image)frames.get(name);
  }
}
