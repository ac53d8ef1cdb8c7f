/*
 * Value type whose instances are all interchangeable: equals accepts any DecimalStyle and hashCode
 * is fixed at 182 to match, while INSTANCE is the shared one.
 */
package com.google.android.gms;

import java.util.concurrent.ConcurrentHashMap;

public final class DecimalStyle {
    public static final DecimalStyle INSTANCE = new DecimalStyle();

    static {
        new ConcurrentHashMap<>(16, 0.75f, 2);
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DecimalStyle);
    }

    public final int hashCode() {
        return 182;
    }

    public final String toString() {
        return "DecimalStyle[0+-.]";
    }
}
