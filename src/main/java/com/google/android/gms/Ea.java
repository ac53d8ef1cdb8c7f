package com.google.android.gms;

import java.io.Serializable;

import at.markushi.expensemanager.util.cycle.TimeSpan;

/**
 * State of the home screen, kept across recreation.
 */
public final class Ea implements Serializable {
    /** The time span shown. */
    public TimeSpan aUx;
    /** 2 when income is tracked, else 0. */
    public int auX;
    /** True when income is tracked. */
    public boolean AUx;
}
