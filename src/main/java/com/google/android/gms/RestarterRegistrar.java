/*
 * Appends an entry for this instance, under the saved-state restarter key, to the tail of a
 * LinkedEntryMap reached through the helper's view. It throws rather than replace the entry when
 * the key already holds a non-null value.
 */
package com.google.android.gms;

import java.util.LinkedHashSet;

public final class RestarterRegistrar {
    public final LinkedHashSet restorerSet = new LinkedHashSet<>();

    // Registers this instance under the restarter key unless one is already present.
    public RestarterRegistrar(CompoundButtonHelper compoundButtonHelper) {
        LinkedEntryMap map = (LinkedEntryMap) compoundButtonHelper.view;
        LinkedEntry existing = map.findEntry("androidx.savedstate.Restarter");
        Object previous;
        if (existing != null) {
            previous = existing.value;
        } else {
            LinkedEntry entry = new LinkedEntry("androidx.savedstate.Restarter", this);
            map.size++;
            LinkedEntry last = map.end;
            if (last == null) {
                map.start = entry;
                map.end = entry;
            } else {
                last.next = entry;
                entry.previous = last;
                map.end = entry;
            }
            previous = null;
        }
        // An existing entry with a null value passes without throwing and is left as it is, so
        // nothing is added in that case.
        if ((RestarterRegistrar) previous != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }
}
