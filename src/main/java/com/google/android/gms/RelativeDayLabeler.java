package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import java.util.Locale;

public final class RelativeDayLabeler extends TimeSpanLabeler {
    public final int mode;
    public final int style;

    /**
     * The first argument is stored in style and the second in mode.
     */
    public RelativeDayLabeler(int mode, int style) {
        this.style = mode;
        this.mode = style;
    }

    @Override
    public final String formatSpanDefault(Context context, TimeSpan timeSpan) {
        // Span bounds are encoded as value / 1000 and value % 1000
        switch (mode) {
            // Mode 0 labels a day: "today" when now falls between the bounds, unless style is 2;
            // otherwise the short weekday name of from in the default locale.
            case 0:
                DayDate from = DayDate.of(timeSpan.from / 1000, (timeSpan.from % 1000));
                DayDate to = DayDate.of(timeSpan.to / 1000, (timeSpan.to % 1000));
                DayDate now = DayDate.today();
                if (now.isAfter(from) && now.isBefore(to) && (style != 2)) {
                    return context.getString(R.string.today);
                }
                LocalDay date = from.toLocalDay();
                return new DateFormatBuilder()
                        .appendText(DateField.DAY_OF_WEEK, TextWidth.SHORT)
                        .toFormatter(Locale.getDefault())
                        .format(date);
            // Every other mode uses "this week" under the same condition, otherwise the
            // SpanFormatter text for from.
            default:
                from = DayDate.of(timeSpan.from / 1000, (timeSpan.from % 1000));
                to = DayDate.of(timeSpan.to / 1000, (timeSpan.to % 1000));
                now = DayDate.today();
                return (now.isAfter(from) && now.isBefore(to) && (style != 2))
                        ? context.getString(R.string.this_week)
                        : SpanFormatter.getInstance().format(from);
        }
    }
}
