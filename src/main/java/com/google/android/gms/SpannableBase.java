/*
 * Abstract Spannable with only a public no-argument constructor; subclasses supply the Spannable
 * methods.
 */
package com.google.android.gms;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {

    public SpannableBase() {
    }
}
