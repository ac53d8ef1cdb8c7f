/*
 * Marker interface that declares no methods at all.
 */
package com.google.android.gms;

public interface Flag {
}
