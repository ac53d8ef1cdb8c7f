/*
 * Value object holding a name, a byte payload and an mi priority. equals and hashCode both cover
 * all three fields, comparing the payload by content, and aux supplies a builder with the priority
 * preset.
 */
package com.google.android.gms;

import android.util.Base64;

import java.util.Arrays;

public final class l0 {
    public final String aux;
    public final byte[] Aux;
    public final mi aUx;

    public l0(String name, byte[] payload, mi priority) {
        this.aux = name;
        this.Aux = payload;
        this.aUx = priority;
    }

    /**
     * Presets mi.DEFAULT so that callers of the h builder may leave the priority unset.
     */
    public static h aux() {
        h builder = new h(5, false);
        builder.AuX = mi.DEFAULT;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof l0) {
            l0 other = (l0) obj;
            if (this.aux.equals(other.aux) && Arrays.equals(this.Aux, other.Aux) && this.aUx.equals(other.aUx)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with the multiplier 1000003, using Arrays.hashCode so that it
        // matches the content-based equals.
        return ((((this.aux.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.Aux)) * 1000003) ^ this.aUx.hashCode();
    }

    @Override
    public final String toString() {
        byte[] bytes = this.Aux;
        // Flag 2 is Base64.NO_WRAP, which keeps the output on one line, and a null payload prints
        // as empty.
        String encoded = bytes == null ? "" : Base64.encodeToString(bytes, 2);
        return vf.COn(new StringBuilder("TransportContext(").append(this.aux).append(", ").append(this.aUx).append(", "), encoded, ")");
    }
}
