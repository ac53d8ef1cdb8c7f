/*
 * Final subclass of DebugFlags that declares no members of its own.
 */
package com.google.android.gms;

public final class ExtendedStub extends DebugFlags {
}
