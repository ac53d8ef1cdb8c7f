/*
 * Binds a grouped cursor of transactions to an expandable list, where each group row shows a
 * period label and a summed amount and each child row shows one transaction. Group rows read
 * "first_record" (seconds) and "sum", and groupingType picks the label: 0 gives a week, 4 a year,
 * 6 a relative day, and anything else a month name. Child cursors come from Store for each group
 * using the current groupingType and income flag, so update() must be followed by a refresh before
 * rows reflect new settings. The Calendar and format fields are shared scratch objects that every
 * bind reuses.
 */
package at.markushi.expensemanager.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorTreeAdapter;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.store.Store;
import at.markushi.expensemanager.ui.BorderView;
import at.markushi.expensemanager.ui.UnitTextView;
import at.markushi.expensemanager.util.DateFormatUtil;
import at.markushi.expensemanager.util.TypefaceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Passes empty column mappings and zero layouts to the base class; both getGroupView and
 * getChildView are overridden and inflate and bind their own layouts.
 */
public class GroupedTransactionsTreeAdapter extends SimpleCursorTreeAdapter {

	/**
	 * Callback that identifies a child row by its group position and its child position.
	 */
	public interface EditListener {
		void onEdit(int groupPosition, int childPosition);
	}

	/**
	 * Opaque ARGB colors. Positive and negative apply only while incomes are shown; neutral is
	 * used otherwise.
	 */
	private static final int COLOR_POSITIVE = 0xff7da20b;
	private static final int COLOR_NEGATIVE = 0xffff4444;
	private static final int COLOR_NEUTRAL = 0xff0099cc;

	private final Context context;
	private int groupingType;
	/**
	 * When true, group sums and child amounts are negated before display, and group sums are
	 * colored by their sign.
	 */
	private boolean incomeFeatureEnabled = false;
	private boolean showDate = true;

	private final LayoutInflater inflater;
	/**
	 * Captured once in the constructor and never refreshed here, so every "current week" and
	 * same-year check compares against that instant.
	 */
	private final Calendar today;

	private final DateFormat dateFormat, dayFormat;
	/**
	 * tmp holds a row's exact timestamp, while tmp2 is truncated to midnight and then moved to
	 * period boundaries.
	 */
	private final Calendar tmp, tmp2;
	final Date date;
	final DateFormat childFormat;
	final SimpleDateFormat childDayFormat;

