/*
 * Declares an empty abstract class with no members, usable only as a common supertype.
 */
package com.google.android.gms;

public abstract class AbstractMarker {
}
