package com.google.android.gms;

import android.database.Cursor;

import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import rx.Subscription;

/**
 * One period group of the history list: its totals, its span, and the rows loaded while it is
 * expanded. Groups are equal when their spans start on the same day.
 */
public final class za {
    /** Number of loaded transaction rows, 0 while collapsed. */
    public int aux;
    /** Expanded. */
    public boolean Aux;
    /** The loaded rows; written by Aux(), which may run off the main thread. */
    public volatile Cursor aUx;
    public TimeSpanData AUx;
    public TimeSpan auX;
    /** A load that is still running. */
    public Subscription AuX;

    /** Collapses the group: drops its rows and cancels a running load. */
    public final void aux() {
        aux = 0;
        Aux = false;
        if (aUx != null && !aUx.isClosed()) {
            aUx.close();
            aUx = null;
        }
        if (AuX != null) {
            AuX.unsubscribe();
            AuX = null;
        }
    }

    /** Loads the group's visible entries, newest first; filter is a SQL condition. */
    public final void Aux(AppDatabase database, String filter) {
        String where = "visible = 1 AND type = 0 AND dayId >= ? AND dayId <= ? AND " + filter;
        database.ensureOpen();
        aUx = database.database.query("TransactionItem", null, where,
                new String[]{String.valueOf(auX.from), String.valueOf(auX.to)}, null, null, "timestamp desc");
        if (aUx != null && !aUx.isClosed()) {
            aux = aUx.getCount();
        }
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof za && ((za) object).auX.from == auX.from;
    }
}
