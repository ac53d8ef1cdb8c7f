/*
 * Final class with no members, used only as a distinct type.
 */
package com.google.android.gms;

public final class EmptyPlaceholder { }
