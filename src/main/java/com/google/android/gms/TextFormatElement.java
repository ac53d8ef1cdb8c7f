/*
 * Prints a field as text: it reads the field's Long value from the context and returns false when
 * there is none. Otherwise it asks the formatter for text in the context's locale and style. When
 * the formatter returns null, it falls back to a P4 printer, which is created on first need and
 * kept in a volatile field. toString omits the style when it is FULL.
 */
package com.google.android.gms;

import java.util.Locale;

public final class TextFormatElement implements L4 {

  /** The field to print. */
  public final Mn field;
  /** The style to use. */
  public final Pn style;
  /** The formatter to use. */
  public final b5 valueFormatter;
  /** The fallback printer, created on first use. */
  public volatile P4 fallbackPrinter;

  public TextFormatElement(Mn field, Pn style, b5 formatter) {
    super();
    this.field = field;
    this.style = style;
    this.valueFormatter = formatter;
  }

  @Override
  public final boolean aux(Z4 context, StringBuilder buf) {
    Long value = context.auX(field);
    if (value == null) {
      return false;
    }
    String text = valueFormatter.aux(field, value, style, (Locale) context.AUx);
    if (text == null) {
      if (fallbackPrinter == null) {
        fallbackPrinter = new P4(field, 1, 19, 1);
      }
      return fallbackPrinter.aux(context, buf);
    }
    buf.append(text);
    return true;
  }

  @Override
  public final String toString() {
    return (style == Pn.FULL ? "Text(" + field + ")" : "Text(" + field + "," + style + ")");
  }
}
