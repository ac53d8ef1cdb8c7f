/*
 * Formats calendar dates for display. A date becomes a localized today or yesterday label, or else
 * a short locale date. A range collapses to a single label when both ends fall on the same day.
 */
package at.markushi.expensemanager.util;

import android.content.Context;

import at.markushi.expensemanager.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateHelper {

	/**
	 * Both are fixed at construction, so an instance kept past midnight still compares against the
	 * earlier day.
	 */
	Calendar today;
	Calendar yesterday;
	private DateFormat format;

	public DateHelper() {
		today = Calendar.getInstance();
		yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		format = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT);
	}

	public boolean isToday(Calendar selection) {
		// Only year and day-of-year are compared, so the time of day never matters.
		return today.get(Calendar.YEAR) == selection.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == selection.get(Calendar.DAY_OF_YEAR);
	}

	public boolean isYesterday(Calendar selection) {
		return yesterday.get(Calendar.YEAR) == selection.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == selection.get(Calendar.DAY_OF_YEAR);
	}

	public String getNiceDate(Context context, Calendar selection) {
		return isToday(selection) ? context.getString(R.string.today) : isYesterday(selection) ? context.getString(R.string.yesterday) : format
				.format(selection.getTime());
	}

	public String getNiceDate(Context context, Calendar from, Calendar to) {
		// Different days are joined with " - ", and each end still gets its own today or yesterday
		// label.
		return from.get(Calendar.YEAR) == to.get(Calendar.YEAR) && from.get(Calendar.DAY_OF_YEAR) == to.get(Calendar.DAY_OF_YEAR) ? getNiceDate(context,
				from) : getNiceDate(context, from) + " - " + getNiceDate(context, to);
	}
}
