/*
 * Subclass of vw that adds nothing beyond a constructor forwarding its string.
 */
package com.google.android.gms;

public final class ww extends vw {
    public ww(String str) {
        super(str);
    }
}
