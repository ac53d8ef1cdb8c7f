/*
 * Builds the label for a monthly time span. A span that contains today gets a fixed current-month
 * string unless the mode is the widget mode; other spans are named by the month they start in.
 * When the cycle's start day is not 1, that day is put first, e.g. 15 gives "15 / " before the
 * month. A span starting in the current year shows the full month name in the default locale; any
 * other shows the short name and the year.
 */
package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoField;

public final class RelativeMonthLabeler extends TimeSpanLabeler
{

    public final MonthlyCycle cycle;
    /**
     * Only compared with the widget formatter mode, which turns off the current-month label.
     */
    public final int mode;

    public RelativeMonthLabeler(MonthlyCycle monthlyCycle, int mode)
    {
        this.cycle = monthlyCycle;
        this.mode = mode;
    }

    @Override
    public String formatSpanDefault(Context context, TimeSpan timeSpan)
    {
        int from = timeSpan.from;
        // from and to hold the year times 1000 plus the day of the year, so division gives the
        // year and the remainder gives the day.
        LocalDate start = LocalDate.ofYearDay(from / 1000, from % 1000);
        int startMonth = start.getMonthValue();
        int startYear = start.getYear();

        int to = timeSpan.to;
        LocalDate end = LocalDate.ofYearDay(to / 1000, to % 1000);
        LocalDate now = LocalDate.now();
        // The fixed current-month label is used when now lies within start and end, unless the
        // mode is widget.
        if (!now.isBefore(start) && !now.isAfter(end) && mode != Cycle.FORMATTER_MODE_WIDGET)
            return context.getString(R.string.current_month);

        StringBuilder label = new StringBuilder();
        int monthDayStart = cycle.monthDayStart;
        if (monthDayStart != 1)
        {
            label.append(monthDayStart);
            label.append(" / ");
        }
        // Only the start's year and month are used, so a span that runs into the next month is
        // named by its first month.
        if (startYear == now.getYear())
        {
            // full month name within the current year
            Month month = Month.of(startMonth);
            Locale locale = Locale.getDefault();
            DateTimeFormatterBuilder formatterBuilder = new DateTimeFormatterBuilder();
            formatterBuilder.appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL);
            label.append(formatterBuilder.toFormatter(locale).format(month));
        }
        else
        {
            // short month name followed by the year
            Month month = Month.of(startMonth);
            Locale locale = Locale.getDefault();
            DateTimeFormatterBuilder formatterBuilder = new DateTimeFormatterBuilder();
            formatterBuilder.appendText(ChronoField.MONTH_OF_YEAR, TextStyle.SHORT);
            label.append(formatterBuilder.toFormatter(locale).format(month));
            label.append(" ");
            label.append(startYear);
        }

        return label.toString();
    }
}
