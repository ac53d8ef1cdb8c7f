/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.google.android.gms;

public abstract class W2 {}
