/*
 * Abstract base that gives each subclass a fresh HashMap and an insertion-ordered LinkedHashSet,
 * plus one abstract aux method.
 */
package com.google.android.gms;

import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class qq {

	public final HashMap aux;
	public final LinkedHashSet Aux;

	public qq() {

		aux = new HashMap<>();
		Aux = new LinkedHashSet<>();

	}

	public abstract void aux();

}
