package com.google.android.gms;

import android.view.KeyEvent;

/**
 * Declares one method taking a KeyEvent and returning a boolean.
 */
public interface Wc
{
    boolean Aux(KeyEvent event);
}
