/*
 * Backs a list of 145 months. Position 72 is the month of the calendar passed in, with 72 months
 * before it and 72 after. Each item is a clone of the base calendar shifted by whole months.
 * getView fills a recycled month layout with weekday headers, a localized month-and-year title and
 * a MonthView. The month that contains selectedDate gets the selected day and is remembered in
 * monthView. The day selection listener is a kx built with this adapter.
 */
package com.google.android.gms;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.MonthView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class MonthAdapter extends BaseAdapter {
    public final Calendar baseCalendar;
    public final int[] dayViewIds;
    public final Bf daySelectionListener;
    /**
     * Scratch calendar shared by all getView calls; each call first moves it back to the first day
     * of the week.
     */
    public final Calendar dayCalendar;
    public final int futureMonths;
    public final LayoutInflater inflater;
    /**
     * Set only when a bound month matches selectedDate; binding other months leaves it unchanged.
     */
    public MonthView monthView;
    public final int pastMonths;
    /**
     * Stored by reference, not cloned, so later changes to the caller's calendar also move the
     * selection.
     */
    public Calendar selectedDate;
    public final Calendar todayCalendar;
    public final SimpleDateFormat weekdayFormat;
    public final Context context;

    public MonthAdapter(FragmentActivity context, Calendar calendar) {
        this.dayViewIds = new int[]{R.id.day0, R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6};
        this.dayCalendar = Calendar.getInstance();
        this.daySelectionListener = new kx(this);
        this.context = context;
        // Number of months listed before and after the base month.
        this.pastMonths = 72;
        this.futureMonths = 72;
        // Cloned so that later changes to the caller's calendar do not shift the list's months.
        this.baseCalendar = (Calendar) calendar.clone();
        this.todayCalendar = Calendar.getInstance();
        this.selectedDate = calendar;
        this.inflater = LayoutInflater.from(context);
        // Locale.US keeps the weekday labels as English abbreviations such as Mon, whatever the
        // device locale.
        this.weekdayFormat = new SimpleDateFormat("EEE", Locale.US);
    }

    @Override
    public final int getCount() {
        // 72 + 72 + 1 = 145 positions, with the base month at position 72.
        return this.pastMonths + this.futureMonths + 1;
    }

    @Override
    public final Object getItem(int position) {
        Calendar calendar = (Calendar) this.baseCalendar.clone();
        // Field 2 is Calendar.MONTH. Position 0 is 72 months before the base and position 144 is
        // 72 after. Position 75 adds 3 months, and add rolls into the next year when needed.
        calendar.add(2, position - this.pastMonths);
        return calendar;
    }

    @Override
    public final long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell months apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.view_month, parent, false);
        }
        Calendar calendar = this.dayCalendar;
        // Field 7 is Calendar.DAY_OF_WEEK. Starting from the default locale's first day, seven
        // one-day steps fill day0 to day6 in display order.
        calendar.set(7, calendar.getFirstDayOfWeek());
        for (int dayViewId : this.dayViewIds) {
            ((TextView) convertView.findViewById(dayViewId)).setText(this.weekdayFormat.format(calendar.getTime()));
            calendar.add(7, 1);
        }
        Calendar item = (Calendar) this.getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        StringBuilder stringBuilder = new StringBuilder();
        int monthName;
        // Calendar.MONTH is zero-based, so 0 means January and falls into the default branch
        // together with any unexpected value.
        switch (item.get(2)) {
            case 1: {
                monthName = R.string.february;
                break;
            }
            case 2: {
                monthName = R.string.march;
                break;
            }
            case 3: {
                monthName = R.string.april;
                break;
            }
            case 4: {
                monthName = R.string.may;
                break;
            }
            case 5: {
                monthName = R.string.june;
                break;
            }
            case 6: {
                monthName = R.string.july;
                break;
            }
            case 7: {
                monthName = R.string.august;
                break;
            }
            case 8: {
                monthName = R.string.september;
                break;
            }
            case 9: {
                monthName = R.string.october;
                break;
            }
            case 10: {
                monthName = R.string.november;
                break;
            }
            case 11: {
                monthName = R.string.december;
                break;
            }
            default: {
                monthName = R.string.january;
            }
        }
        // The title is the localized month name, a space, and the value of field 1, Calendar.YEAR.
        textView.setText(stringBuilder.append(this.context.getString(monthName)).append(" ").append(item.get(1)).toString());
        MonthView itemMonthView = (MonthView) convertView.findViewById(R.id.monthview);
        itemMonthView.setDaySelectionListener(this.daySelectionListener);
        itemMonthView.updateMonth(item, this.todayCalendar);
        // Compares year and month only, so selectedDate can fall on any day of that month.
        // Non-matching views get null, which clears a selection left over from recycling.
        if (this.selectedDate.get(1) == item.get(1) && this.selectedDate.get(2) == item.get(2)) {
            itemMonthView.setSelectedDay(this.selectedDate);
            this.monthView = itemMonthView;
        } else {
            itemMonthView.setSelectedDay(null);
        }
        return convertView;
    }
}
