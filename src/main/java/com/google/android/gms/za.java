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
    /** Bumped on every collapse so that a load started earlier drops its rows. */
    private int generation;

    /** Collapses the group: drops its rows and cancels a running load. */
    public final void aux() {
        synchronized (this) {
            generation++;
            aux = 0;
            Aux = false;
            if (aUx != null && !aUx.isClosed()) {
                aUx.close();
            }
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
        int started;
        synchronized (this) {
            started = generation;
        }
        database.ensureOpen();
        Cursor cursor = database.database.query("TransactionItem", null, where,
                new String[]{String.valueOf(auX.from), String.valueOf(auX.to)}, null, null, "timestamp desc");
        synchronized (this) {
            if (started != generation) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            if (aUx != null && aUx != cursor && !aUx.isClosed()) {
                aUx.close();
            }
            aUx = cursor;
            if (aUx != null && !aUx.isClosed()) {
                aux = aUx.getCount();
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof za && ((za) object).auX.from == auX.from;
    }
}
