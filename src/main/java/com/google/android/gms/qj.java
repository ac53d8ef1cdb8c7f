/*
 * Immutable holder whose int type field decides how its methods read the stored value and source.
 * For type 0, AUX treats the value as a name and looks it up through Ne.aux. Other types cast the
 * value straight to Ne. AuX returns the timestamp for every type.
 */
package com.google.android.gms;

public final class qj extends Ak {

	public final int AUx;
	public final Object AuX;
	public final long auX;
	public final v1 aUX;

	public qj(final Object value, final long timestamp, final v1 source, final int type) {
		this.AUx = type;
		this.AuX = value;
		this.auX = timestamp;
		this.aUX = source;
	}

	@Override
	public final Ne AUX() {

		switch (AUx) {

		case 0:
			Ne result;
			String name = (String) AuX;

			// A null name or one that Ne.aux rejects with IllegalArgumentException yields null
			// instead of an exception.
			if (name == null) { 
				result = null; 
			} else {
				try {
					result = Ne.aux(name);
				} catch (IllegalArgumentException e) {
					result = null;
				}
			}

			return result;

		default:
			return (Ne) AuX;

		}

	}

	@Override
	public final long AuX() {

		switch (AUx) {

		case 0:
			return auX;

		default:
			return auX;

		}

	}

	@Override
	public final v1 con() {

		switch (AUx) {

		case 0:
			return (v1) (lj) aUX;

		default:
			return (v1) (t1) aUX;

		}

	}

}
