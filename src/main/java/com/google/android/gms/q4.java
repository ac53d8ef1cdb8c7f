package com.google.android.gms;

import at.markushi.expensemanager.util.cycle.Cycle;

/**
 * Event: a cycle was chosen in the SetCycleDialog.
 */
public final class q4 {
    public Cycle aux;
}
