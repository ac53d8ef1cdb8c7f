/*
 * Builds the category bubble chart for the current cycle. onViewCreated finds the chart and empty
 * views, registers on the event bus and calls loadDistribution. That method queries the cycle's
 * transactions off the main thread and hands the result to showChart on the main thread. showChart
 * turns each category with a positive debit sum into a bubble, or shows the empty view when none
 * qualifies. Bus events trigger reloads, and onDestroyView cancels the query and unregisters.
 */
package at.markushi.expensemanager.view.main.distribution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.view.widget.BubbleView;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.Y0;
import com.google.android.gms.w4;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The distribution tab: one bubble per category with expenses in the current cycle, its area
 * in proportion to the category's sum. Without expenses, or when loading fails, the chart is
 * empty and says so.
 */
public class CategoryDistributionsFragment extends BaseFragment {

    public BubbleView chart;
    public View empty;

    public final CompositeSubscription disposables = new CompositeSubscription();

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_distribution, container, false);
    }

    @Override
    public final int getScreenNameRes() {
        return R.string.screen_distribution;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chart = view.findViewById(R.id.chart);
        empty = view.findViewById(R.id.empty);
        EventBus.getDefault().register(this);
        loadDistribution();
    }

    public final void loadDistribution() {
        Cycle cycle = ((ParcelableCycle) Com3.aux(PreferenceKeys.CYCLE)).cycle;
        // Clearing before adding unsubscribes any query still running, so the result of an earlier
        // load is not delivered after a newer load has started.
        disposables.clear();
        // The time span is taken for the current moment. The query runs on the io scheduler and is
        // observed on the main thread, because showChart changes views.
        disposables.add(
                TransactionQueries.createTransactionObservable(getActivity(), accountId,
                        cycle.getTimeSpan(System.currentTimeMillis()), null, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showChart, new Y0(2, this)::accept));
    }

    public final void showChart(Object result) {
        List<BubbleView.Bubble> bubbles = new ArrayList<>();
        for (CategorySummary summary : ((HomeData) result).categories) {
            // A category whose debit sum is zero or less gets no bubble. A cycle where every
            // category sums to zero or less therefore ends in showEmptyChart.
            if (summary.debitSum > 0) {
                BubbleView.Bubble bubble = new BubbleView.Bubble(summary.getId(), summary.getName(),
                        summary.getColor(), summary.debitSum);
                bubble.emblem = summary.getEmblem();
                bubbles.add(bubble);
            }
        }
        if (bubbles.isEmpty()) {
            showEmptyChart();
            return;
        }
        // The empty view is hidden before new data is set, in case an earlier load had shown it.
        empty.setVisibility(View.GONE);
        chart.setChartData(bubbles);
    }

    public final void showEmptyChart() {
        // Passing an empty list removes the bubbles of an earlier load, so a stale chart does not
        // stay behind the empty message.
        chart.setChartData(new ArrayList<>());
        empty.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(w4 event) {
        // Every event of this type reruns the query for the cycle that is current at that moment.
        loadDistribution();
    }

    @Override
    public final void onDestroyView() {
        // Cancelling first keeps a late result from reaching showChart once the views are gone.
        // Unregistering stops further reloads.
        disposables.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
