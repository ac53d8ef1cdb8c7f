/*
 * Shows a history list in a RecyclerView where each time-span group has a header row, followed by
 * its transaction rows when expanded. rebuildPositions turns the groups list and each group's
 * rowCount into three lookups: position to group, sorted header positions, and group to position.
 * getItemViewType, getItemCount and onBindViewHolder all read those lookups, so rebuildPositions
 * must run again whenever a group's rowCount changes. toggleGroup collapses or loads a group,
 * rebuilds the lookups and tells the adapter which range was removed or inserted. Header and
 * transaction rows share one amountFormatter, whose cents field is set just before each format
 * call.
 */
package com.google.android.gms;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Category;
import at.markushi.expensemanager.model.data.CategoryListData;
import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.view.util.HistoryAdapter$GroupViewHolder;
import at.markushi.expensemanager.view.util.HistoryAdapter$TransactionViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Passed to group.load, or to the background map step, when a group is expanded.
     */
    public final AppDatabase settings;
    public CategoryListData categoryData;
    public List groups;
    /**
     * When true, amounts show as credit minus debit with a sign, and header sums are colored by
     * that sign; when false, headers show only the debit and transactions show a credit with a
     * plus sign, or else the debit.
     */
    public boolean debitMode;
    public final Context context;
    public TimeSpanLabeler titleFormatter;
    public String currencyCode;
    public boolean showCarryOver;
    /**
     * Shared by every bind, so cents must be set before each format call; the header color check
     * reads whatever cents were set last.
     */
    public final Amount amountFormatter;
    public final xa listener;
    public final LayoutInflater inflater;
    /**
     * Holds header rows only, keyed by adapter position; a position with no entry is a transaction
     * row.
     */
    public final SparseArray groupsByPosition = new SparseArray();
    /**
     * Holds the same header positions in sorted order, so floor() can find the header that owns a
     * transaction position.
     */
    public final TreeSet groupPositions = new TreeSet();
    public final HashMap positionByGroup = new HashMap();
    /**
     * Sum of every group's rowCount, without the headers; getItemCount adds the group count on
     * top.
     */
    public int itemCount;
    public final kx dates;

    public HistoryAdapter(FragmentActivity context, xa listener, List groups, String currencyCode, CategoryListData categoryData, boolean debitMode, TimeSpanLabeler titleFormatter, boolean showCarryOver) {
        DateFormat.getDateInstance(3);
        new SimpleDateFormat("EEE");
        new Date();
        this.dates = new kx(7);
        this.context = context;
        this.listener = listener;
        this.settings = AppDatabase.getInstance(context);
        this.groups = groups;
        this.currencyCode = currencyCode;
        this.categoryData = categoryData;
        this.debitMode = debitMode;
        this.titleFormatter = titleFormatter;
        this.showCarryOver = showCarryOver;
        this.inflater = LayoutInflater.from(context);
        this.amountFormatter = new Amount(context);
        // Today and yesterday.
        this.dates.nuL(System.currentTimeMillis());
        this.dates.nuL(System.currentTimeMillis() - 86400000L);
        // The lookups are built last, once groups is set, so the adapter can answer counts and
        // view types right away.
        this.rebuildPositions();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        View view;
        RecyclerView.ViewHolder holder;
        // View type 0 is a header and 1 is a transaction row; any other type returns null.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.list_item_history_group, parent, false);
            holder = new HistoryAdapter$GroupViewHolder(this, view);
            return holder;
        } else {
            holder = null;
            if (viewType == 1) {
                view = inflater.inflate(R.layout.list_item_transaction, parent, false);
                holder = new HistoryAdapter$TransactionViewHolder(this, view);
            }
            return holder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.getItemViewType(position);
        String sumText;
        if (viewType == 0) {
            HistoryGroup group = (HistoryGroup) this.groupsByPosition.get(position);
            HistoryAdapter$GroupViewHolder groupHolder = (HistoryAdapter$GroupViewHolder) holder;
            View rowView = groupHolder.rowView;
            HistoryAdapter adapter = groupHolder.adapter;
            groupHolder.group = group;
            TimeSpanData data = group.totals;
            // A group with zero credit and zero debit has nothing to expand: its row is disabled
            // and its indicator is made invisible but still takes up space.
            boolean empty = data.credit == 0L && data.debit == 0L;
            // With carry-over on, the shown sum is carryOverCredit minus carryOverDebit. In debit
            // mode it is credit minus debit, so 5000 minus 12000 gives -7000 cents. Otherwise it
            // is the debit alone.
            if (adapter.showCarryOver) {
                adapter.amountFormatter.cents = data.credit;
                adapter.amountFormatter.format(false, true);
                adapter.amountFormatter.cents = data.debit;
                adapter.amountFormatter.format(false, true);
                adapter.amountFormatter.cents = data.carryOverCredit - data.carryOverDebit;
                sumText = adapter.amountFormatter.format(true, true);
            } else if (adapter.debitMode) {
                adapter.amountFormatter.cents = data.credit - data.debit;
                sumText = adapter.amountFormatter.format(true, true);
            } else {
                adapter.amountFormatter.cents = data.debit;
                sumText = adapter.amountFormatter.format(true, true);
            }
            // The divider is gone (8) on the first row and visible (0) on every other header.
            groupHolder.divider.setVisibility(position == 0 ? 8 : 0);
            if (empty) {
                rowView.setEnabled(false);
                groupHolder.indicator.setVisibility(4);
            } else {
                rowView.setEnabled(true);
                groupHolder.indicator.setVisibility(0);
                // Rotation without animation, to 90 degrees when expanded and 0 when collapsed, so
                // a recycled holder shows the right state at once.
                if (group.expanded) {
                    groupHolder.indicator.rotate(0.0F, 90.0F, false);
                } else {
                    groupHolder.indicator.rotate(90.0F, 0.0F, false);
                }
            }
            groupHolder.sum.setText(sumText);
            if (adapter.debitMode) {
                // Uses the cents left by the last format above: green for zero or more, red below
                // zero.
                boolean negative = adapter.amountFormatter.cents < 0L;
                TextView sumView = groupHolder.sum;
                int positive;
                if (negative) {
                    positive = 0;
                } else {
                    positive = 1;
                }

                sumView.setTextColor(ContextCompat.getColor(sumView.getContext(), positive != 0 ? R.color.light_green_500_primary : R.color.red_500_primary));
            } else {
                groupHolder.sum.setTextColor(Kl.pRN(groupHolder.sum.getContext(), android.R.attr.textColorPrimary));
            }

            groupHolder.title.setText(adapter.titleFormatter.format(adapter.context, group.timeSpan));
        } else if (viewType == 1) {
            // Transactions follow their group header; find the header at or before this position.
            int groupPosition = (Integer) this.groupPositions.floor(position);
            HistoryGroup group = (HistoryGroup) this.groupsByPosition.get(groupPosition);
            int childCount = group.rowCount;
            HistoryAdapter$TransactionViewHolder transactionHolder = (HistoryAdapter$TransactionViewHolder) holder;
            Cursor cursor = group.cursor;
            // The cursor row is the offset past the header: with the header at 5, position 6 reads
            // row 0. A null cursor or a failed move leaves the holder's old content in place.
            if (cursor != null && cursor.moveToPosition(position - groupPosition - 1)) {
                String accountId = cursor.getString(cursor.getColumnIndex("accountId"));
                String categoryId = cursor.getString(cursor.getColumnIndex("categoryId"));
                String subCategoryId = cursor.getString(cursor.getColumnIndex("subCategoryId"));
                // A sub-category id wins over the category id; when neither is set,
                // Category.ID_NONE is used.
                if (!TextUtils.isEmpty(subCategoryId)) {
                    categoryId = subCategoryId;
                }

                if (TextUtils.isEmpty(categoryId)) {
                    categoryId = Category.ID_NONE;
                }

                int dayId = cursor.getInt(cursor.getColumnIndex("dayId"));
                long debit = cursor.getLong(cursor.getColumnIndex("debit"));
                long credit = cursor.getLong(cursor.getColumnIndex("credit"));
                String note = cursor.getString(cursor.getColumnIndex("note"));
                transactionHolder.transactionId = cursor.getString(cursor.getColumnIndex("id"));
                Category category = transactionHolder.adapter.categoryData.categoryMap.get(categoryId);
                // The title is the note when there is one, else the category name, else an empty
                // string.
                if (!TextUtils.isEmpty(note)) {
                    transactionHolder.title.setText(note);
                } else {
                    TextView titleView = transactionHolder.title;
                    String title;
                    if (category == null) {
                        title = "";
                    } else {
                        title = category.getName();
                    }

                    titleView.setText(title);
                }

                transactionHolder.weekday.setText(transactionHolder.adapter.dates.nul(transactionHolder.adapter.context, dayId, true));
                // An unknown category id falls back to a default category built from the account
                // id.
                if (category == null) {
                    transactionHolder.categoryLetter.set(TransactionQueries.createDefaultCategory(transactionHolder.adapter.context, accountId));
                } else {
                    transactionHolder.categoryLetter.set(category);
                }

                boolean debitMode = transactionHolder.adapter.debitMode;
                // In debit mode the sign comes from credit minus debit; otherwise a positive
                // credit gets an explicit plus, and anything else shows the debit.
                if (debitMode) {
                    transactionHolder.adapter.amountFormatter.cents = credit - debit;
                    transactionHolder.sum.setText(transactionHolder.adapter.amountFormatter.format(true, true));
                } else if (credit > 0L) {
                    transactionHolder.adapter.amountFormatter.cents = credit;
                    transactionHolder.sum.setText("+" + transactionHolder.adapter.amountFormatter.format(true, true));
                } else {
                    transactionHolder.adapter.amountFormatter.cents = debit;
                    transactionHolder.sum.setText(transactionHolder.adapter.amountFormatter.format(true, true));
                }
            }
        }

    }

    /**
     * Collapses an expanded group or expands a collapsed one. The group must be in
     * positionByGroup, because its position is unboxed from there. With loadSynchronously, rows
     * load on the calling thread. Otherwise they load on the computation scheduler, and
     * LoadCompletionCallback receives the group and the expand flag on the main thread.
     */
    public final void toggleGroup(HistoryGroup group, HistoryAdapter$GroupViewHolder holder, boolean loadSynchronously, boolean expand) {
        int position = (Integer) this.positionByGroup.get(group);
        if (group.expanded) {
            // The child count is read before group.collapse() and the rebuild, so the removal notice
            // covers the rows that were shown.
            int childCount = group.rowCount;
            group.collapse();
            this.rebuildPositions();
            this.notifyItemRangeRemoved(position + 1, childCount);
            // Cancel a load that is still running.
            Subscription subscription = group.loading;
            if (subscription != null) {
                subscription.unsubscribe();
                group.loading = null;
            }
        } else {
            // The load runs before rebuildPositions so the new rowCount shifts the later headers,
            // and the insert notice starts just after this header.
            if (loadSynchronously) {
                group.load(this.settings, this.currencyCode);
                int childCount = group.rowCount;
                this.rebuildPositions();
                this.notifyItemRangeInserted(position + 1, childCount);
            } else {
                AppDatabase settings = this.settings;
                String currencyCode = this.currencyCode;
                // The subscription is kept in group.loading so that collapsing the group before the
                // load finishes can cancel it.
                group.loading = Observable.just(currencyCode).subscribeOn(Schedulers.computation()).map(new hc(21, group, settings)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadCompletionCallback(this, group, expand));
            }
            // The group is marked expanded at once, even while a background load is still running,
            // so a second toggle takes the collapse path and cancels that load.
            group.expanded = true;
        }
        // The holder may be null; when one is given, its indicator animates to the new state.
        if (holder != null) {
            if (group.expanded) {
                holder.indicator.rotate(0.0F, 90.0F, true);
                return;
            }
            holder.indicator.rotate(90.0F, 0.0F, true);
        }
    }

    // Maps adapter positions to group headers; each group is followed by its loaded transactions.
    public final void rebuildPositions() {
        this.groupsByPosition.clear();
        this.groupPositions.clear();
        this.positionByGroup.clear();
        this.itemCount = 0;

        for (int index = 0; index < this.groups.size(); ++index) {
            HistoryGroup group = (HistoryGroup) this.groups.get(index);
            // A header's position is the rows of all earlier groups plus one for each earlier
            // header: rowCounts 3, 0 and 2 put the headers at 0, 4 and 5, and itemCount ends at 5.
            int position = this.itemCount + index;
            this.groupsByPosition.put(position, group);
            this.groupPositions.add(position);
            this.positionByGroup.put(group, position);
            this.itemCount += group.rowCount;
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // A position found among the headers is type 0; every other position is type 1.
        return this.groupsByPosition.get(position) != null ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        int groupCount = this.groups.size();
        // With rowCounts 3, 0 and 2, three groups plus 5 rows give 8 positions, 0 to 7.
        return groupCount + this.itemCount;
    }
}
