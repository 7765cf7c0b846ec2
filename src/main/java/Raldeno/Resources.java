package Raldeno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The saved season (Race.raceCount and Race.points) in a record store: read at initGame, written
 * back when the MIDlet is destroyed.
 */
public final class Resources
{
  private static RecordStore store;
  
  public static void init()
  {
    try
    {
      store = RecordStore.openRecordStore("season", true);
    }
    catch (Exception e) {}
  }
  
  public final void load()
  {
    try
    {
      byte[] data = read(store);
      if (data != null)
      {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        Race.raceCount = in.readInt();
        for (int n = 0; n < Race.points.length; n++) {
          Race.points[n] = in.readInt();
        }
      }
    }
    catch (Exception e) {}
  }
  
  public final void close()
  {
    try
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeInt(Race.raceCount);
      for (int n = 0; n < Race.points.length; n++) {
        out.writeInt(Race.points[n]);
      }
      write(store, bytes.toByteArray());
      store.closeRecordStore();
    }
    catch (Exception e) {}
  }
  
  static byte[] read(RecordStore s) throws Exception
  {
    return s.getNumRecords() > 0 ? s.getRecord(1) : null;
  }
  
  static void write(RecordStore s, byte[] data) throws Exception
  {
    if (s.getNumRecords() > 0) {
      s.setRecord(1, data, 0, data.length);
    } else {
      s.addRecord(data, 0, data.length);
    }
  }
}
