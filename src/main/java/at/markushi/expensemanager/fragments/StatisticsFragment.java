/*
 * Shows statistics with a bar chart of daily performance over the last seven days and a pie chart
 * built from the series that getFixedVariableCosts returns. onCreateView inflates the layout,
 * finds or injects its views and gives them the sub-heading typeface. onResume then reloads both
 * data sets from the Store singleton and fills the charts and the text. getDailyPerformance also
 * rewrites the day labels under the bar chart, so it needs root, which onCreateView sets. The
 * options menu shows the income item only when the feature.income setting is true.
 */
package at.markushi.expensemanager.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.charts.ui.BarChartView;
import at.markushi.charts.ui.CategorySelectionListener;
import at.markushi.charts.ui.PieChartView;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.data.TimeFrame;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.UnitTextView;
import at.markushi.expensemanager.util.SettingsUtil;
import at.markushi.expensemanager.util.TypefaceManager;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Calendar;

public class StatisticsFragment extends SherlockFragment implements CategorySelectionListener, NamedFragment {

    /**
     * Fields marked with InjectView are filled by Views.inject in onCreateView, so they stay null
     * until that call.
     */
    @InjectView(R.id.txt_daily_performance_sub)
    protected TextView txtDailyAverageSub;

    @InjectView(R.id.txt_daily_average)
    protected TextView txtDailyAverage;

    @InjectView(R.id.txt_day_0)
    public TextView txtDailyDay0;
    @InjectView(R.id.txt_day_1)
    protected TextView txtDailyDay1;
    @InjectView(R.id.txt_day_2)
    protected TextView txtDailyDay2;
    @InjectView(R.id.txt_day_3)
    protected TextView txtDailyDay3;
    @InjectView(R.id.txt_day_4)
    protected TextView txtDailyDay4;
    @InjectView(R.id.txt_day_5)
    protected TextView txtDailyDay5;
    @InjectView(R.id.txt_day_6)
    protected TextView txtDailyDay6;

    /**
     * data holds the last pie series loaded in onResume. The chart views are found by hand in
     * onCreateView.
     */
    private PieChartView pieChart;
    private CategorySeries data;
    private BarChartView barChartView;

    private View root;

    /**
     * Returns the same string resource as getName, but as the id rather than as resolved text.
     */
    public static int getTitle() {
        return R.string.statistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_limits, menu);

