/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.google.android.gms;

public interface Marker {
}
