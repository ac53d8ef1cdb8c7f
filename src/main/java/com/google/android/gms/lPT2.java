/*
 * Forwards the Qo callbacks cOM4 and COM4 to start and stop on a held Animatable; the kind chosen
 * at construction decides whether it is called directly or through lPT3.
 */
package com.google.android.gms;

import android.graphics.drawable.Animatable;

public final class lPT2 extends Qo
{
	public final int nUl;

	public final Animatable NUl;

	public lPT2(final Animatable animatable, final int kind)
	{
		this.nUl = kind;
		this.NUl = animatable;
	}

	// Kind 0 drives the animatable directly; any other kind treats it as an lPT3
	@Override
	public final void COM4()
	{
		switch (nUl)
		{
			case 0:
				NUl.stop();
				break;
			default:
				// Throws ClassCastException if a nonzero kind was given an animatable that is not
				// an lPT3.
				final lPT3 wrapper = ((lPT3) NUl);
				wrapper.stop();
				break;
		}
	}

	@Override
	public final void cOM4()
	{
		switch (nUl)
		{
			case 0:
				NUl.start();
				break;
			default:
				final lPT3 wrapper = ((lPT3) NUl);
				wrapper.start();
				break;
		}
	}
}
