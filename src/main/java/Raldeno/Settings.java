/*
 * Stores language, sound and vibration as three bytes in the settings record. load() keeps the
 * defaults when no record exists, and apply() copies only sound into Application.
 */
package Raldeno;

/**
 * The player's settings in a record store; language is -1 while none is stored.
 */
public final class Settings
{
  public static int language = -1;
  public static boolean sound = true;
  public static boolean vibration = true;
  
  public static void load()
  {
    byte[] data = Resources.read("settings");
    if (data != null)
    {
      // The byte is sign-extended, so a stored -1 reads back as -1.
      language = data[0];
      sound = data[1] != 0;
      vibration = data[2] != 0;
    }
  }
  
  public static void apply()
  {
    Application.soundEnabled = sound;
  }
  
  public static void save()
  {
    try
    {
      Resources.write("settings", new byte[] {(byte)language, (byte)(sound ? 1 : 0), (byte)(vibration ? 1 : 0)});
    }
    catch (Exception e) {}
  }
}