        MenuItem addIncome = menu.findItem(R.id.menu_new_income);
        // The setting defaults to false, so the income item stays hidden until the setting is
        // stored as true.
        boolean incomeFeatureEnabled = Store.getInstance().getSetting("feature.income", false, Boolean.class)
                .booleanValue();
        addIncome.setVisible(incomeFeatureEnabled);

    }

    /**
     * Labels for the first two items of the pie series, filled in onResume. They are looked up
     * with findViewById rather than injected.
     */
    private TextView txtOverheadPercent1;
    private TextView txtOverheadName1;
    private TextView txtOverheadPercentUnit1;

    private TextView txtOverheadPercent2;
    private TextView txtOverheadName2;
    private TextView txtOverheadPercentUnit2;

    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_statistics, container, false);

        pieChart = (PieChartView) root.findViewById(R.id.piechart);
        barChartView = (BarChartView) root.findViewById(R.id.daily_graph);


        txtOverheadName1 = (TextView) root.findViewById(R.id.txt_chart_detail_name_1);
        txtOverheadPercent1 = (TextView) root.findViewById(R.id.txt_chart_detail_percent_1);
        txtOverheadPercentUnit1 = (TextView) root.findViewById(R.id.txt_chart_detail_percent_unit_1);
        txtOverheadName2 = (TextView) root.findViewById(R.id.txt_chart_detail_name_2);
        txtOverheadPercent2 = (TextView) root.findViewById(R.id.txt_chart_detail_percent_2);
        txtOverheadPercentUnit2 = (TextView) root.findViewById(R.id.txt_chart_detail_percent_unit_2);

        Typeface tf = TypefaceManager.getSubHeadingTypeface(getActivity());

        // This must run before the typeface calls below, because those calls use the injected day
        // and average fields.
        Views.inject(this, root);

        txtOverheadName1.setTypeface(tf);
        txtOverheadName2.setTypeface(tf);

        txtOverheadPercent1.setTypeface(tf);
        txtOverheadPercent2.setTypeface(tf);

        txtOverheadPercentUnit1.setTypeface(tf);
        txtOverheadPercentUnit2.setTypeface(tf);

        txtDailyAverage.setTypeface(tf);
        txtDailyAverageSub.setTypeface(tf);

        txtDailyDay0.setTypeface(tf);
        txtDailyDay1.setTypeface(tf);
        txtDailyDay2.setTypeface(tf);
        txtDailyDay3.setTypeface(tf);
        txtDailyDay4.setTypeface(tf);
        txtDailyDay5.setTypeface(tf);
        txtDailyDay6.setTypeface(tf);

        // The chart title and the daily performance heading are only looked up here, so they have
        // no fields.
        setTypeface(
                TypefaceManager.getSubHeadingTypeface(getActivity()),
                root,

                R.id.txt_chart_title,
                R.id.txt_daily_performance);

        return root;
    }

    /**
     * Looks up each id under v and treats it as a TextView. An id that is absent from v gives
     * null, which fails at setTypeface.
     */
    private void setTypeface(Typeface tf, View v, int... ids) {
        for (int id : ids) {
            TextView tv = (TextView) v.findViewById(id);
            tv.setTypeface(tf);
        }
    }

    @Override
    public void onCategorySelected(CategoryData d) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Calendar cal = Calendar.getInstance();

        // daily performance
        CategorySeries dailyData = getDailyPerformance();
        barChartView.setChartData(dailyData);

        // The average shows only when it is positive. INVISIBLE keeps its space in the layout, so
        // the views around it do not move.
        if (dailyData.avg > 0) {
            txtDailyAverage.setVisibility(View.VISIBLE);
            txtDailyAverage.setText(getString(R.string.average) + " " + SettingsUtil.instance(getActivity()).format(dailyData.avg, true));
        } else {
            txtDailyAverage.setVisibility(View.INVISIBLE);
        }

        // cal holds the current time at this point.
        data = Store.getInstance().getFixedVariableCosts(cal, 2);
        pieChart.setChartData(data);

        // Each percentage is the item's value over the series sum, shown with one decimal: a value
        // of 30 out of a sum of 120 shows 25.0. With fewer than two items, the labels keep
        // whatever text they had before.
        if (data.items.size() > 1) {
            txtOverheadName1.setText(data.items.get(0).name);
            txtOverheadPercent1.setText(String.format("%.01f", data.items.get(0).value / data.sum * 100));
            txtOverheadPercent1.setTextColor(data.items.get(0).color);

            txtOverheadName2.setText(data.items.get(1).name);
            txtOverheadPercent2.setText(String.format("%.01f", data.items.get(1).value / data.sum * 100));
            txtOverheadPercent2.setTextColor(data.items.get(1).color);

            txtOverheadPercentUnit1.setTextColor(data.items.get(0).color);
            txtOverheadPercentUnit2.setTextColor(data.items.get(1).color);
        }
    }

    /**
     * Loads the series for the seven days ending today and replaces each item's name with its
     * formatted value. The seven day labels in root get abbreviated weekday names, starting from
     * the first day of the range.
     */
    private CategorySeries getDailyPerformance() {

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);

        Calendar start = Calendar.getInstance();
        // Going back six days and ending at 23:59:59 today covers seven calendar days. On a
        // Sunday, for example, the range starts at midnight on the Monday before.
        start.add(Calendar.DAY_OF_WEEK, -6);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        TimeFrame timeFrame = new TimeFrame(0, "This month", 5, start, end);
        CategorySeries result = Store.getInstance().getDailyPerformance(timeFrame);

        int[] ids = {
                R.id.txt_day_0,
                R.id.txt_day_1,
                R.id.txt_day_2,
                R.id.txt_day_3,
                R.id.txt_day_4,
                R.id.txt_day_5,
                R.id.txt_day_6
        };

        // Iterate over items in CategorySeries
        if (!result.items.isEmpty()) {
            // Each item takes the next of the seven ids, so the series must hold at most seven
            // items. start moves forward one day per item, so each label matches its item's day.
            int i = 0;
            for (CategoryData d : result.items) {
                // The item's name becomes its value as formatted by UnitTextView.
                d.name = UnitTextView.format(getActivity(), d.value, true);
                ((TextView) root.findViewById(ids[i++])).setText(DateFormat.format("EEE", start).toString());
                start.add(Calendar.DAY_OF_WEEK, 1);
            }
        }
        return result;
    }


    /**
     * Takes no arguments, because all data is loaded from the Store in onResume.
     */
    public static Fragment newInstance() {
        StatisticsFragment fragment = new StatisticsFragment();

        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.statistics);
    }
}
