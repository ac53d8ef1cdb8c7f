/*
 * Abstract comparator base whose subclasses supply compare, the two boolean checks and AUx. aUx
 * returns null unless overridden.
 */
package com.google.android.gms;

import java.util.Comparator;

public abstract class qm implements Comparator, Sd {

	@Override
	public abstract int compare(final Object obj1, final Object obj2);

	public Object aUx(final Object msg1, final Object msg2) {

		return null;

	}

	public abstract boolean Aux(final Object obj1, final Object obj2);

	public abstract boolean aux(final Object obj1, final Object obj2);

	public abstract void AUx(final int position, final int count);

	/**
	 * Forwards the range to AUx and ignores the payload object.
	 */
	@Override
	public void coN(int position, int count, final Object obj) {

		AUx(position, count);

	}

}
