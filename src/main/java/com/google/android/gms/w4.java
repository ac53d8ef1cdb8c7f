/*
 * Declares no members, so it carries no state or behaviour.
 */
package com.google.android.gms;

public final class w4 {
}
