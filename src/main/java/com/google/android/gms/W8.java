/*
 * Extends kotlin.Function as a marker, adding no methods of its own.
 */
package com.google.android.gms;

import kotlin.Function;

public interface W8 extends Function
{
}
