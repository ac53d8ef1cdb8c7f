/*
 * Declares one callback that takes a long time value.
 */
package com.google.android.gms;

public interface qi {

	public void AuX(long time);

}
