package at.markushi.expensemanager.util;

import java.util.Calendar;

/**
 * All calls share one Calendar, so one instance must not be used from two threads at once.
 */
public class TimeFrameHelper {

	private final Calendar tmp = Calendar.getInstance();

	/**
	 * Returns the half-open span [from, to) in millis and fills timeRange if one is given.
	 * Grouping 0 is a week, 6 a day, 4 a year and anything else a month.
	 */
	public TimeRange getTimeRange(final Calendar cal, int groupingType, TimeRange timeRange) {
		if (timeRange == null)
			timeRange = new TimeRange();

		tmp.setTimeInMillis(cal.getTimeInMillis());
		// Clearing HOUR_OF_DAY, HOUR and AM_PM gives midnight whichever field the calendar resolves
		// from.
		tmp.clear(Calendar.HOUR_OF_DAY);
		tmp.clear(Calendar.HOUR);
		tmp.clear(Calendar.AM_PM);
		tmp.clear(Calendar.MINUTE);
		tmp.clear(Calendar.SECOND);
		tmp.clear(Calendar.MILLISECOND);

		long from;
		long to;
		switch (groupingType) {
		case 0:
			// split by weeks
			tmp.set(Calendar.DAY_OF_WEEK, tmp.getFirstDayOfWeek());
			from = tmp.getTimeInMillis();
			tmp.add(Calendar.WEEK_OF_YEAR, 1);
			to = tmp.getTimeInMillis();
			break;
		case 6:
			// one day
			from = tmp.getTimeInMillis();
			tmp.add(Calendar.DAY_OF_YEAR, 1);
			to = tmp.getTimeInMillis();
			break;
		case 4:
			// from start of year to start of next year
			tmp.set(Calendar.DAY_OF_YEAR, 1);
			from = tmp.getTimeInMillis();
			tmp.add(Calendar.YEAR, 1);
			to = tmp.getTimeInMillis();
			break;
		default:
			// from start of month to start of next month
			tmp.set(Calendar.DAY_OF_MONTH, 1);
			from = tmp.getTimeInMillis();
			tmp.add(Calendar.MONTH, 1);
			to = tmp.getTimeInMillis();
			break;
		}

		long now = System.currentTimeMillis();
		timeRange.from = from;
		timeRange.to = to;
		timeRange.isNowInTimeRange = now >= from && now < to;

		return timeRange;
	}

	/**
	 * Ids are only comparable within one grouping. A year is multiplied by 100 for weeks and
	 * months and by 1000 for days. MONTH is 0-based, so the first month gives year*100 + 0.
	 */
	public int getTimeRangeId(long timestamp, int groupingType) {
		tmp.setTimeInMillis(timestamp);

		switch (groupingType) {
		case 0:
			// split by weeks, get id with year + week number
			int week = tmp.get(Calendar.WEEK_OF_YEAR);
			int weekYear = tmp.get(Calendar.YEAR);
			if (week == 1 && tmp.get(Calendar.MONTH) == Calendar.DECEMBER)
				weekYear++;
			else if (week >= 52 && tmp.get(Calendar.MONTH) == Calendar.JANUARY)
				weekYear--;
			return weekYear * 100 + week;
		case 6:
			// one day, get id with year + day number
			return tmp.get(Calendar.YEAR) * 1000 + tmp.get(Calendar.DAY_OF_YEAR);
		case 4:
			return tmp.get(Calendar.YEAR);
		default:
			// monthly, get id with year + month
			return tmp.get(Calendar.YEAR) * 100 + tmp.get(Calendar.MONTH);
		}
	}

}
