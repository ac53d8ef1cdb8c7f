/*
 * Pairs a long timestamp with a Reading payload, both held in final fields.
 */
package com.google.android.gms;

public final class TimedValue2 {

    public final long timestamp;
    public final Reading payload;

    public TimedValue2(long timestamp, Reading info) {
        this.timestamp = timestamp;
        this.payload = info;
    }

}
