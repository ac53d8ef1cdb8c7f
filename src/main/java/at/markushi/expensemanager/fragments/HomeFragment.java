/*
 * Shows the spending total for the current period, with an optional income-versus-expense balance,
 * a remaining or exceeded limit, and a bar list of categories. onResume rereads settings and
 * starts loader 1, which adds missing regular transactions and sums the period. Its onLoadFinished
 * fills the summary views and then starts loader 2, which builds the category rows and animates
 * their bars. Tapping a category slides its row into a header and opens or updates a child
 * transaction list, and onBackPressed removes that list and reverses the slide. Both loaders are
 * destroyed in onPause, so every resume loads afresh.
 */
package at.markushi.expensemanager.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.expensemanager.R;
import at.markushi.expensemanager.activities.HomeActivity;
import at.markushi.expensemanager.data.GroupedCategory;
import at.markushi.expensemanager.data.Limit;
import at.markushi.expensemanager.data.TimeFrame;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.BorderProgressView;
import at.markushi.expensemanager.ui.UnitTextView;
import at.markushi.expensemanager.util.AbstractAnimationListener;
import at.markushi.expensemanager.util.CategoryStatsLoader;
import at.markushi.expensemanager.util.DateFormatUtil;
import at.markushi.expensemanager.util.SettingsUtil;
import at.markushi.expensemanager.util.TypefaceManager;

import butterknife.InjectView;
import butterknife.Views;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * onClick only reacts to the view whose id is no_data, and hands it to HomeActivity when the
 * fragment is attached to one.
 */
public class HomeFragment extends SherlockFragment implements View.OnClickListener, NamedFragment {

	public static final String SETTING_SWIPE_SHOWN = "help.swipe.shown";

	@InjectView(R.id.container)
	protected LinearLayout categoryContainer;

	@InjectView(R.id.no_data)
	protected View noDataView;

	@InjectView(R.id.txt_limit)
	protected TextView txtLimit;

	@InjectView(R.id.txt_title)
	protected TextView txtTitle;

	@InjectView(R.id.txt_total)
	protected UnitTextView txtTotal;

	@InjectView(R.id.txt_total_unit_before)
	protected TextView txtTotalUnitBefore;

	@InjectView(R.id.txt_total_unit_after)
	protected TextView txtTotalUnitAfter;

	@InjectView(R.id.txt_balance_expenses)
	protected UnitTextView expensesSum;

	@InjectView(R.id.txt_balance_income)
	protected UnitTextView incomesSum;

	@InjectView(R.id.txt_balance_total)
	protected UnitTextView totalSum;

	@InjectView(R.id.income_management)
	protected View incomeView;

	@InjectView(R.id.expense_management)
	protected View expenseView;

	@InjectView(R.id.view_balance_progress_expenses)
	protected BorderProgressView expensesProgress;

	@InjectView(R.id.view_balance_progress_income)
	protected BorderProgressView incomesProgress;

	@InjectView(R.id.fragment_home_categories)
	protected View categories;

	@InjectView(R.id.fragment_home_category_selection)
	protected View categoryTitle;

	/**
	 * These menu items stay null until onCreateOptionsMenu runs, which is why onResume checks
	 * addExpense before touching all three.
	 */
	MenuItem addExpense;
	MenuItem addIncome;
	MenuItem addExpenseOnly;
	private View root;
	/**
	 * Read from the "feature.income" setting in onCreate and again in onResume. It decides whether
	 * the two separate add items or the single expense-only item are shown.
	 */
	private boolean incomeFeatureEnabled;
	/**
	 * Read from the "feature.grouping" setting with Calendar.MONTH (value 2) as default. It sets
	 * the period used by both loaders and picks the branch in the category click switch, where 2
	 * is the month case.
	 */
	int groupingType;

	/**
	 * Holds the latest result of loader 2. The click listener searches it to copy the tapped
	 * category into the header, and every clickable row is built from this same result.
	 */
	private CategorySeries categoryData;

