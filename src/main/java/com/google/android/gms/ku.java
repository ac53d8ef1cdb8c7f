/*
 * Merges the entries of the second ju into the first and returns the map that was written to, or
 * the first map unchanged when the second is empty.
 */
package com.google.android.gms;

public final class ku {
    public static final ju aux(Object data, Object value) {
        ju mutableMap = (ju) data;
        ju mutableMap2 = (ju) value;
        if (!mutableMap2.isEmpty()) {
            // When the target's aUx flag is off, writing goes to a fresh ju (empty, or built from
            // the target) instead of the map passed in, and a non-empty copy gets the flag set.
            if (!mutableMap.aUx) {
                if (mutableMap.isEmpty()) {
                    mutableMap = new ju();
                } else {
                    mutableMap = new ju(mutableMap);
                    mutableMap.aUx = true;
                }
            }
            mutableMap.Aux();
            mutableMap.putAll(mutableMap2);
        }
        return mutableMap;
    }
}
