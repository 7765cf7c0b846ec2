package Raldeno;

import javax.microedition.rms.RecordStore;

/**
 * The player's settings, kept in a record store: the language (-1 while none is stored), sound
 * and vibration.
 */
public final class Settings
{
  public static int language = -1;
  public static boolean sound = true;
  public static boolean vibration = true;
  
  public static void load()
  {
    try
    {
      RecordStore s = RecordStore.openRecordStore("settings", true);
      byte[] data = Resources.read(s);
      s.closeRecordStore();
      if (data != null)
      {
        language = data[0];
        sound = data[1] != 0;
        vibration = data[2] != 0;
      }
    }
    catch (Exception e) {}
  }
  
  public static void apply()
  {
    Application.soundEnabled = sound;
  }
  
  public static void save()
  {
    try
    {
      RecordStore s = RecordStore.openRecordStore("settings", true);
      Resources.write(s, new byte[] {(byte)language, (byte)(sound ? 1 : 0), (byte)(vibration ? 1 : 0)});
      s.closeRecordStore();
    }
    catch (Exception e) {}
  }
}
