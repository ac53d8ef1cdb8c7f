/*
 * Helpers for UTF-8 encoding: one packs the bytes of an unfinished multi-byte sequence into an
 * int, the other counts how many bytes a string needs in UTF-8.
 */
package com.google.android.gms;

public abstract class Utf8Utils {
  public static final SchedulerProvider processor =
      (FeatureFlags.nativeEnabled && FeatureFlags.fastPath && !Platform.isLegacy())
          ? new SchedulerImpl(1)
          : new SchedulerImpl(0);

  /**
   * offset is the index just after lead byte b and i the end; returns -1 when the lead exceeds
   * 0xF4 (signed -12) or a later byte is not a continuation byte (above 0xBF, signed -65),
   * otherwise combines the available bytes by shift and XOR, lead byte lowest.
   */
  public static int partialCodePoint(byte[] bytes, int offset, int i) {
    byte b = bytes[offset - 1];
    switch (i - offset) {
      case 0 -> {
        if (b > -12) {
          return -1;
        }
      }
      case 1 -> {
        byte b2 = bytes[offset];
        if (b > -12 || b2 > -65) {
          return -1;
        }
        return b ^ (b2 << 8);
      }
      case 2 -> {
        byte b3 = bytes[offset];
        byte b4 = bytes[offset + 1];
        if (b > -12 || b3 > -65 || b4 > -65) {
          return -1;
        }
        return (b4 << 16) ^ (b3 << 8) ^ b;
      }
      default -> throw new AssertionError();
    }
    return b;
  }

  public static int utf8Length(String str) {
    int length = str.length();
    int i = 0;
    while (i < length && str.charAt(i) < 128) {
      i++;
    }
    int i2 = length;
    while (i < length) {
      char charAt = str.charAt(i);
      if (charAt < 2048) {
        // (127 - c) >>> 31 is 1 exactly when c exceeds 127, adding the second byte; for example
        // "é" gives 2.
        i2 += ((127 - charAt) >>> 31);
        i++;
      } else {
        int length2 = str.length();
        int i3 = i;
        while (i3 < length2) {
          char charAt2 = str.charAt(i3);
          if (charAt2 < 2048) {
            i2 += ((127 - charAt2) >>> 31);
            i3++;
          } else {
            i2 += 2;
            if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
              if (Character.codePointAt(str, i3) < 65536) {
                throw new UnpairedSurrogateException(i3, length2);
              }
              i3++;
            }
            i3++;
          }
        }
        break;
      }
    }
    // A sum that wrapped past the int range ends below length.
    if (i2 >= length) {
      return i2;
    }
    throw new IllegalArgumentException(
        new StringBuilder(54).append("UTF-8 length does not fit in int: ").append((long) i2 + 4294967296L).toString());
  }
}
