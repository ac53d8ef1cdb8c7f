/*
 * Declares an abstract class with no members of its own.
 */
package com.google.android.gms;

public abstract class ox {
}
