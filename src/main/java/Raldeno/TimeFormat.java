/*
 * Splits a millisecond count into minutes, seconds and hundredths, then passes the text through
 * the small font's format.
 */
package Raldeno;

/**
 * Race times as "m:ss.cc" in the small font.
 */
public final class TimeFormat
{
  public static String format(long ms)
  {
    // Worked example: 601099 ms gives 60109 cs, so 10 minutes, 01 second and 09 hundredths.
    long cs = ms / 10L;
    StringBuffer sb = new StringBuffer().append(cs / 6000L).append(':');
    twoDigits(sb, cs / 100L % 60L).append('.');
    return Application.smallFont.format(twoDigits(sb, cs % 100L).toString());
  }
  
  private static StringBuffer twoDigits(StringBuffer sb, long n)
  {
    return sb.append(n < 10L ? "0" : "").append(n);
  }
}
