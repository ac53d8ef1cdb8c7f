/*
 * Shows a month-by-month spending chart for all categories or for one chosen category, with
 * optional average and budget reference lines. The spinner's choice lives in selectedCategory,
 * which is saved across recreation and passed in a Bundle to loader 0. That loader is started on
 * resume, restarted on a category change and destroyed on pause. On a background thread the loader
 * counts the months since the first record and adjusts the min/max scale. onLoadFinished then
 * passes the result to showStatisticsHistoryData, which feeds the adapter and places each
 * reference line as a fraction of that range. Clicking a legend toggles its line.
 */
package at.markushi.expensemanager.fragments.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.adapters.CategorySpinnerAdapter;
import at.markushi.expensemanager.adapters.StatisticsAdapter;
import at.markushi.expensemanager.data.Category;
import at.markushi.expensemanager.data.Limit;
import at.markushi.expensemanager.data.MonthlyStatisticsInfo;
import at.markushi.expensemanager.data.loader.StatisticsHistoryData;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.BorderView;
import at.markushi.expensemanager.ui.HorizontalLinesView;
import at.markushi.expensemanager.ui.ModernSpinner;
import at.markushi.expensemanager.ui.UnitTextView;
import at.markushi.expensemanager.util.TypefaceManager;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Calendar;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;

public class MonthlyStatisticsFragment extends SherlockFragment implements IcsAdapterView.OnItemSelectedListener, LoaderManager.LoaderCallbacks<StatisticsHistoryData> {

    /**
     * Takes no arguments; the category comes from saved state, or defaults to 0, the "all
     * categories" entry.
     */
    public static MonthlyStatisticsFragment newInstance() {
        return new MonthlyStatisticsFragment();
    }

    @InjectView(R.id.listview)
    TwoWayView listView;

    @InjectView(R.id.spinner_category)
    ModernSpinner categorySpinner;

    @InjectView(R.id.legend_average)
    View averageLegend;

    @InjectView(R.id.legend_average_color)
    View averageLegendColor;

    @InjectView(R.id.legend_budget)
    View budgetLegend;

    @InjectView(R.id.legend_budget_color)
    View budgetLegendColor;

    @InjectView(R.id.horizontalLines)
    HorizontalLinesView horizontalLines;

    @InjectView(R.id.title)
    public TextView title;

