/*
 * Turns a TimeSpan into display text. A LabeledTimeSpan returns its stored label as is, and every
 * other span goes to the subclass's formatSpanDefault with the same Context.
 */
package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.util.cycle.LabeledTimeSpan;
import at.markushi.expensemanager.util.cycle.TimeSpan;

public abstract class TimeSpanLabeler {

    public final String format(Context context, TimeSpan timeSpan) {
        if (timeSpan instanceof LabeledTimeSpan) {
            return ((LabeledTimeSpan) timeSpan).label;
        }
        return formatSpanDefault(context, timeSpan);
    }

    public abstract String formatSpanDefault(Context context, TimeSpan timeSpan);

}
