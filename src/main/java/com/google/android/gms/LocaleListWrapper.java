/*
 * Wraps a LocaleListImpl and forwards equality, hashing and text form to it, so two wrappers are
 * equal exactly when their wrapped lists are. The static initializer takes the ApiCompat path on
 * SDK_INT 24 or higher and LegacyLocaleList below that, both for an empty locale array.
 */
package com.google.android.gms;

import android.os.Build;

import java.util.Locale;

public final class LocaleListWrapper {
    public static final int DEFAULT_FLAGS;
    public final LocaleListImpl mImpl;

    static {
        DEFAULT_FLAGS = 0;
        Locale[] localeArray = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            ApiCompat.createLocaleList(localeArray);
        } else {
            new LegacyLocaleList(localeArray);
        }
    }

    public LocaleListWrapper(LocaleListImpl impl) {
        this.mImpl = impl;
    }

    public final boolean equals(Object object) {
        // mImpl must be non-null, since equals, hashCode and toString call it directly.
        return object instanceof LocaleListWrapper && this.mImpl.equals(((LocaleListWrapper)object).mImpl);
    }

    public final int hashCode() {
        return this.mImpl.hashCode();
    }

    public final String toString() {
        return this.mImpl.toString();
    }
}
