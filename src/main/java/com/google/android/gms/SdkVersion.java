/*
 * Reads the platform SDK level once at class load through reflection. sdkInt stays null when the
 * lookup fails, when the field is not an Integer, or when the value is not positive.
 */
package com.google.android.gms;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    // Read reflectively so the class also loads where android.os.Build is missing.
    static {
        Integer none = null;
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            } else {
                value = null;
            }
        } catch (Throwable e) {
            value = null;
        }
        sdkInt = value != null && value.intValue() > 0 ? value : none;
    }
}