	@SuppressLint("SimpleDateFormat")
	public GroupedTransactionsTreeAdapter(Context context,
			boolean showIncomes, Cursor c, int groupingType) {
		super(context, c, 0, new String[] {}, new int[] {}, 0,
				new String[] {}, new int[] {});
		this.context = context;
		this.groupingType = groupingType;
		this.incomeFeatureEnabled = showIncomes;

		// Type 4 uses the locale's medium date format. Types 2 and the rest use a day-of-month
		// pattern, and the rest also turn showDate off.
		if (groupingType == 4) {
			childFormat = android.text.format.DateFormat
					.getMediumDateFormat(context);
		} else if (groupingType == 2) {
			childFormat = new SimpleDateFormat("dd.");
		} else {
			showDate = false;
			childFormat = new SimpleDateFormat("dd.");
		}
		childDayFormat = new SimpleDateFormat("EEE");
		date = new Date();
		tmp = Calendar.getInstance();
		tmp2 = Calendar.getInstance();
		today = Calendar.getInstance();

		inflater = LayoutInflater.from(context);
		dayFormat = new SimpleDateFormat("EEE");
		dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);
	}

	class GroupViewHolder {
		public GroupViewHolder(View v) {
			nameTextView = (TextView) v.findViewById(R.id.group_name);
			sumTextView = (UnitTextView) v.findViewById(R.id.group_amount);
			indicatorView = (ImageView) v.findViewById(R.id.group_indicator);
			container = v.findViewById(R.id.container);
		}

		TextView nameTextView;
		UnitTextView sumTextView;
		ImageView indicatorView;
		View container;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The holder is stored as the view's tag, so findViewById runs only once per inflated view
		// and recycled views reuse it.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_history_header, null);
			convertView.setTag(new HeaderViewHolder(convertView));
		}

		final HeaderViewHolder holder = (HeaderViewHolder) convertView
				.getTag();
		holder.expandState
				.setImageResource(isExpanded ? R.drawable.ic_navigation_expand
						: R.drawable.ic_navigation_right);

		final Cursor cursor = getGroup(groupPosition);

		if (cursor != null) {
			// The column holds seconds, so 1700000000 becomes 1700000000000 ms.
			final long startTime = cursor.getLong(cursor
					.getColumnIndex("first_record")) * 1000;
			tmp.setTimeInMillis(startTime);

			CharSequence txt = "";

			// Truncates tmp2 to the start of the row's day so that period boundaries fall at
			// midnight.
			tmp2.setTimeInMillis(startTime);
			tmp2.set(Calendar.HOUR_OF_DAY, 0);
			tmp2.clear(Calendar.HOUR);
			tmp2.clear(Calendar.MINUTE);
			tmp2.clear(Calendar.SECOND);
			tmp2.clear(Calendar.MILLISECOND);

			switch (groupingType) {
			case 0:

				DateUtils.getRelativeDateTimeString(context,
						startTime,
						DateUtils.WEEK_IN_MILLIS, DateUtils.WEEK_IN_MILLIS * 2,
						0);

				// Moves back to the locale's first day of the same week. ms is that week's start
				// and me is exactly one week later.
				tmp2.set(Calendar.DAY_OF_WEEK, tmp2.getFirstDayOfWeek());
				long ms = tmp2.getTimeInMillis();

				tmp2.add(Calendar.WEEK_OF_YEAR, 1);
				long me = tmp2.getTimeInMillis();
				long cms = today.getTimeInMillis();

				// Today must lie strictly inside the week. For example, a week starting Monday
				// with today on Wednesday reads "current week"; any other week shows the short
				// date of its first day.
				if (ms < cms && me > cms) {
					txt = context.getString(R.string.current_week);
				} else {
					txt = dateFormat.format(new Date(ms));
				}

				break;

			default:

				String y = "";

				// The year is appended only when the row's year differs from today's, so months of
				// the current year show the name alone.
				if (today.get(Calendar.YEAR) != tmp.get(Calendar.YEAR)) {
					y = " " + tmp.get(Calendar.YEAR);
				}
				txt = context.getString(DateFormatUtil
						.getMonthName(tmp.get(Calendar.MONTH)))
						+ y;

				// from
				tmp2.set(Calendar.DAY_OF_MONTH, 1);
				tmp2.getTimeInMillis();

				// to
				tmp2.add(Calendar.MONTH, 1);
				tmp2.getTimeInMillis();

				break;

			case 6:
				// Day-resolution relative text that changes to an absolute form after one week.
				txt = DateUtils.getRelativeDateTimeString(context, startTime,
						DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS,
						0);

				// from
				tmp2.getTimeInMillis();

				// to
				tmp2.add(Calendar.DAY_OF_YEAR, 1);
				tmp2.getTimeInMillis();

				break;

			case 4:
				txt = String.valueOf(tmp.get(Calendar.YEAR));

				// from
				tmp2.set(Calendar.DAY_OF_YEAR, 1);
				tmp2.getTimeInMillis();

				// to
				tmp2.add(Calendar.YEAR, 1);
				tmp2.getTimeInMillis();
				break;
			}

			holder.label.setText(txt);

			double v = cursor.getDouble(cursor.getColumnIndex("sum"));

			// The negation flips the stored sign, so a stored negative sum shows as positive in
			// the positive color; a sum of zero gets the negative color.
			if (incomeFeatureEnabled) {
				v *= -1;
				holder.amount.setTextColor(v > 0 ? COLOR_POSITIVE
						: COLOR_NEGATIVE);
			} else {
				holder.amount.setTextColor(COLOR_NEUTRAL);
			}

			holder.amount.setValue(v);
		}

		return convertView;
	}

	/**
	 * With commit false, only the fields change. getChildrenCursor reads them at the next child
	 * fetch, and visible rows keep their old text until a later refresh.
	 */
	public void update(int groupingType, boolean showIncomes, boolean commit) {
		this.groupingType = groupingType;

		this.incomeFeatureEnabled = showIncomes;

		if (commit) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Holds a group row's views and applies the light typeface once, when the row is first
	 * inflated.
	 */
	final class HeaderViewHolder {
		final TextView label;
		final UnitTextView amount;
		final ImageView expandState;

		public HeaderViewHolder(View view) {
			label = (TextView) view.findViewById(R.id.label);
			amount = (UnitTextView) view.findViewById(R.id.amount);
			expandState = (ImageView) view.findViewById(R.id.expand_state);

			label.setTypeface(TypefaceManager.getLightTypeface(context));
			amount.setTypeface(TypefaceManager.getLightTypeface(context));
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids come from the "_id" column, and 0 is returned when no cursor exists for the
		// position. hasStableIds relies on these ids.
		final Cursor c = getChild(groupPosition, childPosition);
		if (c == null)
			return 0;
		return c.getLong(c.getColumnIndex("_id"));
	}

	@Override
	public long getGroupId(int groupPosition) {
		final Cursor c = getGroup(groupPosition);
		if (c == null)
			return 0;
		return c.getLong(c.getColumnIndex("_id"));
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_history_transaction, null);
			convertView.setTag(new ItemViewHolder(convertView));
		}

		final ItemViewHolder holder = (ItemViewHolder) convertView
				.getTag();

		// Unlike getGroupView, this method does not check for a null cursor; it expects one to
		// exist for every child asked for.
		final Cursor cursor = getChild(groupPosition, childPosition);

		final long dateMS = cursor.getLong(cursor.getColumnIndex("recorded")) * 1000;
		final String note = cursor.getString(cursor.getColumnIndex("note"));
		double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
		final String name = cursor.getString(cursor.getColumnIndex("name"));
		final int color = cursor.getInt(cursor.getColumnIndex("color"));

		// types 4 and 6 get the add icon instead of a category color
		final int t = cursor.getInt(cursor.getColumnIndex("type"));
		final boolean transfer = t == 4 || t == 6;

		tmp.setTimeInMillis(dateMS);

		// The label shows the category's first letter, upper-cased with Locale.US. It is blank for
		// transfers or when no name exists.
		if (name == null || name.length() == 0 || transfer) {
			holder.categoryLabel.setText("");
		} else {
			holder.categoryLabel.setText(name.substring(0, 1).toUpperCase(Locale.US));
		}

		// Falls back to the category name when the note is null or empty.
		if (note == null || note.length() == 0) {
			holder.note.setText(name);
		} else {
			holder.note.setText(note);
		}

		holder.day.setText(dayFormat.format(tmp.getTime()));
		// Shows "today" for today's rows, and otherwise a day-granular relative span measured from
		// the current time.
		if (DateUtils.isToday(dateMS)) {
			holder.date.setText(R.string.today);
		} else {
			holder.date.setText(DateUtils.getRelativeTimeSpanString(dateMS,
					System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS));
		}

		if (transfer) {
			holder.categoryColor.setDrawBorders(false);
			holder.categoryColor
					.setBackgroundResource(R.drawable.ic_action_add_dark);
		} else {
			holder.categoryColor.setDrawBorders(true);
			// Clearing the resource first removes an add icon left over from a recycled transfer
			// row before the color is set.
			holder.categoryColor.setBackgroundResource(0);
			holder.categoryColor.setBackgroundColor(color);
		}

		// Negates the amount the same way group sums are negated, but child amounts keep their
		// default color.
		if (incomeFeatureEnabled) {
			amount *= -1;
		}

		holder.amount.setValue(amount);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	final class ItemViewHolder {
		final BorderView categoryColor;
		final TextView categoryLabel;
		final TextView note;
		final TextView day;
		final TextView date;
		final UnitTextView amount;

		public ItemViewHolder(View view) {
			categoryColor = (BorderView) view
					.findViewById(R.id.category_color);
			categoryLabel = (TextView) view.findViewById(R.id.category_label);
			note = (TextView) view.findViewById(R.id.note);
			day = (TextView) view.findViewById(R.id.day);
			date = (TextView) view.findViewById(R.id.date);
			amount = (UnitTextView) view.findViewById(R.id.amount);

			categoryLabel.setTypeface(TypefaceManager.getLightTypeface(context));
			amount.setTypeface(TypefaceManager.getLightTypeface(context));
		}
	}

	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Each group's children are queried from its group row using the adapter's current
		// grouping and income settings.
		return Store.getInstance().getGroupedTransactionsCursor(groupCursor, this.groupingType, this.incomeFeatureEnabled);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
}
