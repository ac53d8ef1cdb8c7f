/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.google.android.gms;

public interface ValueMarker {}
