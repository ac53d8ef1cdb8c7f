/*
 * Type adapter whose behaviour depends on kind. Kind 0 wraps the incoming JsonReader in a
 * ReaderDelegate, registers an AppBridge built around that delegate with the reader, and returns
 * the delegate. Every other kind returns the reader unchanged. getType returns the stored type for
 * all kinds.
 */
package com.google.android.gms;

import java.lang.reflect.Type;

public final class DelegatingConverter2
implements TypeAdapter2 {
    public final Type type;
    public final int kind;

    public DelegatingConverter2(int n, Type type) {
        this.kind = n;
        this.type = type;
    }

    @Override
    public final Object convert(JsonReader jsonReader) {
        switch (this.kind) {
            default: {
                return jsonReader;
            }
            case 0: 
        }
        ReaderDelegate readerDelegate = new ReaderDelegate(jsonReader, 0);
        jsonReader.registerBridge(new AppBridge(readerDelegate));
        return readerDelegate;
    }

    @Override
    public final Type getType() {
        switch (this.kind) {
            default: {
                return this.type;
            }
            case 0: 
        }
        return this.type;
    }
}
