/*
 * Shows a budget list with one row per category limit plus an overall row first, and a today
 * indicator showing how far the current period has elapsed. Data comes from loader 1, which
 * onResume starts and onPause destroys, so each resume reads the store again. The period type is
 * the "feature.grouping" setting, read once in onCreate. Tapping a row opens an amount dialog that
 * targets this fragment. valueChanged saves the new limit and restarts the loader to refresh the
 * list.
 */
package at.markushi.expensemanager.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.adapters.CategoryLimitsAdapter;
import at.markushi.expensemanager.data.CategoryLimit;
import at.markushi.expensemanager.data.Limit;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.TodayIndicator;
import at.markushi.expensemanager.util.SettingsUtil;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Calendar;
import java.util.List;

public class LimitsFragment extends SherlockFragment implements LoaderManager.LoaderCallbacks<List<CategoryLimit>>, AdapterView.OnItemClickListener, AmountDialogFragment.ValueChangedListener, NamedFragment {

    @InjectView(R.id.today)
    protected TodayIndicator todayIndicator;

    @InjectView(R.id.listview)
    protected ListView listView;

    private CategoryLimitsAdapter adapter;

    /**
     * Period selector read from settings (default 2). onLoadFinished handles 0 as a week, 2 as a
     * month and 4 as a year.
     */
    private int groupingType;
    /**
     * Id of the row last tapped; 0 is the overall row. valueChanged uses it to decide what to
     * save.
     */
    private int currentLimitCategoryId;
    /**
     * Whether the tapped row had a non-zero limit. valueChanged uses it to ignore a zero entry for
     * a row without one.
     */
    private boolean currentCategoryHasLimit;
    View root;

	public static LimitsFragment newInstance() {
		LimitsFragment fragment = new LimitsFragment();
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        groupingType = Store.getInstance().getSetting("feature.grouping", 2, Integer.class);

		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.fragment_limits, menu);

