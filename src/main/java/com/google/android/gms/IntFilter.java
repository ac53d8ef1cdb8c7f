/*
 * A single-method test on an int value, usable as a lambda.
 */
package com.google.android.gms;

public interface IntFilter {
    boolean accepts(int value);
}
