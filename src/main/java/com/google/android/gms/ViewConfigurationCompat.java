/*
 * Returns a vertical scroll factor for a ViewConfiguration. On SDK 25 it calls
 * getScaledScrollFactor, found by reflection. On other SDKs, or if the lookup or call fails, it
 * resolves a theme dimension attribute in pixels, and returns 0 when the attribute is missing.
 */
package com.google.android.gms;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class ViewConfigurationCompat {
    public static final Method scaledScrollFactorMethod;

    static {
        // The reflective lookup runs once, at class load and only on SDK 25; any failure leaves
        // the method null so callers fall back.
        Method method = null;
        if (Build.VERSION.SDK_INT == 25) {
            try {
                method = ViewConfiguration.class.getDeclaredMethod("getScaledScrollFactor", new Class[0]);
            } catch (Exception e) {
            }
        }
        scaledScrollFactorMethod = method;
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration, Context context) {
        // On SDK 26 and later the method was never looked up and is null, so the theme path is
        // taken despite the version check passing.
        if (Build.VERSION.SDK_INT >= 25 && scaledScrollFactorMethod != null) {
            try {
                // The Integer result is widened to float, so 64 becomes 64.0f. An exception from
                // invoke or the cast falls through to the theme path.
                return (float) ((Integer) scaledScrollFactorMethod.invoke(viewConfiguration, new Object[0])).intValue();
            } catch (Exception e) {
            }
        }
        TypedValue outValue = new TypedValue();
        // android.R.attr.listPreferredItemHeight
        if (context.getTheme().resolveAttribute(16842829, outValue, true)) {
            // getDimension scales the attribute by the display metrics, so a dp value comes back
            // in pixels.
            return outValue.getDimension(context.getResources().getDisplayMetrics());
        }
        return 0.0f;
    }
}
