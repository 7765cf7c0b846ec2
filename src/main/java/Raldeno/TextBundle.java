/*
 * Reads a UTF-8 resource of KEY=value lines, where each value holds one column per language
 * separated by '|', and keeps the chosen language's column under each key. The LANGUAGE line also
 * supplies the list of language names. read(), split() and number() also serve the other text
 * resources. If loading fails, the bundle holds whatever lines were parsed before the failure.
 */
package Raldeno;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The texts in one language. Each line is "KEY=text|text", a column a language.
 */
public final class TextBundle
{
  private Hashtable texts = new Hashtable();
  private Vector names = new Vector();
  
  public static TextBundle load(String path, int language)
  {
    TextBundle bundle = new TextBundle();
    try
    {
      Vector lines = split(read(path), "\n");
      for (int i = 0; i < lines.size(); i++)
      {
        String line = (String)lines.elementAt(i);
        int eq = line.indexOf('=');
        // Lines with no '=', or starting with one, are skipped.
        if (eq > 0)
        {
          Vector columns = split(line.substring(eq + 1), "|");
          if (line.startsWith("LANGUAGE=")) {
            bundle.names = columns;
          }
          // A line with no column at the chosen language's index throws, which ends loading at
          // that line.
          bundle.texts.put(line.substring(0, eq), columns.elementAt(language));
        }
      }
    }
    catch (Exception e) {}
    return bundle;
  }
  
  public final String get(String key)
  {
    return (String)texts.get(key);
  }
  
  public final int getLanguageCount()
  {
    return names.size();
  }
  
  public final String[] getLanguageNames()
  {
    String[] list = new String[names.size()];
    names.copyInto(list);
    return list;
  }
  
  static String read(String path) throws Exception
  {
    Reader in = new InputStreamReader(TextBundle.class.getResourceAsStream(path), "UTF-8");
    StringBuffer sb = new StringBuffer();
    int c;
    while ((c = in.read()) >= 0) {
      // Carriage returns are dropped so that files with CRLF line endings split cleanly on
      // newline.
      if (c != '\r') {
        sb.append((char)c);
      }
    }
    in.close();
    return sb.toString();
  }
  
  static Vector split(String s, String separator)
  {
    Vector parts = new Vector();
    int start = 0;
    int end;
    // Every separator yields a piece, so empty pieces remain: splitting a, two spaces, b on one
    // space gives a, empty and b, and an empty string gives one empty piece.
    while ((end = s.indexOf(separator, start)) >= 0)
    {
      parts.addElement(s.substring(start, end));
      start = end + separator.length();
    }
    parts.addElement(s.substring(start));
    return parts;
  }
  
  static int number(Vector words, int i)
  {
    // Throws NumberFormatException on a non-number; loadTrack and ImageAtlas.load catch it.
    return Integer.parseInt((String)words.elementAt(i));
  }
}
