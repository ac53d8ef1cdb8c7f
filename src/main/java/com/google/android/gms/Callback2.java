/*
 * Declares nothing of its own beyond extending Kotlin's Function.
 */
package com.google.android.gms;

import kotlin.Function;

public interface Callback2 extends Function {

}
