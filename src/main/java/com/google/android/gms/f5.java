/*
 * Empty interface that declares no methods.
 */
package com.google.android.gms;

public interface f5 {
}
