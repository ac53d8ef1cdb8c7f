/*
 * Supplies the class object of io.sentry.android.replay.capture.AUx through JavaClassProvider. Its
 * text, hash and equality all come from that one class, so any two instances compare equal.
 */
package com.google.android.gms;

public final class CaptureClassRef implements JavaClassProvider {
	@Override
	public final Class getJavaClass() {
		return io.sentry.android.replay.capture.AUx.class;
	}

	@Override
	public final String toString() {
		return io.sentry.android.replay.capture.AUx.class + " (Kotlin reflection is not available)";
	}

	@Override
	public final int hashCode() {
		return io.sentry.android.replay.capture.AUx.class.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		return (other instanceof CaptureClassRef) && getJavaClass().equals(((CaptureClassRef) other).getJavaClass());
	}
}
