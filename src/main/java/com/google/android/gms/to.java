package com.google.android.gms;

import java.io.Serializable;

/**
 * Display options of a TransactionListFragment.
 */
public final class to implements Serializable {
    /** Show each row's category icon. */
    public boolean aUx = true;
}
