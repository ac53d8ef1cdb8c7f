/*
 * Declares an empty interface with no methods for other types to implement.
 */
package com.google.android.gms;

public interface Callback3 {
}