	public static HomeFragment newInstance() {
		HomeFragment fragment = new HomeFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		incomeFeatureEnabled = Store.getInstance().getSetting(
				"feature.income", false, Boolean.class);

		// Without a saved value, selectedCategoryId keeps its default of 0.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("selectedCategoryId")) {
			selectedCategoryId = savedInstanceState.getInt("selectedCategoryId");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.fragment_home, menu);
		addExpense = menu.findItem(R.id.menu_new_expense);
		addIncome = menu.findItem(R.id.menu_new_income);
		addExpenseOnly = menu.findItem(R.id.menu_new_expense_only);
		// Exactly one of the two add layouts is visible: expense and income items together, or the
		// expense-only item.
		addExpense.setVisible(incomeFeatureEnabled);
		addIncome.setVisible(incomeFeatureEnabled);
		addExpenseOnly.setVisible(!incomeFeatureEnabled);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.fragment_home, container, false);
		// Root stays hidden until the category loader finishes, which makes it visible in both its
		// branches.
		root.setVisibility(View.GONE);
		// Injection must run before the typeface calls below, because it fills the @InjectView
		// fields they use.
		Views.inject(this, root);

		Typeface tf = TypefaceManager.getAlternateTypeface(getActivity());
		txtTitle.setTypeface(tf);

		Typeface light = TypefaceManager.getLightTypeface(getActivity());
		txtTotal.setTypeface(light);
		txtTotalUnitBefore.setTypeface(light);
		txtTotalUnitAfter.setTypeface(light);

		updateUnit();

		// After recreation, the child transaction list may still be attached. Here the header is
		// shown and disabled and the category list hidden, matching the state a category tap
		// leaves behind.
		Fragment f = getChildFragmentManager().findFragmentByTag(
				"transaction_list");
		if (f != null && f.isAdded()) {
			categoryTitle.setVisibility(View.VISIBLE);
			categoryTitle.setEnabled(false);
			categories.setVisibility(View.INVISIBLE);
		}

		return root;
	}

	private void setUpWelcomeView() {
		// The check keeps repeated empty results from scheduling the indicator again while the
		// no-data view is already showing.
		if (noDataView.getVisibility() != View.VISIBLE) {
			noDataView.setVisibility(View.VISIBLE);
			final LinearLayout welcomeView = (LinearLayout) root
					.findViewById(R.id.actionbar_indicator);
			welcomeView.setVisibility(View.INVISIBLE);
			// After 500 ms the runnable rechecks the activity and only positions the indicator
			// once the menu button is found and the arrow has a nonzero measured width. Otherwise
			// the indicator stays invisible.
			welcomeView.postDelayed(new Runnable() {
				@Override
				public void run() {
					Activity a = getActivity();
					if (a == null || a.isFinishing())
						return;
					View menuButton = a.findViewById(R.id.menu_new_expense);
					// Only one of the two add items is visible at a time, so the expense-only item
					// is the fallback.
					if (menuButton == null)
						menuButton = a.findViewById(R.id.menu_new_expense_only);
					final View arrow = root
							.findViewById(R.id.actionbar_indicator_arrow);
					if (menuButton != null && welcomeView != null
							&& arrow != null && arrow.getWidth() != 0) {
						int location[] = new int[2];
						menuButton.getLocationInWindow(location);
						int x = location[0];
						int w = a.getWindowManager().getDefaultDisplay()
								.getWidth();
						// Example: with display width 1080, button x 960 and width 96, the button
						// centre is 1008. Left padding is 1080 - 1008 = 72, and with an arrow 24
						// wide the right padding is 72 - 12 = 60.
						int paddingRight = w - (menuButton.getWidth() / 2 + x)
								- arrow.getWidth() / 2;
						welcomeView.setPadding(w
								- (menuButton.getWidth() / 2 + x), 0,
								paddingRight, 0);
						welcomeView.setVisibility(View.VISIBLE);
						welcomeView.startAnimation(AnimationUtils.loadAnimation(
								getActivity(), android.R.anim.fade_in));
					}
				}
			}, 500);
		}
	}

	private void updateUnit() {
		// Exactly one of the two unit labels is visible, depending on where the currency symbol
		// goes.
		if (SettingsUtil.instance(getActivity()).currencySymbolBeforeAmount()) {
			txtTotalUnitBefore.setVisibility(View.VISIBLE);
			txtTotalUnitAfter.setVisibility(View.GONE);
		} else {
			txtTotalUnitBefore.setVisibility(View.GONE);
			txtTotalUnitAfter.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		incomeFeatureEnabled = Store.getInstance().getSetting(
				"feature.income", false, Boolean.class);
		groupingType = Store.getInstance().getSetting("feature.grouping",
				Calendar.MONTH, Integer.class);

		updateUnit();
		if (addExpense != null) {
			addExpense.setVisible(incomeFeatureEnabled);
			addIncome.setVisible(incomeFeatureEnabled);
			addExpenseOnly.setVisible(!incomeFeatureEnabled);
		}
		// Settings are reread first, so the loaders see the current grouping.
		reload();
	}

	public void reload() {
		loadSumData();
	}

	private void loadSumData() {
		// onPause destroys loader 1, so each resume creates it anew. Calling reload() while it
		// still exists makes initLoader reuse it and deliver its last result instead of loading
		// again.
		getLoaderManager().initLoader(1, null,
				new LoaderManager.LoaderCallbacks<Double[]>() {

					@Override
					public Loader<Double[]> onCreateLoader(int id, Bundle args) {
						return new AsyncTaskLoader<Double[]>(getActivity()) {
							@Override
							protected void onStartLoading() {
								super.onStartLoading();
								// forceLoad makes every start run loadInBackground, since no
								// result is cached to return early.
								forceLoad();
							}

							@Override
							public Double[] loadInBackground() {
								Calendar c = Calendar.getInstance();
								// Strips the time-of-day fields from the reference date before
								// regular transactions are filled in. The second call repeats this
								// one month earlier, with the flag set to true.
								c.clear(Calendar.HOUR);
								c.clear(Calendar.MINUTE);
								c.clear(Calendar.SECOND);
								c.clear(Calendar.MILLISECOND);
								Store.getInstance().addMissingRegularTransactions(
										c, false);
								c.add(Calendar.MONTH, -1);
								Store.getInstance().addMissingRegularTransactions(
										c, true);

								Calendar cal = Calendar.getInstance();

								Double[] base = Store.getInstance().getExpensesSum(
										cal, groupingType);

								// The monthly limit at offset 0 is used whatever the grouping is.
								// When no limit exists the value stays 0, which hides the limit
								// text.
								Limit limitEntry = Store.getInstance().getLimit(
										Calendar.MONTH, 0);
								double limit = 0;
								if (limitEntry != null)
									limit = limitEntry.limit;

								// Layout: indices 0 to 3 come from getExpensesSum, and index 4 is
								// the limit. onLoadFinished reads index 2 as expenses and index 3
								// as incomes.
								return new Double[] { base[0], base[1], base[2],
										base[3], limit };
							}

						};
					}

					@Override
					@SuppressLint("SimpleDateFormat")
					public void onLoadFinished(Loader<Double[]> loader,
							Double[] sums) {
						boolean showIncomes = Store.getInstance().getSetting(
								"feature.income", false, Boolean.class);
						incomeView.setVisibility(showIncomes ? View.VISIBLE
								: View.GONE);
						expenseView.setVisibility(showIncomes ? View.GONE
								: View.VISIBLE);

						if (showIncomes) {
							double expenses = sums[2];
							double incomes = sums[3];
							expensesSum.setValue(expenses);
							incomesSum.setValue(incomes);
							totalSum.setValue(incomes - expenses);

							// The larger side gets a full bar and the other a fraction. Expenses
							// 200 and incomes 50 give the incomes bar 0.25. Expenses 30 and
							// incomes 120 give the expenses bar 0.25. With both at 0 the else
							// branch runs, and its guard avoids 0/0.
							if (expenses > incomes) {
								incomesProgress.setProgress((float) (incomes / expenses));
								expensesProgress.setProgress(1);
							} else {
								expensesProgress.setProgress(incomes == 0 ? 0 : (float) (expenses / incomes));
								incomesProgress.setProgress(1);
							}
						}

						Calendar cal = Calendar.getInstance();
						txtTitle.setText(DateFormatUtil.getPeriodName(
								getActivity(), cal, groupingType));

						double limit = sums[4];

						// The large total always shows expenses, even with incomes enabled.
						txtTotal.setValue(sums[2], false);
						// Example with limit 500: spending 320 shows 180 remaining in black.
						// Spending 520 shows 20 over in red, and spending exactly 500 also falls
						// into the red branch with 0.
						if (limit != 0 && !showIncomes) {
							txtLimit.setVisibility(View.VISIBLE);

							if (limit > sums[2]) {
								txtLimit.setTextColor(Color.BLACK);
								txtLimit.setText(getString(
										R.string.limit_remainting,
										UnitTextView.format(getActivity(), limit
												- sums[2], true)));
							} else {
								txtLimit.setTextColor(Color.RED);
								txtLimit.setText(getString(
										R.string.over_limit,
										UnitTextView.format(getActivity(), sums[2]
												- limit, true)));
							}
						} else {
							txtLimit.setVisibility(View.GONE);
						}

						// With no expenses in the period, the welcome indicator replaces the data
						// view.
						if (sums[2] == 0) {
							setUpWelcomeView();
						} else {
							noDataView.setVisibility(View.GONE);
						}

						txtTotalUnitBefore.setText(SettingsUtil.instance(getActivity()).getCurrency());
						txtTotalUnitAfter.setText(SettingsUtil.instance(getActivity()).getCurrency());

						if (categoryContainer != null)
							loadCategoryData();

					}

					@Override
					public void onLoaderReset(Loader<Double[]> loader) {
					}
				});
	}

	/**
	 * Loader 2 only starts from loader 1's onLoadFinished, so category rows always follow the
	 * summary update.
	 */
	private void loadCategoryData() {

		getLoaderManager().initLoader(2, null,
				new LoaderManager.LoaderCallbacks<CategorySeries>() {

					// Collects the bars above 1% that the scale animation grows. It is null before
					// the first result, and setScale then does nothing.
					private ArrayList<BorderProgressView> progressViewsWithValues;

					@Override
					public Loader<CategorySeries> onCreateLoader(int id,
							Bundle args) {
						// The time frame follows groupingType, whatever the label says.
						final TimeFrame currentMonthTimeFrame = new TimeFrame(
								1, "Current Month",
								groupingType, Calendar.getInstance());
						return new CategoryStatsLoader(getActivity(),
								currentMonthTimeFrame) {
							@Override
							public CategorySeries loadInBackground() {
								List<GroupedCategory> groups = Store
										.getInstance().getSummedCategories(
												currentMonthTimeFrame);
								CategorySeries seriesData = new CategorySeries(
										0, new ArrayList<CategoryData>());

								// Accumulates the overall sum and the largest single category. The
								// items are then sorted by CategoryData's own ordering.
								for (GroupedCategory c : groups) {
									seriesData.sum += c.sum;
									seriesData.max = Math.max(seriesData.max,
											c.sum);
									seriesData.items.add(new CategoryData(c.id,
											c.name, c.color, c.sum));
								}
								Collections.sort(seriesData.items);

								return seriesData;
							}
						};
					}

					@Override
					public void onLoadFinished(
							Loader<CategorySeries> loader,
							CategorySeries result) {

						categoryData = result;

						// A zero total clears any old rows and just shows the root.
						if (result.sum != 0) {

							LayoutInflater inflater = LayoutInflater
									.from(getActivity());
							categoryContainer.removeAllViews();

							progressViewsWithValues = new ArrayList<BorderProgressView>();

							for (CategoryData data : result.items) {
								// Only positive categories get a row, but the header is still
								// refreshed for the selected category even when its value is not
								// positive.
								if (data.value > 0) {
									View v = inflater
											.inflate(
													R.layout.list_item_home_category_stat,
													null);
									// Scaled to the largest category, so 50 against a max of 200
									// gives 0.25 and the largest always gives 1.
									float percent = (float) (data.value / result.max);
									applyCategory(data, result.max, v);
									BorderProgressView color = (BorderProgressView) v
											.findViewById(R.id.category_color);
									// Bars at or below 1% are not animated. applyCategory already
									// fixed them at 0.01 in the inactive colour.
									if (percent > 0.01f) {
										progressViewsWithValues.add(color);
									}
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
											LinearLayout.LayoutParams.MATCH_PARENT,
											LinearLayout.LayoutParams.WRAP_CONTENT);
									params.gravity = Gravity.CENTER_VERTICAL;
									categoryContainer.addView(v, params);
								}

								if (data.id == selectedCategoryId)
									applyCategory(data, result.max,
											categoryTitle);
							}

							// The root is shown only after all rows are added, so the list appears
							// complete.
							root.setVisibility(View.VISIBLE);

							// drives setScale() through the "scale" property
							ObjectAnimator
									.ofFloat(this, "scale", 0, 1)
									.setDuration(1200)
									.start();
						} else {
							categoryContainer.removeAllViews();
							root.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onLoaderReset(Loader<CategorySeries> loader) {
					}

					private float scale = 0f;

					public float getScale() {
						return scale;
					}

					// Receives values from 0 to 1 over 1200 ms and forwards each one to every
					// recorded bar.
					public void setScale(float value) {
						if (progressViewsWithValues != null)
							for (BorderProgressView v : progressViewsWithValues) {
								v.setScale(value);
							}
						else
							return;
					}
				});

	}

	/**
	 * Fills either a list row or the category header from one category. Example: value 1 with max
	 * 200 gives 0.005, which is under the 1% threshold, so the bar turns grey at 0.01.
	 */
	private void applyCategory(CategoryData data, double max, View v) {
		float percent = (float) (data.value / max);
		final int INACTIVE_COLOR = Color.argb(20, 0, 0, 0);
		// The click listener casts this tag back to Integer to learn which category was tapped.
		v.setTag(data.id);
		v.setOnClickListener(categoryClickedListener);
		TextView title = (TextView) v.findViewById(R.id.category_name);
		title.setTypeface(TypefaceManager.getLightTypeface(getActivity()));
		UnitTextView sum = (UnitTextView) v.findViewById(R.id.category_sum);
		sum.setTypeface(TypefaceManager.getLightTypeface(getActivity()));
		BorderProgressView color = (BorderProgressView) v
				.findViewById(R.id.category_color);
		color.setTag(data.color);
		sum.setValue(data.value);
		title.setText(data.name);

		title.setTextColor(data.color);
		sum.setTextColor(data.color);
		if (percent > 0.01f) {
			color.setBackgroundColor(data.color);
			color.setProgress(percent);
		} else {
			color.setBackgroundColor(INACTIVE_COLOR);
			color.setProgress(0.01f);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Destroying both loaders here makes the next onResume create and run them again instead
		// of reusing old results.
		getLoaderManager().destroyLoader(1);
		getLoaderManager().destroyLoader(2);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.no_data) {
			Activity a = getActivity();
			if (a == null || a.isFinishing() || !(a instanceof HomeActivity))
				return;
			((HomeActivity) a).addExpenseClicked();
		}
	}

	View.OnClickListener categoryClickedListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Hides the list while the header takes its place.
			categories.setVisibility(View.INVISIBLE);

			final int categoryId = (Integer) v.getTag();
			selectedCategoryId = categoryId;
			Calendar fromCal = Calendar.getInstance();
			Calendar toCal = null;
			// Builds a range from the period start to the next period start. Case 2 on 17 March at
			// 14:30 gives 1 March 00:00 to 1 April 00:00. Case 0 starts on the locale's first day
			// of the week and case 4 on 1 January.
			switch (groupingType) {
			case 0:
				fromCal.set(Calendar.DAY_OF_WEEK, fromCal.getFirstDayOfWeek());
				fromCal.set(Calendar.HOUR_OF_DAY, 0);
				fromCal.clear(Calendar.HOUR);
				fromCal.clear(Calendar.MINUTE);
				fromCal.clear(Calendar.SECOND);
				fromCal.clear(Calendar.MILLISECOND);
				toCal = (Calendar) fromCal.clone();
				toCal.add(Calendar.DAY_OF_WEEK, 7);
				break;
			case 2:
				fromCal.set(Calendar.DAY_OF_MONTH, 1);
				fromCal.set(Calendar.HOUR_OF_DAY, 0);
				fromCal.clear(Calendar.HOUR);
				fromCal.clear(Calendar.MINUTE);
				fromCal.clear(Calendar.SECOND);
				fromCal.clear(Calendar.MILLISECOND);
				toCal = (Calendar) fromCal.clone();
				toCal.add(Calendar.MONTH, 1);
				break;
			case 4:
				fromCal.set(Calendar.DAY_OF_YEAR, 1);
				fromCal.set(Calendar.HOUR_OF_DAY, 0);
				fromCal.clear(Calendar.HOUR);
				fromCal.clear(Calendar.MINUTE);
				fromCal.clear(Calendar.SECOND);
				fromCal.clear(Calendar.MILLISECOND);
				toCal = (Calendar) fromCal.clone();
				toCal.add(Calendar.YEAR, 1);
				break;
			}

			final Calendar from = fromCal;
			final Calendar toCalFinal = (Calendar) toCal.clone();

			categoryTitle.setVisibility(View.VISIBLE);

			// Copies the tapped category into the header, which is then disabled so it cannot be
			// tapped itself.
			for (CategoryData d : categoryData.items) {
				if (d.id == categoryId) {
					applyCategory(d, categoryData.max, categoryTitle);
				}
			}
			categoryTitle.setEnabled(false);

			int[] selectedLoc = new int[2];
			int[] viewLoc = new int[2];
			categoryTitle.getLocationInWindow(viewLoc);
			v.getLocationInWindow(selectedLoc);

			// The vertical distance from header to tapped row. With the row at y=640 and the
			// header at y=400 the offset is 240, so the header starts 240 px lower and slides up.
			categoryAnimationOffset = selectedLoc[1] - viewLoc[1];

			int mAnimTime = getResources().getInteger(
					android.R.integer.config_mediumAnimTime);

			// Type 0 is Animation.ABSOLUTE, so all deltas are pixels.
			TranslateAnimation translate = new TranslateAnimation(0,
					0f, 0, 0f, 0, categoryAnimationOffset, 0, 0f);
			translate.setDuration(mAnimTime);
			categoryTitle.startAnimation(translate);
			translate.setAnimationListener(new AbstractAnimationListener() {

				@Override
				public void onAnimationEnd(Animation animation) {
					// Posting defers the fragment transaction until after the animation callback
					// returns.
					categoryTitle.post(new Runnable() {
						@Override
						public void run() {

							Fragment f = getChildFragmentManager()
									.findFragmentByTag("transaction_list");

							// An attached list is updated in place. Otherwise a new one is added
							// on the back stack, and commitAllowingStateLoss avoids an exception
							// if state was already saved.
							if (f != null && f.isAdded()) {
								TransactionListFragment fragment = (TransactionListFragment) f;
								fragment.update(categoryId, from, toCalFinal);
							} else {
								TransactionListFragment fragment = TransactionListFragment
										.newInstance(categoryId, from,
												toCalFinal);
								getChildFragmentManager()
										.beginTransaction()
										.add(R.id.fragment_home_sub_content,
												fragment, "transaction_list")
										.addToBackStack(null)
										.commitAllowingStateLoss();
							}
						}
					});
				}
			});

		}
	};

	/**
	 * Kept between a category tap and the back press. It is not saved, so after recreation it is 0
	 * and the back slide has no travel.
	 */
	private int categoryAnimationOffset;
	/**
	 * Saved in onSaveInstanceState and restored in onCreate. It defaults to 0 when nothing was
	 * saved.
	 */
	private int selectedCategoryId;

	@Override
	public void onSaveInstanceState(Bundle outState) {

		outState.putInt("selectedCategoryId", selectedCategoryId);
	}

	@Override
	public String getName(Context c) {
		return c.getString(R.string.home);
	}

	public static int getTitle() {
		return R.string.home;
	}

	/**
	 * Returns true only when a child transaction list was removed, so the caller knows the press
	 * was handled here.
	 */
	@Override
	public boolean onBackPressed() {
		boolean consumed = false;

		Fragment f = getChildFragmentManager().findFragmentById(
				R.id.fragment_home_sub_content);

		// The isRemoving check keeps a quick second press from removing the same fragment twice.
		if (f != null && !f.isRemoving()) {
			getChildFragmentManager().beginTransaction().remove(f).commit();

			TranslateAnimation translate = new TranslateAnimation(0, 0f, 0, 0f,
					0, 0, 0, categoryAnimationOffset);
			translate.setDuration(250);
			categoryTitle.setVisibility(View.INVISIBLE);
			translate
					.setAnimationListener(new AbstractAnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							super.onAnimationEnd(animation);
							// The category list reappears only after the header has finished
							// sliding away.
							categories.setVisibility(View.VISIBLE);
						};
					});
			categoryTitle.startAnimation(translate);

			consumed = true;
		}

		return consumed;
	}

}
