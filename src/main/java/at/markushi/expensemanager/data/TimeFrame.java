package at.markushi.expensemanager.data;

import java.util.Calendar;

/**
 * A container class for timeframe-groupings
 */
public class TimeFrame {

	/**
	 * Defines grouping by week-of-the-year
	 */
	public static final int TYPE_GROUP_WEEK = 0;

	/**
	 * Defines grouping by month and year
	 */
	public static final int TYPE_GROUP_MONTH = 2;
	
	/**
	 * Defines grouping by year
	 */
	public static final int TYPE_GROUP_YEAR = 4;
	
	/**
	 * Defines a selectable timespan
	 */
	public static final int TYPE_TIME_SPAN = 5;
	
	/**
	 * Defines grouping by day, month and year
	 */
	public static final int TYPE_GROUP_DAY = 6;

	/**
	 * An id
	 */
	public int id;

	/**
	 * The display-name of the frame
	 */
	public String name;

	/**
	 * The type of the timeframe. Either TYPE_GROUP_* or TYPE_TIME_SPAN
	 */
	public int type;

	/**
	 * The time this frame refers to
	 */
	public Calendar time;
	
	/**
	 * Start of a time-span in which the frame refers to
	 */
	public Calendar from;
	
	/**
	 * End of a time-span in which the frame refers to
	 */
	public Calendar to;

	/**
	 * Constructor to create a new grouping-timeframe
	 *
	 * @param id The id
	 * @param name The display-name
	 * @param type TYPE_GROUP_* constant
	 * @param time The time this frame refers to
	 */
	public TimeFrame(int id, String name, int type, Calendar time) {
		this.id = id;
		this.name = name;
		this.type = type;
		// from and to stay null for a grouping frame.
		this.time = time;
	}
	
	/**
	 * Constructor to create a timeframe that has a time-span
	 *
	 * @param id The id
	 * @param name The display-name
	 * @param type The type of the timeframe
	 * @param from The dateTime for the start
	 * @param to The dateTime for the end
	 */
	public TimeFrame(int id, String name, int type, Calendar from, Calendar to) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.from = from;
		// time stays null for a span frame, so readers must check type before using time or from
		// and to. The Calendars are kept by reference, so later changes to them change this frame.
		this.to = to;
	}
}
