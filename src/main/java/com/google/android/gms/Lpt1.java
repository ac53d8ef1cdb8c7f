/*
 * Labels a time span: kind 0 always gives the fixed all-cycles string, and any other kind gives
 * the span's start divided by 1000.
 */
package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.TimeSpan;

public final class Lpt1 extends TimeSpanLabeler {
    public final int kind;

    public Lpt1(int kind) {
        this.kind = kind;
    }

    @Override
    public String formatSpanDefault(Context context, TimeSpan timeSpan) {
        switch (kind) {
            case 0:
                return context.getString(R.string.cycle_all);
            default:
                // Integer division drops the last three digits, so a from of 123045 gives 123.
                return String.valueOf(timeSpan.from / 1000);
        }
    }
}
