/*
 * Implements on with an aux that always returns true and an Aux that does nothing.
 */
package com.google.android.gms;

public final class qn implements on {

	@Override
	public final boolean aux() {

		return true;

	}

	@Override
	public final void Aux() {

	}

}
