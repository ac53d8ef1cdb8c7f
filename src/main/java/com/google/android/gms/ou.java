/*
 * Declares an interface that extends IInterface and adds no methods.
 */
package com.google.android.gms;

import android.os.IInterface;

public interface ou extends IInterface {
}
