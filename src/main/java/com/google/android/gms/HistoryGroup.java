package com.google.android.gms;

import android.database.Cursor;

import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import rx.Subscription;

/**
 * One period group of the history list: its totals, its span, and the rows loaded while it is
 * expanded. Groups are equal when their spans start on the same day.
 */
public final class HistoryGroup {
    /** Number of loaded transaction rows, 0 while collapsed. */
    public int rowCount;
    /** Expanded. */
    public boolean expanded;
    /** The loaded rows; written by load(), which may run off the main thread. */
    public volatile Cursor cursor;
    public TimeSpanData totals;
    public TimeSpan timeSpan;
    /** A load that is still running. */
    public Subscription loading;
    /** Bumped on every collapse so that a load started earlier drops its rows. */
    private int generation;

    /** Collapses the group: drops its rows and cancels a running load. */
    public final void collapse() {
        synchronized (this) {
            generation++;
            rowCount = 0;
            expanded = false;
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            cursor = null;
        }
        if (loading != null) {
            loading.unsubscribe();
            loading = null;
        }
    }

    /** Loads the group's visible entries, newest first; filter is a SQL condition. */
    public final void load(AppDatabase database, String filter) {
        String where = "visible = 1 AND type = 0 AND dayId >= ? AND dayId <= ? AND " + filter;
        int started;
        synchronized (this) {
            started = generation;
        }
        database.ensureOpen();
        Cursor cursor = database.database.query("TransactionItem", null, where,
                new String[]{String.valueOf(timeSpan.from), String.valueOf(timeSpan.to)}, null, null, "timestamp desc");
        synchronized (this) {
            if (started != generation) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            if (this.cursor != null && this.cursor != cursor && !this.cursor.isClosed()) {
                this.cursor.close();
            }
            this.cursor = cursor;
            if (this.cursor != null && !this.cursor.isClosed()) {
                rowCount = this.cursor.getCount();
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof HistoryGroup && ((HistoryGroup) object).timeSpan.from == timeSpan.from;
    }
}
