package com.google.android.gms;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HTTP cookie.
 */
public final class Cookie {
  /** Pattern for a two to four digit year. */
  public static final Pattern yearPattern
      = Pattern.compile("(\\d{2,4})[^\\d]*");
  /**
   * Case-insensitive, and trailing characters are allowed, so "January" matches as "jan".
   */
  public static final Pattern monthPattern
      = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
  /**
   * One or two digits, so a four-digit year never matches as a day.
   */
  public static final Pattern dayOfMonthPattern
      = Pattern.compile("(\\d{1,2})[^\\d]*");
  /**
   * Hours, minutes and seconds each have one or two digits.
   */
  public static final Pattern timePattern
      = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

  public final String name;
  public final String value;
  public final long expiresAtMillis;
  public final String domain;
  public final String path;
  public final boolean secure;
  public final boolean httpOnly;
  public final boolean persistent;
  public final boolean hostOnly;

  /**
   * Parameter order differs from field order: ho is httpOnly, hou is hostOnly and pe is
   * persistent. No checks are made, yet equals and hashCode need name, value, domain and path to
   * be non-null.
   */
  public Cookie(String n, String v, long eam, String d, String p, boolean s, boolean ho,
      boolean hou, boolean pe) {
    this.name = n;
    this.value = v;
    this.expiresAtMillis = eam;
    this.domain = d;
    this.path = p;
    this.secure = s;
    this.httpOnly = ho;
    this.hostOnly = hou;
    this.persistent = pe;
  }

