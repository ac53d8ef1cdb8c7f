/*
 * Writes a time range object as two fields, startMs then endMs, through an encoder context. The
 * field descriptors are built once in the static initializer, each tagged through a one-entry map
 * keyed by Ii.class. A single shared instance is exposed as INSTANCE.
 */
package com.google.android.gms;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class TimeRangeSerializer implements xg {

    public static final TimeRangeSerializer INSTANCE;
    public static final C7 START_MS_FIELD;
    public static final C7 END_MS_FIELD;

    static {
        INSTANCE = new TimeRangeSerializer();
        // Each descriptor gets its own copied, unmodifiable property map; startMs uses new B(1)
        // and endMs new B(2).
        final B startMsTag = new B(1);
        final HashMap startMsProperties = new HashMap<>();
        startMsProperties.put(Ii.class, startMsTag);
        START_MS_FIELD = new C7("startMs", Collections.unmodifiableMap(new HashMap<>(startMsProperties)));
        final B endMsTag = new B(2);
        final HashMap endMsProperties = new HashMap<>();
        endMsProperties.put(Ii.class, endMsTag);
        END_MS_FIELD = new C7("endMs", Collections.unmodifiableMap(new HashMap<>(endMsProperties)));
    }

    @Override
    public final void aux(final Object o, final Object o2) throws IOException {
        final Un timeRange = (Un)o;
        final yg encoderContext = (yg)o2;
        // Casting fails with ClassCastException for other types; start is written before end.
        encoderContext.AUx(TimeRangeSerializer.START_MS_FIELD, timeRange.aux);
        encoderContext.AUx(TimeRangeSerializer.END_MS_FIELD, timeRange.Aux);
    }
}
