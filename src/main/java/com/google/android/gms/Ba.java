/*
 * Keeps a HistoryFragment's transaction history on screen. Aux_3 reads the account's day range
 * from the fragment's database, builds a time-span summary filtered by the query and the
 * fragment's cycle, and wraps each span in a HistoryGroup. In mode 1, call either builds the
 * adapter or swaps the new groups into the existing one. While swapping, it re-expands previously
 * open groups and keeps the scroll position. The other mode stores the categories and re-emits the
 * current filter query through the fragment's dataManager.
 */
package com.google.android.gms;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import at.markushi.expensemanager.model.data.CategoryListData;
import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.model.data.TimeSpanSummary;
import at.markushi.expensemanager.view.main.history.HistoryFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * The int passed in selects what call does with a result: 1 handles a history list, any other value
 * stores a category list. Aux_3 (kind 0) maps a filter query to the history groups.
 */
public final class Ba implements Action1 {
    public final int aUx;
    public final HistoryFragment AUx;

    public Ba(HistoryFragment historyFragment, int i) {
        this.aUx = i;
        this.AUx = historyFragment;
    }

    /**
     * obj must be a String, or the cast throws ClassCastException. On success, the result is a new
     * mutable list with one HistoryGroup per TimeSpanData, each taking its totals and timeSpan
     * from that span.
     */
    public Object Aux_3(Object obj) {
        String query = (String) obj;
        HistoryFragment historyFragment = this.AUx;
        Pair<Integer, Integer> minMaxDayOfYear = TransactionQueries.queryDayRange(historyFragment.database, historyFragment.accountId);
        // A null range, or a range whose second value is 0, is treated as nothing to show. In that
        // case the shared immutable Collections.EMPTY_LIST is returned instead of a new list.
        if (minMaxDayOfYear != null && ((Integer) minMaxDayOfYear.second).intValue() != 0) {
            TimeSpanSummary buildTimeSpanSummary = TransactionQueries.buildTimeSpanSummary(historyFragment.requireContext(), minMaxDayOfYear, historyFragment.accountId, query, historyFragment.cycle);
            // Reverses the summary's own list in place, so the groups come out in the opposite
            // order to the one the summary built. For example, spans A, B, C yield groups for C,
            // B, A.
            Collections.reverse(buildTimeSpanSummary.timeSpanData);
            ArrayList arrayList = new ArrayList(buildTimeSpanSummary.timeSpanData.size());
            for (TimeSpanData timeSpanData : buildTimeSpanSummary.timeSpanData) {
                HistoryGroup historyItem = new HistoryGroup();
                historyItem.totals = timeSpanData;
                historyItem.timeSpan = timeSpanData.timeSpan;
                arrayList.add(historyItem);
            }
            return arrayList;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public void call(Object obj) {
        switch (this.aUx) {
            case 1:
                HistoryFragment historyFragment = this.AUx;
                // An empty list makes the empty view VISIBLE, the toolbar INVISIBLE (it keeps its
                // space) and the list GONE. It then returns without creating or touching the
                // adapter.
                List<HistoryGroup> list = (List) obj;
                if (list.isEmpty()) {
                    historyFragment.emptyView.setVisibility(0);
                    historyFragment.toolbar.setVisibility(4);
                    historyFragment.list.setVisibility(8);
                    return;
                }
                historyFragment.emptyView.setVisibility(8);
                historyFragment.toolbar.setVisibility(0);
                historyFragment.list.setVisibility(0);
                TimeSpanLabeler formatter = historyFragment.cycle.getFormatter();
                // First non-empty result: a new adapter gets the list plus the fragment's current
                // filter, categories, formatter and flags. list.get(0) cannot fail because the
                // empty case has already returned.
                if (historyFragment.listAdapter == null) {
                    HistoryAdapter historyAdapter = new HistoryAdapter(historyFragment.requireActivity(), historyFragment, list, historyFragment.filterQuery, historyFragment.categoryList, historyFragment.showSummary, formatter, historyFragment.showTotals);
                    historyFragment.listAdapter = historyAdapter;
                    historyAdapter.toggleGroup(list.get(0), null, true, false);
                } else {
                    LinearLayoutManager linearLayoutManager = historyFragment.layoutManager;
                    // Read before the data swap, so the view can be scrolled back to the same item
                    // after notifyDataSetChanged.
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    HistoryAdapter adapter = historyFragment.listAdapter;
                    String filterQuery = historyFragment.filterQuery;
                    CategoryListData categoryListData = historyFragment.categoryList;
                    boolean showSummary = historyFragment.showSummary;
                    boolean showTotals = historyFragment.showTotals;
                    // The old groups are kept only to restore expansion. The adapter's fields are
                    // overwritten in place, with filterQuery going into currencyCode and
                    // showSummary into debitMode. Positions are rebuilt before any group is
                    // toggled.
                    List previousGroups = adapter.groups;
                    adapter.groups = list;
                    adapter.currencyCode = filterQuery;
                    adapter.categoryData = categoryListData;
                    adapter.debitMode = showSummary;
                    adapter.titleFormatter = formatter;
                    adapter.showCarryOver = showTotals;
                    adapter.rebuildPositions();
                    // Re-expand the groups that were expanded before the data changed
                    for (HistoryGroup historyItem : (List<HistoryGroup>) previousGroups) {
                        // Old items are matched by equals in the new list; only those with rowCount
                        // above zero are re-expanded, and collapse() runs on every old item.
                        if (historyItem.rowCount > 0) {
                            int indexOf = list.indexOf(historyItem);
                            if (indexOf >= 0) {
                                adapter.toggleGroup(list.get(indexOf), null, true, false);
                            }
                        }
                        historyItem.collapse();
                    }
                    // Rebuilt a second time because the toggles above change which groups are
                    // open. After that, the whole list is redrawn.
                    adapter.rebuildPositions();
                    adapter.notifyDataSetChanged();
                    historyFragment.list.scrollToPosition(firstVisiblePosition);
                }
                // The adapter is attached only while the RecyclerView has none. Later results
                // reuse the attached adapter and rely on notifyDataSetChanged.
                if (historyFragment.list.getAdapter() == null) {
                    historyFragment.list.setAdapter(historyFragment.listAdapter);
                    return;
                }
                return;
            default:
                HistoryFragment historyFragment2 = this.AUx;
                // obj must be CategoryListData. The categories are stored before the current
                // filter query is pushed through dataManager.onNext.
                historyFragment2.categoryList = (CategoryListData) obj;
                historyFragment2.dataManager.onNext(historyFragment2.filterQuery);
                return;
        }
    }
}
