/*
 * Enum with a single constant, IGNORE_CASE, and no other members.
 */
package com.google.android.gms;

public enum x9 {
    IGNORE_CASE;

    private x9() {
    }
}
