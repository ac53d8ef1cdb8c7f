/*
 * Three fixed modes, declared in the order SYNCHRONIZED, PUBLICATION, NONE.
 */
package com.google.android.gms;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;
}
