/*
 * Shows one row per month counted from start, each with a month label, that month's expense sum
 * for one category, and a ThreeLinesView segment that joins its neighbours at midpoints. update()
 * must run before binding because it sets start and count, and it clears the position-keyed cache
 * of sums fetched from Store.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.ThreeLinesView;
import at.markushi.expensemanager.ui.UnitTextView;
import at.markushi.expensemanager.util.DateFormatUtil;
import at.markushi.expensemanager.util.TypefaceManager;

import com.spaceprogram.kittycache.KittyCache;

import java.util.Calendar;

public class StatisticsAdapter extends ArrayAdapter<Integer> {

	LayoutInflater inflater;
	private Context context;
	private int categoryId;
	int count;
	private double min;
	private double max;
	Calendar start;

	/**
	 * Keyed by list position rather than by month, so update() clears it whenever start or the
	 * category changes.
	 */
	final KittyCache<Integer, Double> cache = new KittyCache<Integer, Double>(100);

	public StatisticsAdapter(Context context) {
		super(context, 0);
		inflater = LayoutInflater.from(getContext());
	}

	public void update(Context context, int count, Calendar start,
			int categoryId, double min, double max) {
		this.context = context;
		this.categoryId = categoryId;
		this.count = count;
		this.start = start;
		this.min = min;
		this.max = max;
		this.cache.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_monthly_statistics_entry,
					null);
		}

		// from is walked forward month by month to reach the neighbouring months, while
		// currentMonth only drives the label.
		final Calendar from = (Calendar) start.clone();
		final Calendar currentMonth = (Calendar) start.clone();
		currentMonth.add(Calendar.MONTH, position);

		final ThreeLinesView lines = ((ThreeLinesView) view
				.findViewById(R.id.lines));

		final TextView txtLabel = (TextView) view
				.findViewById(R.id.label);
		final UnitTextView txtValue = (UnitTextView) view
				.findViewById(R.id.amount);

		txtLabel.setTypeface(TypefaceManager.getSubHeadingTypeface(context));
		txtValue.setTypeface(TypefaceManager.getSubHeadingTypeface(context));

		boolean line1 = false;
		boolean line2 = false;
		double[] v = null;

		final int size = getCount();

		// first
		if (position == 0) {
			line1 = true;

			// only one element
			if (size == 1) {
				line2 = true;
				double c = getValue(position, from);
				v = new double[] { c, c, c };
			} else {
				double c = getValue(position, from);
				from.add(Calendar.MONTH, 1);
				double n = getValue(position + 1, from);

				// The right edge is the midpoint with the next month. For example, c 60 and n 100
				// give 80, matching the next row's left edge.
				v = new double[] { c, c, (c + n) / 2 };
			}
		}
		// last
		else if (position == getCount() - 1) {
			line2 = true;

			// Moves to the previous month, because from starts at start.
			from.add(Calendar.MONTH, position - 1);
			double p = getValue(position - 1, from);

			from.add(Calendar.MONTH, 1);
			double c = getValue(position, from);

			v = new double[] { (p + c) / 2, c, c };
		}
		// center
		else {
			from.add(Calendar.MONTH, position - 1);
			double p = getValue(position - 1, from);
			from.add(Calendar.MONTH, 1);
			double c = getValue(position, from);

			from.add(Calendar.MONTH, 1);
			double n = getValue(position + 1, from);

			// For example, p 40, c 60 and n 100 give {50, 60, 80}.
			v = new double[] { (p + c) / 2, c, (c + n) / 2 };
		}

		// min and max come from update() and give every row the same vertical scale.
		lines.setValue(v, min, max, line1, line2);
		txtValue.setValue(v[1]);

		txtLabel.setText(DateFormatUtil.getPeriodName(context, currentMonth,
				Calendar.MONTH));

		return view;
	}

	@Override
	public int getCount() {
		return count;
	}

	/**
	 * The caller must pass the Calendar for this position's month, because cached values are
	 * looked up by position alone.
	 */
	private double getValue(int position, Calendar from) {
		Double v = null;
		v = cache.get(position);
		if (v == null) {
			v = Store.getInstance().getMonthlyExpenseSum(categoryId,
					from.get(Calendar.YEAR), from.get(Calendar.MONTH));
			cache.put(position, v, -1);
		}
		return v;
	}
}
