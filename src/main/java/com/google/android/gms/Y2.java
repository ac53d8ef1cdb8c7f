/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.google.android.gms;

public interface Y2 {}
