/*
 * Marker interface extending Android's IInterface, declaring no methods.
 */
package com.google.android.gms;

import android.os.IInterface;

public interface Db extends IInterface {
}
