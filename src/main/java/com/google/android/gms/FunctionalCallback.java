/*
 * Marker interface that extends kotlin's Function without adding members.
 */
package com.google.android.gms;

import kotlin.Function;

public interface FunctionalCallback extends Function {
}
