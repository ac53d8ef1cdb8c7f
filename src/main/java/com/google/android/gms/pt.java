package com.google.android.gms;

import android.os.IInterface;

/**
 * Marker interface extending IInterface, declaring no methods of its own.
 */
public interface pt extends IInterface {
}
