/*
 * Key for a reflective Type: the type is normalized once, its raw class derived, and its hash
 * cached. equals and toString delegate to i1 helpers on the normalized type.
 */
package com.google.android.gms;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeKey {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeKey(final Type type) {
        // A null type throws NullPointerException before normalization.
        this.type = i1.aux(Objects.requireNonNull(type));
        this.rawType = i1.cON(this.type);
        // Cached so repeated hashing does not recompute it from the normalized type.
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof TypeKey && i1.cOn(this.type, ((TypeKey)o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return i1.pRN(this.type);
    }
}
