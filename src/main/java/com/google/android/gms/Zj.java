/*
 * Empty final class with no members or behaviour.
 */
package com.google.android.gms;

public final class Zj {
}
