/*
 * Persists the season as an int count followed by one int per entry of Race.points, keeping it as
 * the single record of its store. init() reads the bytes once into a static buffer, and load()
 * decodes that buffer into Race, so it sees only what was stored when init() ran. close() encodes
 * the current Race fields and writes them straight to the store.
 */
package Raldeno;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The saved season (Race.raceCount and Race.points) in a record store.
 */
public final class Resources
{
  private static byte[] season;
  
  public static void init()
  {
    season = read("season");
  }
  
  public final void load()
  {
    // With no stored season, Race keeps its current values.
    if (season == null) {
      return;
    }
    try
    {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(season));
      Race.raceCount = in.readInt();
      for (int n = 0; n < Race.points.length; n++) {
        Race.points[n] = in.readInt();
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
      write("season", bytes.toByteArray());
    }
    catch (Exception e) {}
  }
  
  /**
   * The one record of the store, or null while there is none.
   */
  static byte[] read(String name)
  {
    try
    {
      RecordStore s = RecordStore.openRecordStore(name, true);
      // Only record ID 1 is read; in a new record store, the first addRecord gets that ID.
      byte[] data = s.getNumRecords() > 0 ? s.getRecord(1) : null;
      s.closeRecordStore();
      return data;
    }
    catch (Exception e) {}
    return null;
  }
  
  static void write(String name, byte[] data) throws Exception
  {
    RecordStore s = RecordStore.openRecordStore(name, true);
    // Overwrites the record when one exists and adds it otherwise, so writes through here keep the
    // store at one record.
    if (s.getNumRecords() > 0) {
      s.setRecord(1, data, 0, data.length);
    } else {
      s.addRecord(data, 0, data.length);
    }
    s.closeRecordStore();
  }
}
