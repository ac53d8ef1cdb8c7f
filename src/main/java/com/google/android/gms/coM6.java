package com.google.android.gms;

import android.view.MenuInflater;
import android.view.View;

/**
 * Abstract base with a flag and an attached object. Case 0 of coM4 calls aux() on an instance of
 * it when clicked.
 */
public abstract class coM6 {
    public boolean AUx;
    public Object aUx;

    public abstract CharSequence AUX();

    public abstract View AUx();

    public abstract MenuInflater AuX();

    public abstract void CON(boolean value);

    public abstract void COn(int value);

    public abstract void CoN(int value);

    public abstract boolean Con();

    public abstract CharSequence aUX();

    public abstract Se auX();

    public abstract void aux();

    public abstract void cON(CharSequence text);

    public abstract void cOn(View view);

    public abstract void coN(CharSequence text);

    public abstract void con();
}