  /**
   * Parses the date in the first {@code length} characters of {@code value} and returns its
   * time in milliseconds. Throws {@link IllegalArgumentException} if the year, month, day of
   * month, hours, minutes or seconds are missing or out of range.
   */
  public static long parseDate(int length, String value) {
    int position;
    int tokenEndPos;

    int dayOfMonth = -1;
    int month = -1;
    int hours = -1;
    int minutes = -1;
    int seconds = -1;
    int year = -1;
    Matcher matcher = timePattern.matcher(value);

    // Tokens are runs of date characters, and everything between them is skipped.
    position = findTokenBoundary(false, value, 0, length);
    while (position < length) {
      // The search starts at position + 1 because the character at position is already a token
      // character.
      tokenEndPos = findTokenBoundary(true, value, position + 1, length);
      matcher.region(position, tokenEndPos);
      // Each field takes only its first match, tested in this order. In "01 Jan 70", "01" becomes
      // the day, so "70" falls through to the year.
      if ((hours == -1) && matcher.usePattern(timePattern).matches()) {
        hours = Integer.parseInt(matcher.group(1));
        minutes = Integer.parseInt(matcher.group(2));
        seconds = Integer.parseInt(matcher.group(3));
      } else if ((dayOfMonth == -1) && matcher.usePattern(dayOfMonthPattern).matches()) {
          dayOfMonth = Integer.parseInt(matcher.group(1));
      } else if ((month == -1) && matcher.usePattern(monthPattern).matches()) {
        String monthString = matcher.group(1).toLowerCase(Locale.US);
        // Month names sit four characters apart in the pattern, so January gives 1.
        month = monthPattern.pattern().indexOf(monthString) / 4;
      } else if ((year == -1) && matcher.usePattern(yearPattern).matches()) {
        year = Integer.parseInt(matcher.group(1));
      }
      // Skips the delimiter that ended this token.
      position = findTokenBoundary(/* findNonToken= */ false, value, tokenEndPos + 1, length);
    }

    // Two-digit years map 70–99 to 1970–1999 and 0–69 to 2000–2069, so 25 becomes 2025.
    if ((year >= 70) && (year <= 99)) {
      year += 1900;
    }
    if ((year >= 0) && (year <= 69)) {
      year += 2000;
    }
    // A year that was never found stays -1 and is rejected here.
    if (year < 1601) {
      throw new IllegalArgumentException();  // year out of range.
    }
    if (month == -1) {
      throw new IllegalArgumentException();  // no month defined.
    }
    // Day and time fields that were never found stay -1 and fail these range checks.
    if ((dayOfMonth < 1) || (dayOfMonth > 31)) {
      throw new IllegalArgumentException();  // Bad dayOfMonth.
    }
    if ((hours < 0) || (hours > 23)) {
      throw new IllegalArgumentException();  // hours out of range
    }
    if ((minutes < 0) || (minutes > 59)) {
      throw new IllegalArgumentException();  // minutes out of range.
    }
    if ((seconds < 0) || (seconds > 59)) {
      throw new IllegalArgumentException();  // seconds out of range.
    }

    // Not lenient, so impossible dates are rejected instead of rolled over.
    GregorianCalendar calendar = new GregorianCalendar(Gp.CoN);
    calendar.setLenient(false);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month - 1);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    calendar.set(Calendar.HOUR_OF_DAY, hours);
    calendar.set(Calendar.MINUTE, minutes);
    calendar.set(Calendar.SECOND, seconds);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }

  /**
   * Returns the index of the next date character in {@code [pos, limit)}, or of the next
   * non-date character if {@code findNonToken} is set; {@code limit} if there is none.
   */
  public static int findTokenBoundary(boolean findNonToken, String input, int pos, int limit) {
    // Token characters are digits, letters, ':', control characters other than tab, and characters
    // from 0x7F up. Spaces, commas, hyphens, slashes and tabs all separate tokens.
    for (int i = pos; i < limit; i++) {
      char c = input.charAt(i);
      boolean matches = ((c < ' ') && (c != '\t'))
          || (c >= '\u007f')
          || ((c >= '0') && (c <= '9'))
          || ((c >= 'a') && (c <= 'z'))
          || ((c >= 'A') && (c <= 'Z'))
          || (c == ':');
      // With findNonToken false this returns the first token character, and with it true the first
      // delimiter.
      if (matches == !findNonToken) return i;
    }
    return limit;
  }

  @Override public boolean equals(Object other) {
    if (!(other instanceof Cookie)) return false;
    Cookie that = (Cookie) other;
    return that.name.equals(name)
        && that.value.equals(value)
        && that.domain.equals(domain)
        && that.path.equals(path)
        && that.expiresAtMillis == expiresAtMillis
        && that.secure == secure
        && that.httpOnly == httpOnly
        && that.persistent == persistent
        && that.hostOnly == hostOnly;
  }

  @Override public int hashCode() {
    int hash = 17;
    hash = 31 * hash + name.hashCode();
    hash = 31 * hash + value.hashCode();
    hash = 31 * hash + domain.hashCode();
    hash = 31 * hash + path.hashCode();
    // Folds the high and low 32 bits of the long together, as Long.hashCode does.
    hash = 31 * hash + (int) (expiresAtMillis ^ (expiresAtMillis >>> 32));
    // A false flag adds 1 and a true flag adds 0, which stays consistent with equals.
    hash = 31 * hash + (!secure ? 1 : 0);
    hash = 31 * hash + (!httpOnly ? 1 : 0);
    hash = 31 * hash + (!persistent ? 1 : 0);
    hash = 31 * hash + (!hostOnly ? 1 : 0);
    return hash;
  }

  @Override public String toString() {
    StringBuilder result = new StringBuilder();
    result.append(name);
    result.append('=');
    result.append(value);

    if (persistent) {
      // Long.MIN_VALUE prints as max-age=0 instead of a date.
      if (expiresAtMillis == Long.MIN_VALUE) {
        result.append("; max-age=0");
      } else {
        result.append("; expires=").append(((DateFormat) nb.aux.get()).format(new Date(expiresAtMillis)));
      }
    }

    // Host-only cookies leave out the domain attribute.
    if (!hostOnly) {
      result.append("; domain=").append(domain);
    }
    result.append("; path=").append(path);

    if (secure) {
      result.append("; secure");
    }

    if (httpOnly) {
      result.append("; httponly");
    }

    return result.toString();
  }
}
