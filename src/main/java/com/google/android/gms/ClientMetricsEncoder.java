/*
 * Encodes a TimedValue2 into an EncoderContext as two proto fields: tag 1, named
 * eventsDroppedCount, from its timestamp, and tag 3, named reason, from its payload. The static
 * block builds each FieldInfo with an unmodifiable map from ProtoField.class to its FieldTag.
 * encode only casts its two arguments and adds both fields.
 */
package com.google.android.gms;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class  ClientMetricsEncoder implements ManagedDisposable {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldInfo EVENTS_DROPPED_COUNT;
    public static final FieldInfo REASON;

    static {
        FieldTag eventsDroppedCountTag = new FieldTag(1);
        HashMap map = new HashMap<>();
        map.put(ProtoField.class, eventsDroppedCountTag);
        // The map is copied before being wrapped, so later puts into map cannot reach the
        // FieldInfo.
        EVENTS_DROPPED_COUNT = new FieldInfo("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(map)));
        FieldTag reasonTag = new FieldTag(3);
        HashMap map1 = new HashMap<>();
        map1.put(ProtoField.class, reasonTag);
        REASON = new FieldInfo("reason", Collections.unmodifiableMap(new HashMap<>(map1)));
    }


    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimedValue2 logSourceMetrics = (TimedValue2) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        objectEncoderContext.addValue(EVENTS_DROPPED_COUNT, logSourceMetrics.timestamp);
        objectEncoderContext.addObject(REASON, logSourceMetrics.payload);
    }
}
