/*
 * Reads and writes a string list in a Bundle under the key held in aux, building on ft with a name
 * and two collections passed through unchanged.
 */
package com.google.android.gms;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

public final class wx extends ft {
    @Override
    public final Object Aux(Bundle bundle) {
        return bundle.getStringArrayList(this.aux);
    }

    @Override
    public final void aux(Bundle bundle, Object obj) {
        // The value is copied into a new ArrayList because the Bundle call takes that type; a
        // value that is not a Collection fails the cast.
        bundle.putStringArrayList(this.aux, new ArrayList((Collection) obj));
    }

    public wx(String str, Collection collection, Collection collection2) {
        super(str, collection, collection2);
    }
}