    private StatisticsAdapter adapter;
    private View root;
    private CategorySpinnerAdapter categorySpinnerAdapter;
    /**
     * A category id, not a spinner position; 0 is the synthetic "all categories" entry and selects
     * the category-0 limit query in the loader.
     */
    private int selectedCategory = 0;
    /**
     * Swallows the first onItemSelected after the view is built, which comes from the programmatic
     * setSelection rather than the user, so it does not restart the loader.
     */
    private boolean skipFirstCategorySelection = true;
    /**
     * Most recent load result; limit is null when the store has none, which hides the budget line.
     */
    private MonthlyStatisticsInfo info;
    private Limit limit;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("category")) {
            selectedCategory = savedInstanceState.getInt("category");
        }
        // Both adapters are built in onCreate rather than onCreateView, so the same instances and
        // category list survive view recreation.
        adapter = new StatisticsAdapter(getActivity());
        initCategoryAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("category", selectedCategory);
        outState.putString("oh", "no the pizza burned");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_statistics_monthly, container, false);
        // Must run before any injected field is touched below; it fills listView, title, the
        // spinner, the legends and horizontalLines from root.
        Views.inject(this, root);

        title.setTypeface(TypefaceManager.getSubHeadingTypeface(getActivity()));

        listView.setAdapter(adapter);

        // Reset on every view rebuild because setAdapter and setSelection below can trigger
        // onItemSelected, which would otherwise be treated as a user change.
        skipFirstCategorySelection = true;
        categorySpinner.setAdapter(categorySpinnerAdapter);
        categorySpinner.setOnItemSelectedListener(this);
        // Turns the saved category id back into a list position; the "all" entry sits at position
        // 0.
        categorySpinner.setSelection(categorySpinnerAdapter.getCategoryPosition(selectedCategory));

        averageLegend.setOnClickListener(legendOnClickListener);
        budgetLegend.setOnClickListener(legendOnClickListener);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        final Bundle b = new Bundle();
        b.putInt("category", selectedCategory);
        // initLoader reuses loader 0 if it exists, otherwise creates it with the current category.
        // forceLoad is needed because this AsyncTaskLoader does not override onStartLoading, so it
        // would never start on its own.
        getLoaderManager().initLoader(0, b, this).forceLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with initLoader in onResume, so every resume builds a fresh loader and reloads
        // current data.
        getLoaderManager().destroyLoader(0);
    }

    @Override
    public void onItemSelected(IcsAdapterView<?> parent, View view, int position, long id) {
        // The first callback only clears the flag; every later one is treated as a user choice.
        if (skipFirstCategorySelection) {
            skipFirstCategorySelection = false;
        } else {
            Category category = categorySpinnerAdapter.getItem(position);
            // Reselecting the current category does nothing. restartLoader drops the old loader so
            // the new Bundle, with the new id, is used.
            if (category != null && category.id != selectedCategory) {
                EasyTracker.getTracker().sendEvent("Clicks", "Button", "ChangeCategory", 0L);
                selectedCategory = category.id;

                final Bundle b = new Bundle();
                b.putInt("category", selectedCategory);
                getLoaderManager().restartLoader(0, b, this).forceLoad();
            }
        }
    }

    @Override
    public void onNothingSelected(IcsAdapterView<?> parent) {

    }

    /**
     * Builds the spinner list from the store's categories with an "all categories" entry at the
     * front, its id forced to 0 so it matches the loader's "all" case.
     */
    private void initCategoryAdapter() {
        List<Category> categories = Store.getInstance().getCategories(true);
        Category all = new Category(getString(R.string.all_categories), 0);
        all.id = 0;
        // Inserted at index 0 so getCategoryPosition(0) resolves to the first spinner row.
        categories.add(0, all);
        categorySpinnerAdapter = new CategorySpinnerAdapter(getActivity(), R.layout.spinner_category, 0, categories) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a row only when the spinner offers no recycled view to reuse.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.spinner_category, parent, false);
                }

                Category category = getItem(position);
                BorderView borderView = (BorderView) convertView.findViewById(R.id.category_color);
                // A color of 0 hides the swatch. VISIBLE is set explicitly in the other branch
                // because a recycled row may have been hidden before.
                if (category.color == 0) {
                    borderView.setVisibility(View.GONE);
                } else {
                    borderView.setVisibility(View.VISIBLE);
                    borderView.setBackgroundColor(category.color);
                }

                TextView txtName = (TextView) convertView.findViewById(R.id.category_name);
                txtName.setText(category.name);

                return convertView;
            }
        };
    }

    /**
     * Does nothing visible when info is null, that is when the store returned no statistics for
     * the category.
     */
    private void showStatisticsHistoryData(StatisticsHistoryData data) {
        this.info = data.info;
        this.limit = data.limit;

        if (info != null) {
            adapter.update(getActivity(), data.monthCount, info.firstRecord, selectedCategory, info.min, info.max);
            if (listView != null) {
                // Moves the list to its last item, so it opens at the end of the month range.
                listView.setSelection(adapter.getCount() - 1);
            }

            if (horizontalLines != null) {
                // The average line needs more than one month with data; otherwise its line and
                // legend are hidden.
                if (info.monthWithDataCount > 1) {
                    // Maps the average onto the min–max range with max at 0 and min at 1. For
                    // example, min 0, max 200, avg 50 gives 1 - 50/200 = 0.75.
                    float avgInPercent = 1 - (float) ((info.avg - info.min) / (info.max - info.min));
                    // The line is keyed by the legend's view id, so the legend click listener can
                    // toggle the same line through v.getId().
                    horizontalLines.addLine(R.id.legend_average, avgInPercent, getResources().getColor(R.color.statistics_avg_color), UnitTextView.format(getActivity(), info.avg, true));
                    averageLegend.setVisibility(View.VISIBLE);
                } else {
                    horizontalLines.setLineVisibility(R.id.legend_average, false);
                    averageLegend.setVisibility(View.INVISIBLE);
                }

                if (limit != null) {
                    // Same mapping as the average. Because the loader raises max to the limit when
                    // the limit is higher, a limit of 300 against a max of 250 becomes max 300, so
                    // the fraction is 0 with min 0.
                    float limitInPercent = 1 - (float) ((limit.limit - info.min) / (info.max - info.min));
                    horizontalLines.addLine(R.id.legend_budget, limitInPercent, getResources().getColor(R.color.statistics_budget_color), UnitTextView.format(getActivity(), limit.limit, true));
                    budgetLegend.setVisibility(View.VISIBLE);
                } else {
                    horizontalLines.setLineVisibility(R.id.legend_budget, false);
                    budgetLegend.setVisibility(View.INVISIBLE);
                }
                // Called once after both lines have their targets, so they animate together.
                horizontalLines.animateToTargets();
            }
        }
    }

    @Override
    public Loader<StatisticsHistoryData> onCreateLoader(int id, final Bundle args) {
        return new AsyncTaskLoader<StatisticsHistoryData>(getActivity()) {
            @Override
            public StatisticsHistoryData loadInBackground() {
                // Reads the category from the Bundle captured here; a restart supplies a new
                // Bundle with the new id.
                final int categoryId = args.getInt("category");
                final StatisticsHistoryData result = new StatisticsHistoryData();
                result.info = Store.getInstance().getMonthlyStatisticsInfo(categoryId);

                // Category 0 queries the limit with the first argument 2 and category 0; any other
                // category queries with 4 and its own id. A null result means no budget line.
                if (categoryId == 0) {
                    result.limit = Store.getInstance().getLimit(2, 0);
                } else {
                    result.limit = Store.getInstance().getLimit(4, categoryId);
                }

                if (result.info != null) {
                    // Cloned so the counting loop does not move the stored firstRecord.
                    final Calendar start = (Calendar) result.info.firstRecord.clone();
                    final Calendar now = Calendar.getInstance();
                    final int nowMonth = now.get(Calendar.MONTH);
                    final int nowYear = now.get(Calendar.YEAR);
                    // Counts months inclusively by stepping from the first record's month to the
                    // current one. A first record three months back gives monthCount 4. The loop
                    // only ends if the first record lies in or before the current month.
                    int monthCount = 1;
                    while (start.get(Calendar.MONTH) != nowMonth || start.get(Calendar.YEAR) != nowYear) {
                        start.add(Calendar.MONTH, 1);
                        monthCount++;
                    }
                    // show at least two months
                    if (monthCount <= 1) {
                        // Runs only when the first record is in the current month. It steps start
                        // back one month, so monthCount becomes 2 and the chart also shows the
                        // previous month.
                        while (monthCount < 2) {
                            start.add(Calendar.MONTH, -1);
                            monthCount++;
                        }
                        // Unlike the counting loop, this writes into the returned info, so the
                        // adapter starts one month earlier.
                        result.info.firstRecord.setTimeInMillis(start.getTimeInMillis());
                    }

                    result.monthCount = monthCount;
                    // When some months in the span have no data, min becomes 0 so the empty months
                    // fit the scale. For example, 3 months with data out of 4 sets min to 0.
                    if (result.info.monthWithDataCount < monthCount) {
                        result.info.min = 0d;
                    }

                    // Widens a flat range. For min 95 and max 100, 100 × 0.9 = 90 < 95, so max
                    // becomes 110.
                    if (result.info.max * 0.9 < result.info.min) {
                        result.info.max = result.info.max * 1.1;
                    }
                    // Raises max to the budget so the budget line fraction stays at 0 or above.
                    if (result.limit != null && result.limit.limit > result.info.max) {
                        result.info.max = result.limit.limit;
                    }
                }
                return result;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<StatisticsHistoryData> loader, StatisticsHistoryData result) {
        // Runs on the main thread, so it can update the views directly.
        showStatisticsHistoryData(result);
    }

    @Override
    public void onLoaderReset(Loader<StatisticsHistoryData> loader) {

    }

    private View.OnClickListener legendOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // the tag marks a hidden line; clicking toggles it
            boolean enabled = !(v.getTag() == null);
            v.setTag(enabled ? null : true);

            if (id == R.id.legend_average) {
                averageLegendColor.setBackgroundColor(enabled ? getResources().getColor(R.color.statistics_avg_color) : Color.GRAY);
            } else if (id == R.id.legend_budget) {
                budgetLegendColor.setBackgroundColor(enabled ? getResources().getColor(R.color.statistics_budget_color) : Color.GRAY);
            }

            if (horizontalLines != null) {
                // The legend's view id is the same key addLine used, so this hides or shows the
                // matching line.
                horizontalLines.setLineVisibility(id, enabled);
            }
        }
    };
}
