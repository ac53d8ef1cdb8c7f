/*
 * Declares an empty interface whose only role is to extend Kotlin's Function marker type.
 */
package com.google.android.gms;

import kotlin.Function;

public interface l9 extends Function
{
}
