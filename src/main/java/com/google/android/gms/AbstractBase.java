/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.google.android.gms;

public abstract class AbstractBase {
}
