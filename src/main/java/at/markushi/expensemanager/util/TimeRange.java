/*
 * Plain mutable holder for a span's start and end times plus two boolean flags.
 */
package at.markushi.expensemanager.util;

public class TimeRange {
	public long from;
	public long to;
	public boolean isNowInTimeRange;

	public boolean isNowInThisYear;
}
