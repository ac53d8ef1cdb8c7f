/*
 * TypeAdapter that forwards every read and write to the delegate field, which may be assigned
 * after construction. Until delegate is set, both methods throw IllegalStateException, so it must
 * be assigned before first use.
 */
package com.google.android.gms;

public final class DelegatingTypeAdapter extends TypeAdapter {

    public TypeAdapter delegate;

    @Override
    public final Object read(JsonReader reader) {
        if (delegate != null) {
            return delegate.read(reader);
        }
        throw new IllegalStateException();
    }

    @Override
    public final void write(JsonWriter2 jw, Object value) {
        if (delegate != null) {
            delegate.write(jw, value);
        } else {
            throw new IllegalStateException();
        }
    }

}
