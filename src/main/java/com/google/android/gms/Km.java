package com.google.android.gms;

import android.content.Context;
import android.util.Pair;

import at.markushi.expensemanager.model.data.TimeSpanSummary;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.view.main.history.HistoryFilterActivity;
import at.markushi.expensemanager.view.main.statistics.StatisticsFragment;

import rx.functions.Func2;

/**
 * Combines the statistics cycle and filter into the summary of every span of that cycle from the
 * first to the last entry of the account (the app part of CombineLatestSubscriber).
 */
public final class Km implements Func2<Cycle, HistoryFilterActivity.Filter, TimeSpanSummary> {
    public final StatisticsFragment fragment;
    public final Context context;

    public Km(StatisticsFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity().getApplicationContext();
    }

    @Override
    public final TimeSpanSummary call(Cycle cycle, HistoryFilterActivity.Filter filter) {
        String selection = TransactionQueries.buildFilterSelection(filter);
        Pair range = TransactionQueries.queryDayRange(AppDatabase.getInstance(context), fragment.accountId);
        return TransactionQueries.buildTimeSpanSummary(context, range, fragment.accountId, selection, cycle);
    }
}
