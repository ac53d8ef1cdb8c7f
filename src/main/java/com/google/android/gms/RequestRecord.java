/*
 * Mutable record of a code, a target and a timestamp. The no-argument constructor leaves code and
 * timestamp at zero and target null.
 */
package com.google.android.gms;

import java.net.URL;

public final class RequestRecord {
    public int code;
    public long timestamp;
    public Object target;

    public RequestRecord(int code, URL target, long timestamp) {
        this.code = code;
        this.target = target;
        this.timestamp = timestamp;
    }

    public RequestRecord() {
    }
}
