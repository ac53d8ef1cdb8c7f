package com.google.android.gms;

import android.content.Context;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;

import java.util.Locale;

/**
 * Builds the label for a span of a monthly cycle.
 */
public final class Df extends d8
{

    public final MonthlyCycle Aux;
    public final int aux;

    public Df(MonthlyCycle monthlyCycle, int kind)
    {
        this.Aux = monthlyCycle;
        this.aux = kind;
    }

    @Override
    public String Aux(Context context, TimeSpan timeSpan)
    {
        int from = timeSpan.from;
        // Each bound is split at 1000 into two parts; for example, 123045 gives 123 and 45.
        ae start = ae.COm7(from / 1000, from % 1000);
        short startMonth = start.nuL;
        int startYear = start.NUl;

        int to = timeSpan.to;
        ae end = ae.COm7(to / 1000, to % 1000);
        ae now = ae.com7();
        // The fixed current-month label is used when now lies within start and end, unless kind is
        // 2.
        if (now.cOm6(start) && now.COm6(end) && aux != 2)
            return context.getString(R.string.current_month);

        StringBuilder label = new StringBuilder();
        int monthDayStart = Aux.monthDayStart;
        // The day prefix appears only for cycles that do not start on day 1, for example "15 / ".
        if (monthDayStart != 1)
        {
            label.append(monthDayStart);
            label.append(" / ");
        }
        // The year is appended only for spans outside the current year.
        if (startYear == now.NUl)
        {
            // full month name within the current year
            yf month = yf.CON(startMonth);
            Locale locale = Locale.getDefault();
            X4 formatterBuilder = new X4();
            formatterBuilder.aUX(G2.MONTH_OF_YEAR, Pn.FULL);
            label.append(formatterBuilder.CON(locale).aux(month));
        }
        else
        {
            // short month name followed by the year
            yf month = yf.CON(startMonth);
            Locale locale = Locale.getDefault();
            X4 formatterBuilder = new X4();
            formatterBuilder.aUX(G2.MONTH_OF_YEAR, Pn.SHORT);
            label.append(formatterBuilder.CON(locale).aux(month));
            label.append(" ");
            label.append(startYear);
        }

        return label.toString();
    }
}
