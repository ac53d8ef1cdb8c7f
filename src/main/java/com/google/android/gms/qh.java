/*
 * Maps a kn subscriber to a new uh wrapping it, after first calling aUx on the stored delegate.
 */
package com.google.android.gms;

public final class qh implements Dg {
	public final Com4 aUx;

	public qh(k1 delegate) {
		this.aUx = delegate;
	}

	 @Override public final Object Aux_3(Object msg) {
		final kn subscriber = (kn) msg;
		aUx.aUx();
		return new uh(subscriber, subscriber);
	}
}
