/*
 * Marker interface that extends Kotlin's Function type and adds no members.
 */
package com.google.android.gms;

import kotlin.Function;

public interface Lambda extends Function {
}
