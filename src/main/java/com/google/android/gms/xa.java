/*
 * Interface that declares no members and adds no behaviour.
 */
package com.google.android.gms;

public interface xa {
}