        // The income menu item is visible only when the "feature.income" setting is true, which is
        // off by default.
        MenuItem addIncome = menu.findItem(R.id.menu_new_income);
        boolean incomeFeatureEnabled = Store.getInstance().getSetting("feature.income", false, Boolean.class);
        addIncome.setVisible(incomeFeatureEnabled);
	}
	
	@Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		root = inflater.inflate(R.layout.fragment_limits, container, false);
        Views.inject(this, root);

        listView.setOnItemClickListener(this);

        // Slides the indicator in from one full width to its left, back to its place over 900 ms.
        TranslateAnimation todayIndicatorIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE,
                0f, Animation.ABSOLUTE, 0f);
        todayIndicatorIn.setDuration(900);
        todayIndicator.startAnimation(todayIndicatorIn);
		
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();

		getLoaderManager().initLoader(1, null, this);
	}
	
	@Override
	public void onPause() {
		super.onPause();

		// Destroying the loader here makes the next onResume create a fresh one instead of reusing
		// the cached result.
		getLoaderManager().destroyLoader(1);
	}
	
	@Override
	public Loader<List<CategoryLimit>> onCreateLoader(int id, Bundle paras) {
		return new AsyncTaskLoader<List<CategoryLimit>>(getActivity()) {

			@Override
			protected void onStartLoading() {
				super.onStartLoading();

				// Loads on every start and keeps no cached result.
				forceLoad();
			}

			@Override
			public List<CategoryLimit> loadInBackground() {

                // Gets per-category limits and spending for the current period, then inserts a
                // synthetic overall row at the front.
                List<CategoryLimit> limits = Store.getInstance().getCategoryLimits(Calendar.getInstance(), groupingType);
                Calendar cal = Calendar.getInstance();
                Double[] spent = Store.getInstance().getExpensesSum(cal, groupingType);
                // The overall limit is stored with type 2 and category 0, the same pair
                // valueChanged writes for row id 0. With no stored limit it is 0, meaning none.
                Limit totalLimit = Store.getInstance().getLimit(2, 0);
                double totalLimitAmount = totalLimit != null ? totalLimit.limit : 0;
                CategoryLimit overallLimit = new CategoryLimit();
                overallLimit.color = 0xFF676767;
                overallLimit.id = 0;
                overallLimit.name = getContext().getString(R.string.overall);
                // Index 2 of the sums array is taken as the overall spending.
                overallLimit.spent = spent[2];
                overallLimit.limit = totalLimitAmount;

                limits.add(0, overallLimit);

				return limits;
			}
		};
	}

	@Override
	public void onLoadFinished(Loader<List<CategoryLimit>> loader, List<CategoryLimit> data) {

        float progress = -1.0f;

        Calendar cal = Calendar.getInstance();
        // Weekly progress counts days from the locale's first weekday up to today, inclusive.
        // Example: week starting Monday, today Wednesday: weekDay goes 1, 2, 3, giving 3/7 ≈ 0.43.
        // The loop ends within seven steps because it cycles through the weekdays.
        if(groupingType == 0) {
            int firstDayOfWeek = cal.getFirstDayOfWeek();
            Calendar startCal = Calendar.getInstance();
            startCal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
            float weekDay = 1.0f;
            while(startCal.get(Calendar.DAY_OF_WEEK) != cal.get(Calendar.DAY_OF_WEEK)) {
                weekDay++;
                startCal.add(Calendar.DAY_OF_WEEK, 1);
            }
            progress = weekDay / 7.0f;
        } else if(groupingType == 2) {
            // Example: day 15 of a 30-day month gives 0.5. Any other grouping value leaves
            // progress at -1.
            progress = (float) cal.get(Calendar.DAY_OF_MONTH) / (float) cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (groupingType == 4) {
            progress = (float) cal.get(Calendar.DAY_OF_YEAR) / (float) cal.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        todayIndicator.setProgress(progress);

		// Refills the existing adapter with change notifications off, then sends a single
		// notification. It is reattached if the list view was recreated and no longer holds it.
		if(adapter != null) {
			adapter.setNotifyOnChange(false);
			adapter.clear();
			for(CategoryLimit limit : data) {
				adapter.add(limit);
			}
			adapter.setNotifyOnChange(true);
			adapter.notifyDataSetChanged();
			if(listView.getAdapter() != adapter) {
				listView.setAdapter(adapter);
			}
		} else {
            adapter = new CategoryLimitsAdapter(getActivity(), 0, 0, data);
            listView.setAdapter(adapter);
		}
	}

	@Override
	public void onLoaderReset(Loader<List<CategoryLimit>> loader) {
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if(adapter != null) {
            CategoryLimit limit = adapter.getItem(position);
            currentLimitCategoryId = limit.id;
            // A limit of 0 means no limit. Only rows with a limit get a second dialog button
            // labelled disable, and those dialogs start from the current value.
            currentCategoryHasLimit = limit.limit != 0;

            DialogFragment dialog;

            if(limit.limit == 0) {
                if (SettingsUtil.instance(getActivity()).isDecimalInputEnabled()) {
                    dialog = AmountDialogFragmentWithDecimals.newInstance(android.R.string.ok, 0, 0.0);
                } else {
                    dialog = AmountDialogFragment.newInstance(android.R.string.ok, 0, 0.0);
                }
            } else {
                if (SettingsUtil.instance(getActivity()).isDecimalInputEnabled()) {
                    dialog = AmountDialogFragmentWithDecimals.newInstance(android.R.string.ok, R.string.disable, limit.limit);
                } else {
                    dialog = AmountDialogFragment.newInstance(android.R.string.ok, R.string.disable, limit.limit);
                }
            }
            // Targeting this fragment routes the entered amount to valueChanged.
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), null);
        }
    }

    @Override
    public void valueChanged(double newValue) {

        // Entering 0 for a row with no limit saves nothing. A 0 for a row with a limit is saved,
        // so the row then reads as having no limit.
        if(!currentCategoryHasLimit && newValue == 0) {
            return;
        }

        Limit limit = new Limit();
        limit.categoryId = currentLimitCategoryId;
        limit.limit = newValue;
        // Type 2 marks the overall limit (row id 0) and type 4 a category limit, matching the
        // lookup in loadInBackground.
        limit.type = currentLimitCategoryId == 0 ? 2 : 4;
        Store.getInstance().saveLimit(limit);

        adapter.animateNext(currentLimitCategoryId);
        // initLoader would reuse an existing loader, so it is destroyed first to force a reload
        // with the saved limit.
        getLoaderManager().destroyLoader(1);
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.budget);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
