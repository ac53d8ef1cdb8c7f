/*
 * Margin layout parameters extended with an anchor, an inset rectangle and two flags. Each
 * constructor only forwards to a MarginLayoutParams constructor, so the extra fields start at
 * their defaults.
 */
package com.google.android.gms;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
	public ViewHolder anchor;
	public final Rect insetsRect = new Rect();
	public boolean insetEnabled = true;
	public boolean dodged = false;

	public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CoordinatorLayoutParams(int width, int height) {
		super(width, height);
	}

	public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}

	public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
		super(p);
	}

	public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
		// The cast picks the plain LayoutParams constructor, so only width and height are taken
		// from source; its margins, anchor, insets and flags are not carried over.
		super((ViewGroup.LayoutParams) source);
	}
}
