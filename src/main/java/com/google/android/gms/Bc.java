/*
 * Serializes a Date into an Op writer as a timestamp string with milliseconds and a literal Z
 * suffix.
 */
package com.google.android.gms;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class Bc implements Np {

    public static final SimpleDateFormat aux;

    static {
        aux = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Fixed to UTC so that the literal 'Z' suffix matches the formatted time, whatever the
        // device's zone.
        aux.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void aux(Object value, Object writer) throws IOException {
        // value must be a Date and writer must be an Op; otherwise the cast throws
        // ClassCastException.
        Date date = (Date) value;
        ((Op) writer).Aux(aux.format(date));
    }
}
