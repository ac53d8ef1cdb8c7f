package com.google.android.gms;

import kotlin.Function;

/**
 * Extends the Kotlin Function type without adding members.
 */
public interface LambdaFunction extends Function {
}
