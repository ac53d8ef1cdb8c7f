/*
 * Feeds a RecyclerView with a two-level history list: one header row for each entry of timeSpans,
 * followed, when that group is expanded, by one row for each record in the group's cursor.
 * recalculatePositions turns each group's loaded row count into header positions kept in three
 * lookup tables, and item counting, view-type choice and binding all read those tables.
 * toggleGroup either expands a group by querying its rows, inline or through an asynchronous
 * chain, or collapses it by closing its cursor. Both paths rebuild positions before the list is
 * told about the change. Transaction row clicks report the row's id to TransactionClickListener.
 */
package at.markushi.expensemanager.view.util;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.CategoryListData;
import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.model.data.TransactionItem;
import at.markushi.expensemanager.view.widget.CategoryIconView;
import at.markushi.expensemanager.view.widget.IndicatorView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.bbv;
import com.google.android.gms.blt;
import com.google.android.gms.blw;
import com.google.android.gms.bmh;
import com.google.android.gms.bmk;
import com.google.android.gms.bof;
import com.google.android.gms.bpq;
import com.google.android.gms.it;
import com.google.android.gms.iv;
import com.google.android.gms.jd;
import com.google.android.gms.jr;
import com.google.android.gms.jv;
import com.google.android.gms.ll;
import com.google.android.gms.lq;
import com.google.android.gms.lr;
import com.google.android.gms.lt;
import com.google.android.gms.u;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public final class HistoryAdapter extends RecyclerView.Adapter {

	/**
	 * Header positions mapped to their group; a position is a header exactly when it has an entry
	 * here, which is how getItemViewType decides.
	 */
	private final SparseArray<TimeSpanInfo> timeSpanInfosByPosition = new SparseArray<>();
	/**
	 * The same header positions kept sorted, so floor(position) finds the header that a
	 * transaction row falls under.
	 */
	private final TreeSet<Integer> groupStartPositions = new TreeSet<>();
	/**
	 * Reverse of the first map, used to find a group's current header position when it is toggled.
	 */
	private final HashMap<TimeSpanInfo, Integer> groupPositions = new HashMap<>();
	private final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);
	private final DateFormat weekdayFormat = new SimpleDateFormat("EEE");
	private final Date today = new Date();
	final jd dayIdCalculator = new jd();
	private final iv dataManager;
	Context context;
	protected final LayoutInflater layoutInflater;
	ll moneyFormatter;
	private final int todayDayId;
	private final int yesterdayDayId;
	/**
	 * Total loaded transaction rows across all groups, headers excluded; rebuilt by
	 * recalculatePositions.
	 */
	private int itemCount;
	public List<TimeSpanInfo> timeSpans;
	public String filter;
	public CategoryListData categories;
	public boolean showNet;
	public jr timeSpanTitleFormatter;
	public boolean showCarryOver;
	TransactionClickListener clickListener;

	public HistoryAdapter(Context context, TransactionClickListener clickListener, List<TimeSpanInfo> timeSpans, String filter, CategoryListData categories, boolean showNet, jr timeSpanTitleFormatter, boolean showCarryOver) {
		this.context = context;
		this.clickListener = clickListener;
		dataManager = iv.aux(context);
		this.timeSpans = timeSpans;
		this.filter = filter;
		this.categories = categories;
		this.showNet = showNet;
		this.timeSpanTitleFormatter = timeSpanTitleFormatter;
		this.showCarryOver = showCarryOver;
		layoutInflater = LayoutInflater.from(context);
		moneyFormatter = new ll(context);
		todayDayId = dayIdCalculator.aux(System.currentTimeMillis());
		yesterdayDayId = dayIdCalculator.aux(System.currentTimeMillis() - jd.aux);
		// Positions are computed last, once timeSpans is assigned, so getItemCount is valid as
		// soon as construction returns.
		recalculatePositions();
	}

	@Override
	public final int getItemCount() {
		// One row per group header plus every loaded transaction row; three groups holding 2, 0
		// and 3 rows give 3 + 5 = 8.
		return timeSpans.size() + itemCount;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		View view;
		// getItemViewType only returns 0 for headers and 1 for transaction rows, so these two
		// branches cover every type it produces.
		if (i == 0) {
			view = layoutInflater.inflate(R.layout.list_item_history_group, parent, false);
			return new GroupViewHolder(view);
		} else if (i == 1) {
			view = layoutInflater.inflate(R.layout.list_item_transaction, parent, false);
			return new TransactionViewHolder(view);
		}
		return null;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case 0: {
				// group view
				TimeSpanInfo timeSpanInfo = timeSpanInfosByPosition.get(position);
				GroupViewHolder groupHolder = (GroupViewHolder) holder;
				groupHolder.timeSpanInfo = timeSpanInfo;
				TimeSpanData data = timeSpanInfo.timeSpanData;
				// A group with zero credit and zero debit is shown disabled with its indicator
				// hidden, so clicks on its root view do not fire.
				boolean empty = data.credit == 0 && data.debit == 0;
				String totalSum;
				// With showCarryOver, the value formatted is the last one assigned, carry-over
				// credit minus carry-over debit; with showNet it is credit minus debit, so credit
				// 1200 and debit 500 give 700; otherwise it is the debit alone.
				if (showCarryOver) {
					moneyFormatter.Aux = data.credit;
					new StringBuilder().append(moneyFormatter.aux(false, true)).append(" - ");
					moneyFormatter.Aux = data.debit;
					new StringBuilder().append(moneyFormatter.aux(false, true)).append(" = ");
					moneyFormatter.Aux = data.credit - data.debit;
					moneyFormatter.Aux = data.carryOverCredit - data.carryOverDebit;
					totalSum = moneyFormatter.aux(true, true);
				} else if (showNet) {
					moneyFormatter.Aux = data.credit - data.debit;
					totalSum = moneyFormatter.aux(true, true);
				} else {
					moneyFormatter.Aux = data.debit;
					totalSum = moneyFormatter.aux(true, true);
				}
				// The first header in the list has no divider above it.
				groupHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
				if (empty) {
					groupHolder.rootView.setEnabled(false);
					groupHolder.indicator.setVisibility(View.INVISIBLE);
				} else {
					groupHolder.rootView.setEnabled(true);
					groupHolder.indicator.setVisibility(View.VISIBLE);
					// false makes a recycled header snap to its expanded or collapsed angle
					// without animating.
					groupHolder.updateIndicator(timeSpanInfo, false);
				}
				groupHolder.sum.setText(totalSum);
				if (showNet) {
					// Reads back the value just formatted above, so the colour follows the sign of
					// the shown sum; zero counts as positive.
					boolean positive = moneyFormatter.Aux >= 0;
					groupHolder.sum.setTextColor(u.aUx(groupHolder.sum.getContext(), positive ? R.color.light_green_500_primary : R.color.red_500_primary));
				} else {
					groupHolder.sum.setTextColor(lt.aux(groupHolder.sum.getContext(), android.R.attr
					  .textColorPrimary));
				}
				groupHolder.title.setText(timeSpanTitleFormatter.Aux(context, timeSpanInfo.timeSpan));
				break;
			}
			case 1: // transaction view
				// Headers at 0, 3 and 4 with position 6 give floor 4 and relativePos 6 - 4 - 1 =
				// 1, the second cursor row.
				int groupPosition = groupStartPositions.floor(position);
				TimeSpanInfo timeSpanInfo = timeSpanInfosByPosition.get(groupPosition);
				int relativePos = position - groupPosition - 1;
				TransactionViewHolder transactionHolder = (TransactionViewHolder) holder;
				Cursor cursor = timeSpanInfo.cursor;
				// A group whose cursor is not loaded yet, or a position past the cursor's end,
				// leaves the holder showing its previous contents.
				if (cursor == null) return;
				if (!cursor.moveToPosition((relativePos))) return;
				String accountId = cursor.getString(cursor.getColumnIndex("accountId"));
				String categoryId = cursor.getString(cursor.getColumnIndex("categoryId"));
				String subCategoryId = cursor.getString(cursor.getColumnIndex("subCategoryId"));
				// A sub-category overrides the category; if both are empty the row uses
				// Category.ID_NONE as its lookup key.
				categoryId = TextUtils.isEmpty(subCategoryId) ? categoryId : subCategoryId;
				categoryId = TextUtils.isEmpty(categoryId) ? Category.ID_NONE :
				  categoryId;
				int dayId = cursor.getInt(cursor.getColumnIndex("dayId"));
				long debit = cursor.getLong(cursor.getColumnIndex("debit"));
				long credit = cursor.getLong(cursor.getColumnIndex("credit"));
				String note = cursor.getString(cursor.getColumnIndex("note"));
				transactionHolder.transactionId = cursor.getString(cursor.getColumnIndex("id"));
				Category category = categories.categoryMap.get(categoryId);
				// The title falls back from the note to the category name, and to an empty string
				// when the id is not in categories.categoryMap.
				transactionHolder.title.setText(
				  !TextUtils.isEmpty(note) ? note : category == null ? "" : category.getName()
				);
				transactionHolder.weekday.setText(dayIdCalculator.aux(context, dayId, true));
				// Without a matching category the view is set from it.aux applied to the row's
				// account id.
				if (category == null) {
					transactionHolder.categoryLetter.set(it.aux(context, accountId));
				} else {
					transactionHolder.categoryLetter.set(category);
				}
				// Without showNet, credit 0 and debit 500 shows the debit plain, while credit 500
				// shows "+" before the credit; with showNet it shows credit minus debit, signed.
				if (showNet) {
					moneyFormatter.Aux = credit - debit;
					transactionHolder.sum.setText(moneyFormatter.aux(true, true));
				} else if (credit > 0) {
					moneyFormatter.Aux = credit;
					transactionHolder.sum.setText("+" + moneyFormatter.aux(true, true));
				} else {
					moneyFormatter.Aux = debit;
					transactionHolder.sum.setText(moneyFormatter.aux(true, true));
				}
				break;
		}
	}

	@Override
	public final int getItemViewType(int position) {
		if (timeSpanInfosByPosition.get(position) != null) {
			return 0;
		}
		return 1;
	}

	/**
	 * animated selects an immediate query on the calling thread; otherwise the query runs through
	 * the asynchronous chain, and animate decides whether the later update uses the ranged aUx
	 * call or mObservable.Aux().
	 */
	public final void toggleGroup(final TimeSpanInfo timeSpanInfo, final GroupViewHolder holder, boolean animated, final boolean animate) {
		// Unboxing throws NullPointerException if the group was not in timeSpans at the last
		// recalculatePositions.
		final int groupStart = groupPositions.get(timeSpanInfo);
		if (timeSpanInfo.Aux) {
			// collapse: drop the loaded rows of this group
			int oldSize = timeSpanInfo.aux;
			// The row count is read before Aux() runs, and AUx then gets the first position after
			// the header together with that count once positions are rebuilt.
			timeSpanInfo.Aux();
			recalculatePositions();
			AUx(groupStart + 1, oldSize);
			if (timeSpanInfo.subscription != null) {
				timeSpanInfo.subscription.t_();
				timeSpanInfo.subscription = null;
			}
		} else {
			if (animated) {
				// expand: load the rows right away
				timeSpanInfo.loadTransactions(dataManager, filter);
				// aux now holds the row count set by loadTransactions; positions are rebuilt
				// before aUx is called for the rows below the header.
				final int childCount = timeSpanInfo.aux;
				recalculatePositions();
				aUx(groupStart + 1, childCount);
			} else {
				// expand: load the rows in the background and update the list on the main thread
				final iv dataManager = this.dataManager;
				// Set before the chain starts, so a collapse in between, which clears it in Aux(),
				// makes both callbacks skip their work.
				timeSpanInfo.Aux = true;
				timeSpanInfo.subscription = bof.aux(filter).Aux(bpq.aux()).aux(new bmk() {
					@Override
					public final Object aux(Object o) {
						String s = (String) o;
						// Locks the same monitor as the synchronized Aux(), so a collapse cannot
						// close or replace the cursor while this load runs.
						synchronized (timeSpanInfo) {
							if (!timeSpanInfo.Aux) return false;
							timeSpanInfo.loadTransactions(dataManager, s);
						}
						return true;
					}
				}).aux(blw.aux()).aux(new bmh() {
					@Override
					public final void aux(Object result) {
						new StringBuilder("TimeSpanInfo opened: mainthread: ").append(Looper.getMainLooper
						  () == Looper.myLooper());
						// Checked again because the group may be collapsed after the load finished
						// but before this callback runs.
						if (!timeSpanInfo.Aux) return;
						int oldSize = timeSpanInfo.aux;
						recalculatePositions();
						if (animate) {
							// The header position is looked up again after recalculation, since
							// groups above may have changed size meanwhile; the count passed is
							// the freshly loaded aux.
							HistoryAdapter.this.aUx(groupPositions.get(timeSpanInfo) + 1, oldSize);
						} else {
							HistoryAdapter.this.mObservable.Aux();
						}
					}
				});
			}
			// Marks the group expanded on both expand paths; updateIndicator below reads this
			// flag.
			timeSpanInfo.Aux = true;
		}
		// With a null holder only the data and positions change.
		if (holder != null) {
			holder.updateIndicator(timeSpanInfo, true);
		}
	}

	/**
	 * Rebuilds all three tables from each group's aux row count; call it after any count changes
	 * and before notifying the list. Counts 2, 0 and 3 put headers at 0, 3 and 4 and rows at 1-2
	 * and 5-7.
	 */
	public final void recalculatePositions() {
		timeSpanInfosByPosition.clear();
		groupStartPositions.clear();
		groupPositions.clear();
		itemCount = 0;
		for (int i = 0; i < timeSpans.size(); i++) {
			TimeSpanInfo timeSpanInfo = timeSpans.get(i);
			int pos = i + itemCount;
			timeSpanInfosByPosition.put(pos, timeSpanInfo);
			groupStartPositions.add(pos);
			groupPositions.put(timeSpanInfo, pos);
			itemCount += timeSpanInfo.aux;
		}
	}

	public interface TransactionClickListener {
		void onTransactionClick(String id);
	}

	/**
	 * One header's state: its TimeSpanData and time span, the open cursor, the inherited aux row
	 * count and Aux expanded flag, and any pending asynchronous load.
	 */
	public static final class TimeSpanInfo extends lq {

		public TimeSpanData timeSpanData;
		public jv timeSpan;
		/**
		 * volatile because loadTransactions may assign it on a background thread while binding
		 * reads it on the main thread.
		 */
		public volatile Cursor cursor;
		public blt subscription;

		public TimeSpanInfo(TimeSpanData timeSpanData) {
			this.timeSpanData = timeSpanData;
			this.timeSpan = timeSpanData.timeSpan;
		}

		@Override
		public final synchronized void Aux() {
			super.Aux();
			Aux = false;
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
				cursor = null;
			}
			if (subscription != null) {
				subscription.t_();
				subscription = null;
			}
		}

		public final void loadTransactions(iv dataManager, String filter) {
			new StringBuilder("Opening TimeSpanInfo: main thread: ").append(Looper.getMainLooper() == Looper.myLooper());
			// The filter follows a trailing AND, so it must be a complete SQL condition; dayId is
			// bounded by timeSpan.Aux and timeSpan.aUx, both inclusive.
			String where = "visible = 1 AND type = 0 AND dayId >= ? AND dayId <= ? AND " + filter;
			bbv.aux transactions = dataManager.Aux().Aux(TransactionItem.class).aux(where, String.valueOf(timeSpan.Aux), String.valueOf(timeSpan.aUx));
			transactions.aux = "timestamp desc";
			cursor = transactions.aux().aux;
			// aux keeps its previous value when no open cursor comes back.
			if (cursor != null && !cursor.isClosed()) {
				aux = cursor.getCount();
			}
		}

		@Override
		public final boolean equals(Object object) {
			if (object instanceof TimeSpanInfo) {
				return aux() == ((TimeSpanInfo) object).aux();
			} else {
				return false;
			}
		}

		@Override
		protected final long aux() {
			return timeSpan.Aux;
		}
	}

	public class TransactionViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.title)
		public TextView title;
		@BindView(R.id.sum)
		public TextView sum;
		@BindView(R.id.weekday)
		public TextView weekday;
		@BindView(R.id.category_letter)
		public CategoryIconView categoryLetter;
		/**
		 * Filled during binding; the click listener reads it at click time, so a recycled holder
		 * reports its current row's id.
		 */
		public String transactionId;

		public TransactionViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickListener.onTransactionClick(transactionId);
				}
			});
		}
	}

	public class GroupViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.divider)
		public View divider;
		@BindView(R.id.indicator)
		public IndicatorView indicator;
		@BindView(R.id.title)
		public TextView title;
		@BindView(R.id.sum)
		public TextView sum;
		public TimeSpanInfo timeSpanInfo;
		public View rootView;

		public GroupViewHolder(View serviceItemView) {
			super(serviceItemView);
			ButterKnife.bind(this, serviceItemView);
			rootView = serviceItemView;
			rootView.setOnClickListener(new lr(this));
		}

		/**
		 * An expanded group rotates the indicator from 0 to 90 degrees, a collapsed one from 90
		 * back to 0; animated is passed through.
		 */
		public final void updateIndicator(TimeSpanInfo timeSpanInfo, boolean animated) {
			if (timeSpanInfo.Aux) {
				indicator.animateRotation(0.0F, 90.0F, animated);
			} else {
				indicator.animateRotation(90.0F, 0.0F, animated);
			}
		}
	}
}
