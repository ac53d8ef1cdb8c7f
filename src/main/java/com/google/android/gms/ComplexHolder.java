/*
 * Streams a spreadsheet worksheet part as XML to a file. The constructor opens the file, writes
 * the fixed worksheet header straight to the writer and opens sheetData through the serializer
 * that shares that writer. The cell writers then emit one c element each, addressed by a column
 * letter and the current row.
 */
package com.google.android.gms;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public final class ComplexHolder {
  public Object target;
  public Object extra;
  public int row;
  public final int kind;

  public ComplexHolder(File file) throws IOException {
    this.kind = 6;
    File parent = file.getParentFile();
    parent.mkdirs();
    // Append is false, so an existing file is overwritten; parent directories are created first so
    // the stream can be opened.
    Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8.newEncoder());
    this.extra = writer;
    this.target = Xml.newSerializer();
    ((XmlSerializer)this.target).setOutput((Writer)this.extra);
    ((Writer)this.extra).write("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:mx=\"http://schemas.microsoft.com/office/mac/excel/2008/main\" xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\" xmlns:mv=\"urn:schemas-microsoft-com:mac:vml\" xmlns:x14=\"http://schemas.microsoft.com/office/spreadsheetml/2009/9/main\" xmlns:x14ac=\"http://schemas.microsoft.com/office/spreadsheetml/2009/9/ac\" xmlns:xm=\"http://schemas.microsoft.com/office/excel/2006/main\">\n  <sheetViews>\n    <sheetView workbookViewId=\"0\"/>\n  </sheetViews>\n  <sheetFormatPr customHeight=\"1\" defaultColWidth=\"17.14\" defaultRowHeight=\"12.75\"/>");
    ((XmlSerializer)this.target).startTag("", "sheetData");
    // Row numbers in cell references start at 1, so the first cells written are A1, B1 and so on.
    this.row = 1;
  }

  /**
   * Writes column A as a date serial with style index 1.
   */
  public void writeDateCell(long timestamp) throws IOException {
    Object ref = "A" + this.row;
    ((XmlSerializer)this.target).startTag("", "c");
    ((XmlSerializer)this.target).attribute("", "r", (String)ref);
    ((XmlSerializer)this.target).attribute("", "s", "1");
    ((XmlSerializer)this.target).startTag("", "v");
    // Whole days since the Unix epoch plus 25569, the spreadsheet serial of that epoch; for
    // example 86400000 ms is 1 day, giving 25570. The time of day is lost to truncation.
    ref = String.valueOf(TimeUnit.DAYS.convert(timestamp, TimeUnit.MILLISECONDS) + 25569L);
    ((XmlSerializer)this.target).text((String)ref);
    ((XmlSerializer)this.target).endTag("", "v");
    ((XmlSerializer)this.target).endTag("", "c");
  }

  /**
   * Writes a shared-string cell: t="s" makes the value an index into the workbook's shared strings
   * table, not the text itself.
   */
  public void writeStringCell(int index, String columnLetter) throws IOException {
    String ref = columnLetter + this.row;
    ((XmlSerializer)this.target).startTag("", "c");
    ((XmlSerializer)this.target).attribute("", "r", ref);
    ((XmlSerializer)this.target).attribute("", "t", "s");
    ((XmlSerializer)this.target).attribute("", "s", "2");
    ((XmlSerializer)this.target).startTag("", "v");
    String stringIndex = String.valueOf(index);
    ((XmlSerializer)this.target).text(stringIndex);
    ((XmlSerializer)this.target).endTag("", "v");
    ((XmlSerializer)this.target).endTag("", "c");
  }

  /**
   * Writes a numeric cell with style index 2 in the given column.
   */
  public void writeDoubleCell(String columnLetter, double value) throws IOException {
    String ref = columnLetter + this.row;
    ((XmlSerializer)this.target).startTag("", "c");
    ((XmlSerializer)this.target).attribute("", "r", ref);
    ((XmlSerializer)this.target).attribute("", "s", "2");
    ((XmlSerializer)this.target).startTag("", "v");
    // Locale.US keeps the decimal separator a period whatever the device locale; the value is
    // rounded to two places, so 3.14159 becomes "3.14".
    String formattedValue = String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(value)});
    ((XmlSerializer)this.target).text(formattedValue);
    ((XmlSerializer)this.target).endTag("", "v");
    ((XmlSerializer)this.target).endTag("", "c");
  }
}
