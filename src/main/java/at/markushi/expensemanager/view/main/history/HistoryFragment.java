/*
 * Hosts the history list and re-sends the current selection string whenever a filter result or a
 * w4 event arrives. Pushes to the PublishSubject are debounced by 200 ms, passed through a Ba
 * mapping on a computation thread, and delivered to a Ba subscriber on the main thread. The filter
 * returned by HistoryFilterActivity becomes a new selection string and sets the filter-active
 * icon. Subscriptions and the EventBus registration start in onViewCreated and end in
 * onDestroyView.
 */
package at.markushi.expensemanager.view.main.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.CategoryListData;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Ba;
import com.google.android.gms.HistoryAdapter;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.w4;
import com.google.android.gms.xa;
import com.google.android.gms.HistoryGroup;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class HistoryFragment
        extends BaseFragment
        implements xa {
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.empty)
    public View emptyView;
    @BindView(R.id.toolbar)
    public View toolbar;
    @BindView(R.id.action_filter_active)
    public View filterActive;
    public Subscription eventSubscription;
    public boolean showSummary;
    public HistoryAdapter listAdapter;
    public HistoryFilterActivity.Filter filter;
    public LinearLayoutManager layoutManager;
    public CategoryListData categoryList;
    public Cycle cycle;
    public boolean showTotals;
    public PublishSubject dataManager;
    public Subscription searchSubscription;
    /**
     * The start value is an SQL condition that is always true, so a push before any filter is
     * chosen has no restriction.
     */
    public String filterQuery = "1=1";

    @Override
    public final boolean COm3() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are read only once here, so later changes are not seen until the
        // fragment is created again.
        cycle = ((ParcelableCycle) Com3.aux(PreferenceKeys.CYCLE)).cycle;
        LayoutInflater.from(getActivity());
        showSummary = (Boolean) Com3.aux(PreferenceKeys.INCOME_ENABLED);
        showTotals = (Boolean) Com3.aux(PreferenceKeys.CYCLE_CARRY_OVER_ENABLED);
        dataManager = PublishSubject.create();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code used in onFilterClicked; other requests and cancelled results
        // are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            HistoryFilterActivity.Filter filter = data.getParcelableExtra("data");
            if (filter != null) {
                this.filter = filter;
                filterQuery = TransactionQueries.buildFilterSelection(filter);
                dataManager.onNext(filterQuery);
                // The marker shows only when category ids are set, so a filter that changes only
                // the type leaves it hidden.
                filterActive.setVisibility(filter.categories.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // Both subscriptions are kept in fields so that pRN can cancel them.
        // Subscribed at once, not on an io thread, so the first query that the category load
        // sends is never missed.
        eventSubscription = dataManager
                .debounce(200L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .map(new Ba(this, 0)::Aux_3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Ba(this, 1));
        searchSubscription = TransactionQueries.observeCategories(getActivity(), accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Ba(this, 2));
    }

    @Override
    public final int getScreenNameRes() {
        return R.string.screen_history;
    }

    @OnClick({R.id.action_filter, R.id.action_filter_active})
    public void onFilterClicked() {
        Intent intent = new Intent(getActivity(), HistoryFilterActivity.class);
        // The current filter may still be null. HistoryFilterActivity then makes its own default.
        intent.putExtra("data", filter);
        this.startActivityForResult(intent, 1001);
    }

    /**
     * A w4 event re-sends the current query on the main thread, so the refresh keeps the active
     * filter.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(w4 event) {
        dataManager.onNext(filterQuery);
    }

    @OnClick({R.id.action_search})
    public void onSearchClicked() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public final void onDestroyView() {
        // The null check covers a view destroyed before listAdapter was set.
        if (listAdapter != null) {
            for (HistoryGroup group : (List<HistoryGroup>) this.listAdapter.groups) {
                group.collapse();
            }
        }

        // This mirrors onViewCreated, so no bus event or stream emission reaches the fragment
        // after its views are released.
        EventBus.getDefault().unregister(this);
        eventSubscription.unsubscribe();
        searchSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }
}
