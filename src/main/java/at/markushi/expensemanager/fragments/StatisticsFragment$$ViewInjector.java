/*
 * Copies view references from an inflated layout into the seven day labels and the two average
 * labels of a StatisticsFragment, casting each one to TextView.
 */
package at.markushi.expensemanager.fragments;

import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.Views;

public class StatisticsFragment$$ViewInjector {
    /**
     * The fields are set directly, so they must be visible within this package. A view under one
     * of these ids that is not a TextView fails the cast.
     */
    public static void inject(Views.Finder finder, final StatisticsFragment target, Object source) {
        target.txtDailyDay4 = (TextView) finder.findById(source, R.id.txt_day_4);
        target.txtDailyDay6 = (TextView) finder.findById(source, R.id.txt_day_6);
        target.txtDailyAverageSub = (TextView) finder.findById(source, R.id.txt_daily_performance_sub);
        target.txtDailyAverage = (TextView) finder.findById(source, R.id.txt_daily_average);
        target.txtDailyDay5 = (TextView) finder.findById(source, R.id.txt_day_5);
        target.txtDailyDay2 = (TextView) finder.findById(source, R.id.txt_day_2);
        target.txtDailyDay0 = (TextView) finder.findById(source, R.id.txt_day_0);
        target.txtDailyDay1 = (TextView) finder.findById(source, R.id.txt_day_1);
        target.txtDailyDay3 = (TextView) finder.findById(source, R.id.txt_day_3);
    }
}
