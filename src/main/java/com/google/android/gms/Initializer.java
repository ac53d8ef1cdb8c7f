/*
 * Subclasses supply onInit, while every subclass shares one static flag, starting false, and one
 * static reference slot, starting empty.
 */
package com.google.android.gms;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Initializer {
	public static final AtomicBoolean initialized = new AtomicBoolean(false);
	public static final AtomicReference pendingError = new AtomicReference();

	public abstract void onInit();
}
