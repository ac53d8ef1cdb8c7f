/*
 * Declares an empty interface with no methods.
 */
package com.google.android.gms;

public interface ql {
}
