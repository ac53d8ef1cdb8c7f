/*
 * Empty marker interface that declares no methods.
 */
package com.google.android.gms;

public interface Marker2 {
}
