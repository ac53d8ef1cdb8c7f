/*
 * Animatable float property that keeps a ViewGroup's children alpha in a view tag and applies it
 * to each current child, so the value can be read back later.
 */
package com.google.android.gms;

import android.util.Property;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;

public final class ChildrenAlphaProperty extends Property {
	public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

	public ChildrenAlphaProperty(Class cls, String str) {
		super(cls, str);
	}

	@Override
	public final Object get(Object target) {
		Float f = (Float) ((ViewGroup) target).getTag(R.id.mtrl_internal_children_alpha_tag);
		if (f != null) {
			return f;
		}
		// A group whose tag was never set reads as fully opaque.
		return Float.valueOf(1.0f);
	}

	@Override
	public final void set(Object target, Object value) {
		ViewGroup viewGroup = (ViewGroup) target;
		Float f = (Float) value;
		float floatValue = f.floatValue();
		// The tag is written first so get returns the new value; only children present now get the
		// alpha, and views added later keep their own.
		viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, f);
		int childCount = viewGroup.getChildCount();
		for (int i = 0; i < childCount; i++) {
			viewGroup.getChildAt(i).setAlpha(floatValue);
		}
	}
}
