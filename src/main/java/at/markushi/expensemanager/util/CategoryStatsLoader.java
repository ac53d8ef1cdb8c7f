/*
 * Loads category totals for one time frame on a background thread and turns them into chart series
 * data. Only categories with a positive sum are kept. They are sorted, and then any slice worth 1%
 * or less of the running total is dropped, with its value taken off that total.
 */
package at.markushi.expensemanager.util;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import at.markushi.charts.data.CategoryData;
import at.markushi.charts.data.CategorySeries;
import at.markushi.expensemanager.data.GroupedCategory;
import at.markushi.expensemanager.data.TimeFrame;
import at.markushi.expensemanager.store.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CategoryStatsLoader extends AsyncTaskLoader<CategorySeries> {

	/**
	 * Fixed at construction, so a different time frame needs a new loader.
	 */
	private TimeFrame timeFrame;

	public CategoryStatsLoader(Context context, TimeFrame timeFrame) {
		super(context);
		this.timeFrame = timeFrame;
	}

	@Override
	protected void onStartLoading() {

		super.onStartLoading();
		// Loads again every time loading starts; no cached result is delivered first.
		forceLoad();
	}

	@Override
	public CategorySeries loadInBackground() {
		List<GroupedCategory> groups = Store.getInstance().getSummedCategories(timeFrame);

		CategorySeries seriesData = new CategorySeries(0.0, new ArrayList<CategoryData>());

		// Transform GroupedCategory into CategoryData
		for (GroupedCategory c : groups) {
			// Zero and negative sums are skipped, so they neither add to the total nor appear as
			// slices.
			if (c.sum > 0) {
				seriesData.sum += c.sum;
				seriesData.items.add(new CategoryData(c.id, c.name, c.color, c.sum));
			}
		}

		Collections.sort(seriesData.items);
		Iterator<CategoryData> iter = seriesData.items.iterator();
		while (iter.hasNext()) {
			CategoryData data = iter.next();
			// Each share is measured against a total already reduced by earlier removals. For
			// example, with sum 200 and items 1 and 199, 1/200 = 0.5% is removed and the sum
			// becomes 199, so 199/199 is kept.
			if (data.value / seriesData.sum <= 0.01) {
				// remove all with 1% or less

				seriesData.sum -= data.value;
				iter.remove();
			}
		}

		return seriesData;
	}
}
