/*
 * Resolves theme attributes into colors and color state lists for views. Each lookup writes the
 * attribute into one shared static single-element array before calling obtainStyledAttributes and
 * recycles the TypedArray in a finally block. getDisabledColor prefers the disabled state of a
 * stateful list and otherwise fades the plain color by the theme's disabledAlpha. A per-thread
 * TypedValue is reused for that lookup.
 */
package com.google.android.gms;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColors {
    public static final int[] DISABLED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    public static final ThreadLocal<TypedValue> tempTypedValue;
    /**
     * Reused by every lookup instead of allocating a new attribute array; its content is
     * overwritten on each call.
     */
    public static final int[] singleStateHolder;

    static {
        tempTypedValue = new ThreadLocal();
        DISABLED_STATE_SET = new int[]{-16842910};
        FOCUSED_STATE_SET = new int[]{16842908};
        PRESSED_STATE_SET = new int[]{16842919};
        CHECKED_STATE_SET = new int[]{16842912};
        EMPTY_STATE_SET = new int[0];
        singleStateHolder = new int[1];
    }

    public static ColorStateList resolveColorStateList(Context context, int att) {
        ThemeColors.singleStateHolder[0] = att;
        TypedArray a = context.obtainStyledAttributes((AttributeSet) null, ThemeColors.singleStateHolder);
        try {
            ColorStateList result;
            if (a.hasValue(0)) {
                int resourceId = a.getResourceId(0, 0);
                // A resource id of 0 or a null result from lPt9.Aux falls through to the
                // TypedArray's own list, which can be null when the attribute has no value.
                if (resourceId != 0 && (result = lPt9.Aux(context, resourceId)) != null) {
                    return result;
                }
            }
            return a.getColorStateList(0);
        }
        finally {
            a.recycle();
        }
    }

    // Disabled-state color of the attribute, or its plain color scaled by the theme's disabledAlpha
    public static int getDisabledColor(Context context, int attr) {
        ColorStateList resolve = ThemeColors.resolveColorStateList(context, attr);
        // For a stateful list the disabled-state color is returned, with the default color when no
        // state matches.
        if (resolve != null && resolve.isStateful()) {
            return resolve.getColorForState(ThemeColors.DISABLED_STATE_SET, resolve.getDefaultColor());
        }

        // One TypedValue per thread, created lazily on first use and reused afterwards.
        ThreadLocal<TypedValue> threadLocal = ThemeColors.tempTypedValue;
        TypedValue obj = threadLocal.get();
        if(obj == null) {
            obj = new TypedValue();
            threadLocal.set(obj);
        }

        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, obj, true);
        float fResolve = obj.getFloat();
        int themeColor = resolveColor(context, attr);
        // The color's alpha is scaled by disabledAlpha, e.g. alpha 255 with 0.5 gives round(127.5)
        // = 128, and passed with the color to k3.aUx.
        return k3.aUx(themeColor, Math.round(Color.alpha(themeColor) * fResolve));
    }

    public static int resolveColor(Context context, int attr) {
        ThemeColors.singleStateHolder[0] = attr;
        TypedArray a = context.obtainStyledAttributes((AttributeSet) null, ThemeColors.singleStateHolder);
        try {
            // An attribute with no value resolves to 0.
            return a.getColor(0, 0);
        }
        finally {
            a.recycle();
        }
    }

    public static void checkAppCompatTheme(final View view, final Context context) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(jj.Con);
        try {
            // Only reports through the ThemeUtils tag when the entry at index 115 of jj.Con is
            // missing; the view keeps being built either way.
            if (!obtainStyledAttributes.hasValue(115)) {
                io.sentry.android.core.COm1.aUx("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
