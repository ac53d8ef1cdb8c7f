/*
 * Tees every write to the wrapped stream and to a LoggerStream built from a Logger and a level.
 * The nested holder code is a tagged union in which kind decides what target, extra and row mean:
 * 1 is a gradient shader or selector colors, 2 a log tag with prefix and threshold, 3 a streaming
 * writer logged through LoggingOutputStream, 4 a failure with a sink, and 5 a parsed status line.
 * Static factories build kind 5 from status-line text and kind 1 from color XML. Each instance
 * method assumes the kind it was built for.
 */
package com.google.android.gms;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;
import android.util.Log;

public final class LoggingOutputStream
extends FilterOutputStream {
    public final LoggerStream handler;

    public LoggingOutputStream(OutputStream outputStream, Logger logger, int level) {
        super(outputStream);
        this.handler = new LoggerStream(logger, level);
    }

    /**
     * The logging side is closed first; FilterOutputStream.close then flushes and closes the
     * wrapped stream.
     */
    @Override
    public final void close() throws IOException {
        this.handler.close();
        super.close();
    }

    /**
     * The real stream is written first, so a byte whose write throws is never logged.
     */
    @Override
    public final void write(int byteBuffer) throws IOException {
        this.out.write(byteBuffer);
        this.handler.write(byteBuffer);
    }

    /**
     * Replaces FilterOutputStream's per-byte loop by passing the whole range to the wrapped stream
     * in one call, then logs the same range.
     */
    @Override
    public final void write(byte[] buffer, int byteBuffer, int length) throws IOException {
        this.out.write(buffer, byteBuffer, length);
        this.handler.write(buffer, byteBuffer, length);
    }

    // Moved verbatim from ComplexHolder (its library parts, merged there by R8: OkHttp StatusLine,
    // androidx ComplexColorCompat, GmsLogger, google-http-client LoggingStreamingContent); the
    // XLSX sheet writer stays in ComplexHolder.
    static final class ComplexHolderLibraryParts {
  /**
   * Kind 3: target is the writer, extra the Logger and row the level, which is the shape writeTo
   * reads back.
   */
  public ComplexHolder(StreamWriter logS, Logger logger, int level) {
    this.kind = 3;
    Level logLevel = Level.CONFIG;
    this.target = logS;
    this.extra = logger;
    this.row = level;
  }

  public ComplexHolder(String t, String[] tags) {
    this.kind = 2;
    String prefix;
    // The prefix lists the tags in brackets followed by a space, so tags db and ui give "[db,ui]
    // ". No tags give an empty prefix.
    if(tags.length == 0) {
      prefix = "";
    } else {
      StringBuilder tagList = new StringBuilder();
      tagList.append('[');
      for(int i = 0; i < tags.length; i++) {
        String tag = tags[i];
        // A comma is added only when something follows the opening bracket, so leading empty tags
        // produce no separator.
        if(tagList.length() > 1) {
          tagList.append(",");
        }
        tagList.append(tag);
      }
      tagList.append("] ");
      prefix = tagList.toString();
    }
    this.extra = prefix;
    this.target = t;
    String target = (String)this.target;
    // Tags longer than 23 characters are rejected. Otherwise row becomes the lowest level from 2
    // to 7 that Log.isLoggable accepts for the tag, or 8 if none does; logDebug compares against
    // this value.
    if(target.length() <= 23) {
      int loggingLevel = 2;
      while(loggingLevel <= 7) {
        String tag = (String)this.target;
        if(Log.isLoggable(tag, loggingLevel)) {
          break;
        }
        loggingLevel++;
      }
      this.row = loggingLevel;
      return;
    }
    Object[] args = new Object[2];
    String target1 = (String)this.target;
    args[0] = target1;
    args[1] = 23;
    throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
  }

  /**
   * Parses a status line into a kind 5 holder. Every failure, including the checked
   * ProtocolException, is rethrown unchanged through sneakyThrow.
   */
  public static ComplexHolder parseStatusLine(String h) {
    try {
      Protocol protocol = Protocol.HTTP_1_0;
      int codeStart;
      // For lines starting with HTTP/1., the code starts at index 9, and index 8 must hold char
      // 32. For ICY lines the code starts at index 4 and the protocol stays HTTP_1_0.
      if(h.startsWith("HTTP/1.")) {
        codeStart = 9;
        if(h.length() < codeStart || h.charAt(8) != 32) {
          throw new ProtocolException("Unexpected status line: " + h);
        }

        // The character at index 7 minus 48 picks the version: 0 keeps HTTP_1_0, 1 selects
        // HTTP_1_1, and anything else is rejected.
        switch(h.charAt(7) - 48) {
          case 0:
            break;
          case 1:
            protocol = Protocol.HTTP_1_1;
            break;
          default:
            throw new ProtocolException("Unexpected status line: " + h);
        }
      } else if(h.startsWith("ICY ")) {
        codeStart = 4;
      } else {
        throw new ProtocolException("Unexpected status line: " + h);
      }

      // The code is exactly three characters: starting at index 9, it spans indexes 9 to 11, so
      // codeEnd is 12.
      int codeEnd = codeStart + 3;
      if(h.length() < codeEnd) {
        throw new ProtocolException("Unexpected status line: " + h);
      }

      int code;
      try {
        code = Integer.parseInt(h.substring(codeStart, codeEnd));
      } catch (NumberFormatException e) {
        throw new ProtocolException("Unexpected status line: " + h);
      }

      String message = "";
      // Text after the code must be separated by char 32. The message starts one past it, at index
      // 13 for HTTP lines and 8 for ICY lines, and is empty when the line ends at the code.
      if(h.length() > codeEnd) {
        if(h.charAt(codeEnd) != 32) {
          throw new ProtocolException("Unexpected status line: " + h);
        }

        message = h.substring(codeStart + 4);
      }

      return new ComplexHolder(protocol, code, message);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Kind 1: target is the shader, extra the selector's ColorStateList and row a color.
   */
  public ComplexHolder(Shader fillColor, ColorStateList stateSelector, int observer) {
    this.kind = 1;
    this.target = fillColor;
    this.extra = stateSelector;
    this.row = observer;
  }

  /**
   * Kind 5: target is the protocol, row the status code and extra the message text.
   */
  public ComplexHolder(Protocol version, int code, String message) {
    this.kind = 5;
    this.target = version;
    this.row = code;
    this.extra = message;
  }

  /**
   * kind takes the argument directly. For any value other than 7, target and extra alias one
   * five-slot array, so writes through either are visible through both.
   */
  public ComplexHolder(int listeners) {
    this.kind = listeners;
    switch(listeners) {
    case 7:
      return;
    default:
      this.target = new Object[5];
      this.extra = this.target;
    }
  }

  /**
   * Skips to the first event that is 2 or 1; only 2 continues. The root name then decides the
   * holder: gradient becomes a shader holder, and selector becomes a ColorStateList holder whose
   * row is its default color.
   */
  public static ComplexHolder inflateComplexColor(Resources resources, int r, Resources.Theme info) throws IOException, XmlPullParserException {
      XmlPullParser parser = resources.getXml(r);
      AttributeSet attrs = Xml.asAttributeSet(parser);
      int type;
      //we have to do this loop because we need a start tag
      while ((type = parser.next()) != 2 && type != 1) {
      }
      if (type != 2) {
          throw new XmlPullParserException("No start tag found");
      } else {
          String name = parser.getName();
          switch (name) {
              case "gradient":
                  return gradientShader(resources, info, parser, attrs);
              case "selector":
                  ColorStateList csl = InflateSelector.inflate(resources, parser, attrs, info);
                  return new ComplexHolder(null, csl, csl.getDefaultColor());
              default:
                  throw new XmlPullParserException(
                          parser.getPositionDescription()
                                  + ": unsupported complex color tag "
                                  + name);
          }
      }
  }

    private static ComplexHolder gradientShader(Resources resources, Resources.Theme info, XmlPullParser parser, AttributeSet attrs) throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (name.equals("gradient")) {
            int endColor;
            TypedArray a = Logger2.obtainStyledAttributes(
                    resources, info, attrs, StyleableAttributes.ATTRS_GROUP_4);


            // Each attribute is read from the styled array only when it is present in the android
            // namespace; absent ones stay 0.
            float startX = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
                startX = a.getFloat(8, 0);
            }
            float startY = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
                startY = a.getFloat(9, 0);
            }
            float endX = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) {
                endX = a.getFloat(10, 0);
            }
            float endY = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
                endY = a.getFloat(11, 0);
            }
            float centerX = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
                centerX = a.getFloat(3, 0);
            }
            float centerY = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
                centerY = a.getFloat(4, 0);
            }
            TaggedHolder colorItems = null;
            int type = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
                type = a.getInt(2, 0);
            }
            int startColor = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
                startColor = a.getColor(0, 0);
            }
            // Center color presence is tracked separately because 0 is itself a usable color
            // value.
            boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
            endColor = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) {
                endColor = a.getColor(7, 0);
            }
            int centerColor = endColor;
            endColor = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
                endColor = a.getColor(1, 0);
            }
            int tileMode = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
                tileMode = a.getInt(6, 0);
            }
            float radius = 0;
            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) {
                radius = a.getFloat(5, 0);
            }

            // The styled array is recycled before child items are read; each item obtains its own.
            a.recycle();
            // Items are expected one level below the gradient tag.
            int depth = parser.getDepth() + 1;
            ArrayList itemColors = new ArrayList(20);
            ArrayList offsets = new ArrayList(20);

            while (true) {
                while (true) {
                    int innerType = parser.next();
                    int innerDepth;
                    // The loop ends on event 1, or on event 3 at a depth shallower than the items.
                    if (innerType == 1 || ((innerDepth = parser.getDepth()) < depth && innerType == 3)) {
                        // Explicit items override the start, center and end colors. Without items,
                        // two or three colors are used, depending on whether centerColor was
                        // given.
                        if (itemColors.size() > 0) {
                            colorItems = new TaggedHolder(itemColors, offsets);
                        }
                        if (colorItems == null) {
                            if (hasCenterColor) {
                                colorItems = new TaggedHolder(startColor, centerColor, endColor);
                            } else {
                                colorItems = new TaggedHolder(startColor, endColor);
                            }
                        }

                        Shader shader;
                        switch (type) {
                            case 1:
                                // Type 1 builds a RadialGradient and needs a positive
                                // gradientRadius; type 2 builds a SweepGradient, which ignores
                                // tileMode; any other type builds a LinearGradient. tileMode 1
                                // repeats, 2 mirrors, and other values clamp.
                                if (radius <= 0) {
                                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                                }

                                Shader.TileMode shaderTileMode;
                                switch (tileMode) {
                                    case 1:
                                        shaderTileMode = Shader.TileMode.REPEAT;
                                        break;
                                    case 2:
                                        shaderTileMode = Shader.TileMode.MIRROR;
                                        break;
                                    default:
                                        shaderTileMode = Shader.TileMode.CLAMP;
                                }

                                shader = new RadialGradient(centerX, centerY, radius, (int[]) colorItems.first, (float[]) colorItems.second, shaderTileMode);
                                break;
                            case 2:
                                shader = new SweepGradient(centerX, centerY, (int[]) colorItems.first, (float[]) colorItems.second);
                                break;
                            default:
                                Shader.TileMode tileMode1;
                                switch (tileMode) {
                                    case 1:
                                        tileMode1 = Shader.TileMode.REPEAT;
                                        break;
                                    case 2:
                                        tileMode1 = Shader.TileMode.MIRROR;
                                        break;
                                    default:
                                        tileMode1 = Shader.TileMode.CLAMP;
                                }

                                shader = new LinearGradient(startX, startY, endX, endY, (int[]) colorItems.first, (float[]) colorItems.second, tileMode1);
                        }

                        return new ComplexHolder(shader, (ColorStateList) null, 0);
                    }

                    // Each item needs both a color and an offset; the pairs are appended in
                    // document order.
                    if (innerType == 2 && innerDepth <= depth && parser.getName().equals("item")) {
                        TypedArray a1 = Logger2.obtainStyledAttributes(
                                resources, info, attrs, StyleableAttributes.ATTRS_GROUP_5);

                        boolean hasColor = a1.hasValue(0);
                        boolean hasOffset = a1.hasValue(1);
                        if (!hasColor || !hasOffset) {
                            a1.recycle();
                            throw new XmlPullParserException(
                                    parser.getPositionDescription()
                                            + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }

                        int color = a1.getColor(0, 0);
                        float offset = a1.getFloat(1, 0);
                        a1.recycle();
                        itemColors.add(color);
                        offsets.add(offset);
                    }
                }
            }
        } else {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name);
        }
    }

  /**
   * Kind 4: extra holds the failure, target the shared DefaultSink and row Integer.MAX_VALUE.
   */
  public ComplexHolder(Failure failure) {
    kind = 4;
    int flags = Defaults.flags;
    DefaultSink sink = DefaultSink.INSTANCE;
    extra = failure;
    target = sink;
    row = Integer.MAX_VALUE;
  }

  /**
   * Formats with Locale.US only when arguments are given, so a bare pattern containing % is
   * appended literally. extra must hold the kind 2 prefix.
   */
  public String formatWithPrefix(String pattern, Object... args) {
    if(args.length > 0) {
      pattern = String.format(Locale.US, pattern, args);
    }

    return ((String)extra).concat(pattern);
  }

  /**
   * Only kind 5 rebuilds a status line. Any protocol other than HTTP_1_0 prints as HTTP/1.1, and a
   * parsed empty message still leaves a trailing space: code 404 gives "HTTP/1.1 404 ".
   */
  public String toString() {
    switch(this.kind) {
      case 1:
      default:
        return super.toString();
      case 5:
        String message = (String)this.extra;
        StringBuilder builder = new StringBuilder();
        builder.append((Protocol)this.target == Protocol.HTTP_1_0?"HTTP/1.0":"HTTP/1.1");
        builder.append(' ').append(this.row);
        if(message != null) {
          builder.append(' ').append(message);
        }

        return builder.toString();
    }
  }

  /**
   * Shader-backed holders are never stateful. Selector holders defer to their ColorStateList, and
   * a missing one counts as not stateful.
   */
  public boolean hasStatefulColor() {
    if(this.target != null) {
      return false;
    } else {
      Object colors = this.extra;
      return colors == null?false:((ColorStateList)colors).isStateful();
    }
  }

  public void logDebug(String message, Object... args) {
    // Formats and logs only when the level found by the kind 2 constructor is at most 3.
    if(this.row <= 3) {
      Log.d((String)this.target, this.formatWithPrefix(message, args));
    }

  }

  @Override
  public void writeTo(OutputStream output) throws IOException {
    // The writer writes through the tee, so every byte also reaches the logger. The logger side is
    // closed even if writing fails, while output is flushed only on success and is never closed
    // here.
    LoggingOutputStream loggingOutput = new LoggingOutputStream(output, (Logger)this.extra, this.row);
    Sink sink = loggingOutput.handler;

    try {
      ((StreamWriter)this.target).writeTo(loggingOutput);
    } finally {
      sink.close();
    }

    output.flush();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
    }
}
