/*
 * Empty interface that extends Kotlin's Function type and adds no methods.
 */
package com.google.android.gms;

import kotlin.Function;

public interface f9 extends Function {
}
