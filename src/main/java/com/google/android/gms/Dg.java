/*
 * Interface extending S8 that declares no members of its own.
 */
package com.google.android.gms;

public interface Dg
        extends S8
{
}
