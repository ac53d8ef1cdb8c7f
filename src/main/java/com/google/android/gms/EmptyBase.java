/*
 * Memberless abstract class; it cannot be instantiated and adds nothing to subclasses.
 */
package com.google.android.gms;

public abstract class EmptyBase {
}
