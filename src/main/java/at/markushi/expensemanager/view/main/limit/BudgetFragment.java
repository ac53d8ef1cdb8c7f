/*
 * Shows the current account's budget in a RecyclerView with a today indicator and keeps it fresh
 * through EventBus. onViewCreated binds the views, creates the adapter, registers for events and
 * starts loadBudget, which runs a transaction query on an io thread, maps it to HomeData and hands
 * the result to BudgetDiffListener on the main thread. saveLimit stores a limit and posts a w4
 * event, whose handler reloads the budget. onDestroyView undoes this setup by cancelling the load,
 * unregistering and unbinding.
 */
package at.markushi.expensemanager.view.main.limit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.util.cycle.TimeSpan;
import at.markushi.expensemanager.view.main.TodayIndicatorView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.AppDatabase;
import com.google.android.gms.BaseFragment;
import com.google.android.gms.HomeDataProcessor;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.hc;
import com.google.android.gms.q1;
import com.google.android.gms.w4;
import com.google.android.gms.wi;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BudgetFragment extends BaseFragment {

    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.today) TodayIndicatorView today;

    public Unbinder unbinder;

    public q1 adapter;
    public final CompositeSubscription disposables = new CompositeSubscription();


    @Override public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_budget, container, false);
    }

    @Override public final int getScreenNameRes() {
        return R.string.screen_budget;
    }

    @Override public final void onViewCreated(View fragmentView, Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);

        unbinder = ButterKnife.bind(this, fragmentView);

        // The adapter must exist before loadBudget runs, because BudgetDiffListener writes the
        // cycle and the data into it.
        adapter = new q1(getActivity(), this);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        
        // Registration comes before the first load so a save made meanwhile still triggers a
        // reload; it is undone in onDestroyView.
        EventBus.getDefault().register(this);
        loadBudget();
    }

    /**
     * Updates the limit for this account and category, or creates it if none exists; an empty or
     * null categoryId means the account-wide limit, stored with a null category.
     */
    public final void saveLimit(String categoryId, long amount) {
        DatabaseCompartment dataStore = AppDatabase.getInstance(getActivity()).getDataStore();

        DatabaseCompartment.QueryBuilder<Limit> query = dataStore.query(Limit.class);
        if (TextUtils.isEmpty(categoryId)) {
            // IS NULL is needed because "categoryId = NULL" never matches in SQL.
            query.withSelection("accountId = ? AND categoryId IS NULL", accountId);
        } else {
            query.withSelection("accountId = ? AND categoryId = ?", accountId, categoryId);
        }
        // A null result means no limit row exists yet for this account and category.
        Limit limit = query.get();

        if (limit == null) {
            limit = new Limit();
            limit.setAccountId(accountId);
            limit.setCategoryId(TextUtils.isEmpty(categoryId) ? null : categoryId);
        }
        limit.setAmount(amount);
        dataStore.put(limit);

        // Other subscribers, including this fragment's onEvent, reload after the change.
        EventBus.getDefault().post(new w4());
    }

    public final void loadBudget() {
        // The cycle and the carry-over setting are read again on every load, so a changed
        // preference takes effect on the next reload.
        Cycle cycle = ((ParcelableCycle) Com3.aux(PreferenceKeys.CYCLE)).cycle;
        final long now = System.currentTimeMillis();
        final TimeSpan cycleSpan = cycle.getTimeSpan(now);
        final Boolean carryOver = (Boolean) Com3.aux(PreferenceKeys.CYCLE_CARRY_OVER_ENABLED);
        final Context context = getActivity().getApplicationContext();

        // clear unsubscribes any load still in flight, so an older result cannot overwrite a newer
        // one; unlike unsubscribe, it leaves the CompositeSubscription usable for the add below.
        disposables.clear();
        // The query and mapping run on an io thread, but results are observed on the main thread
        // because the listener changes views and the adapter.
        disposables.add(
                TransactionQueries.createTransactionObservable(getActivity(), accountId, cycleSpan, null, carryOver)
                                  .map(new wi(2))
                                  .map(new hc(11, this, context))
                                  .map(new HomeDataProcessor(context, 0))
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new BudgetDiffListener(this, cycle))
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(w4 event) {
        loadBudget();
    }

    @Override public final void onDestroyView() {
        // Cancelling the load before unbinding keeps a late result from reaching views that are
        // about to be set to null.
        disposables.clear();
        EventBus.getDefault().unregister(this);
        // The unbinder is null when the view was destroyed before the binding in onViewCreated
        // ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
