/*
 * Declares no members; it only narrows kotlin.Function to this named type.
 */
package com.google.android.gms;

import kotlin.Function;

public interface X8 extends Function {
}
