package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

public final class RelativeDayLabeler extends TimeSpanLabeler {
    public final int unit;
    public final int formatterMode;

    /**
     * The cycle's formatter mode (Cycle.FORMATTER_MODE_*) and the unit: 0 a day, 1 a week.
     */
    public RelativeDayLabeler(int formatterMode, int unit) {
        this.formatterMode = formatterMode;
        this.unit = unit;
    }

    @Override
    public final String formatSpanDefault(Context context, TimeSpan timeSpan) {
        // Span bounds are encoded as value / 1000 and value % 1000
        switch (unit) {
            // Unit 0 labels a day: "today" when now falls between the bounds, unless the mode is
            // widget; otherwise the short weekday name of from in the default locale.
            case 0:
                LocalDate from = LocalDate.ofYearDay(timeSpan.from / 1000, (timeSpan.from % 1000));
                LocalDate to = LocalDate.ofYearDay(timeSpan.to / 1000, (timeSpan.to % 1000));
                LocalDate now = LocalDate.now();
                if (!now.isBefore(from) && !now.isAfter(to) && (formatterMode != Cycle.FORMATTER_MODE_WIDGET)) {
                    return context.getString(R.string.today);
                }
                DayOfWeek date = from.getDayOfWeek();
                return new DateTimeFormatterBuilder()
                        .appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
                        .toFormatter(Locale.getDefault())
                        .format(date);
            // Every other unit uses "this week" under the same condition, otherwise the
            // SpanFormatter text for from.
            default:
                from = LocalDate.ofYearDay(timeSpan.from / 1000, (timeSpan.from % 1000));
                to = LocalDate.ofYearDay(timeSpan.to / 1000, (timeSpan.to % 1000));
                now = LocalDate.now();
                return (!now.isBefore(from) && !now.isAfter(to) && (formatterMode != Cycle.FORMATTER_MODE_WIDGET))
                        ? context.getString(R.string.this_week)
                        : DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(from);
        }
    }
}
