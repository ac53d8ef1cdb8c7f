/*
 * Final subclass that passes its source to BaseParserAdapter and adds nothing.
 */
package com.google.android.gms;

public final class ParserAdapter extends BaseParserAdapter {
	public ParserAdapter(ParserSource source) {
		super(source);
	}
}
