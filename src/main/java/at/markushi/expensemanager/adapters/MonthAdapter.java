/*
 * Supplies a run of month grids around a reference month, where position `before` is the reference
 * month and each step moves one month. One day selection is shared across all grids. The listener
 * clears the previously selected grid and records the new day, and getView restores the selection
 * on whichever grid shows that day's month.
 */
package at.markushi.expensemanager.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.ui.MonthView;
import at.markushi.expensemanager.util.DateFormatUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MonthAdapter extends BaseAdapter {

	final Calendar referenceDay;
	Calendar currentSelection;
	private Calendar today;

	final LayoutInflater inflater;
	private Context context;
	private int before;
	private int after;
	private DateFormat dayFormat;

	MonthView monthView;

	final Calendar tmp = Calendar.getInstance();

	final int[] dayIds = new int[] { R.id.day0, R.id.day1, R.id.day2,
			R.id.day3, R.id.day4, R.id.day5, R.id.day6 };

	private MonthView.DaySelectionListener daySelectionListener = new MonthView.DaySelectionListener() {
		@Override
		public void onDaySelected(MonthView monthView, Calendar selectedDay) {
			// Only a different grid is cleared, so reselecting within the same grid does not wipe
			// its own selection.
			if (MonthAdapter.this.monthView != null
					&& MonthAdapter.this.monthView != monthView) {
				MonthAdapter.this.monthView.setSelectedDay(null);
			}
			MonthAdapter.this.monthView = monthView;
			currentSelection = selectedDay;
		}
	};

	public MonthAdapter(Context context, Calendar referenceDay, int before,
			int after) {
		this.context = context;
		this.before = before;
		this.after = after;

		// Cloned so getItem's arithmetic never changes the caller's Calendar. currentSelection, by
		// contrast, holds the caller's own instance.
		this.referenceDay = (Calendar) referenceDay.clone();
		this.today = Calendar.getInstance();
		this.currentSelection = referenceDay;

		inflater = LayoutInflater.from(context);
		dayFormat = new SimpleDateFormat("EEE");
	}

	@Override
	public int getCount() {
		// For example, before 12 and after 12 gives 25 months.
		return before + after + 1;
	}

	@Override
	public Object getItem(int i) {
		final Calendar cal = (Calendar) referenceDay.clone();
		// The month offset is i minus before, so with before 12, position 0 is twelve months
		// earlier and position 12 is the reference month.
		cal.add(Calendar.MONTH, i - before);

		return cal;
	}

	@Override
	public long getItemId(int i) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = inflater.inflate(R.layout.view_month, null);
		}

		// Steps the shared tmp back to the locale's first weekday and then walks it forward seven
		// days, labelling the header cells with weekday abbreviations in locale order.
		tmp.set(Calendar.DAY_OF_WEEK, tmp.getFirstDayOfWeek());
		for (final int dayId : dayIds) {
			((TextView) view.findViewById(dayId)).setText(dayFormat.format(tmp
					.getTime()));
			tmp.add(Calendar.DAY_OF_WEEK, 1);
		}

		final Calendar cal = (Calendar) getItem(i);

		final TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(context.getString(DateFormatUtil.getMonthName(cal
				.get(Calendar.MONTH)))
				+ " " + cal.get(Calendar.YEAR));

		final MonthView v = ((MonthView) view.findViewById(R.id.monthview));
		v.setDaySelectionListener(daySelectionListener);
		v.setMonth(cal, today);

		// Matches on year and month only. The grid is remembered so that a selection in another
		// grid can later clear it.
		if (currentSelection.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
				&& currentSelection.get(Calendar.MONTH) == cal
						.get(Calendar.MONTH)) {
			v.setSelectedDay(currentSelection);
			monthView = v;
		} else {
			v.setSelectedDay(null);
		}

		return view;
	}

	public Calendar getSelectedDay() {
		return currentSelection;
	}

}
