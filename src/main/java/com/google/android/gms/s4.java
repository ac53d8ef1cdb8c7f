/*
 * Rx function that reads one account's visible type-0 transactions in a time span, grouped by
 * category. For each category it adds the debit sum and the part of that sum from rows with a
 * schedule id. From these sums it fills an Lm with one pie slice per category and a pair of
 * percentages that add up to 100.
 */
package com.google.android.gms;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import at.markushi.expensemanager.util.cycle.TimeSpan;

import rx.functions.Func1;

/**
 * Splits the expenses of an account in a span (the pair of account id and span) into one-off and
 * recurring ones, and into a pie slice per category, largest first.
 */
public final class s4 implements Func1<Pair<String, TimeSpan>, Lm> {
    public Context aUx;

    @Override
    public final Lm call(Pair<String, TimeSpan> accountSpan) {
        AppDatabase appDatabase = AppDatabase.getInstance(aUx);
        appDatabase.ensureOpen();
        TimeSpan span = accountSpan.second;
        // HAVING drops categories whose debit sum is 0, and ORDER BY 2 DESC sorts by that sum. A
        // category id with no matching Category row, or none at all, gives a null colour through
        // the LEFT JOIN.
        Cursor cursor = appDatabase.database.rawQuery("SELECT c.color, SUM(t.debit),"
                + " SUM(CASE WHEN t.scheduleId IS NULL THEN 0 ELSE t.debit END)"
                + " FROM TransactionItem t LEFT JOIN Category c ON c.id = t.categoryId"
                + " WHERE t.visible = 1 AND t.type = 0 AND t.dayId >= ? AND t.dayId <= ? AND t.accountId = ?"
                + " GROUP BY t.categoryId HAVING SUM(t.debit) > 0 ORDER BY 2 DESC",
                new String[]{String.valueOf(span.from), String.valueOf(span.to), accountSpan.first});
        long total = 0;
        long regular = 0;
        Lm split = new Lm();
        try {
            // The first pass sums the totals, which the fractions in the second pass need.
            while (cursor.moveToNext()) {
                total += cursor.getLong(1);
                regular += cursor.getLong(2);
            }
            // moveToPosition(-1) rewinds the cursor to before the first row, so the second loop
            // sees every row again.
            for (cursor.moveToPosition(-1); cursor.moveToNext(); ) {
                // A null colour falls back to a fixed colour constant.
                int color = cursor.isNull(0) ? 0xFF9E9E9E : cursor.getInt(0);
                // For example, sums of 300 and 100 give fractions 0.75 and 0.25. total is positive
                // here, because HAVING keeps only rows with a positive sum.
                split.aUx.aux.add(new X1(cursor.getLong(1) / (double) total, color));
            }
        } finally {
            cursor.close();
        }
        if (total > 0) {
            // Rounded percentage of recurring spending: regular 250 of a total of 1000 gives 25,
            // so the other field gets 75. With no rows, both fields keep Lm's initial values.
            split.AUx = Math.round(regular * 100f / total);
            split.auX = 100 - split.AUx;
        }
        return split;
    }
}
