/*
 * Declares an empty interface with no methods, serving only as a type marker.
 */
package com.google.android.gms;

public interface CacheMarker {
}
