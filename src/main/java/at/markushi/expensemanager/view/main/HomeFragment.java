/*
 * Home screen fragment that loads the account's transactions for the current cycle and shows them
 * in a RecyclerView. onCreate restores or builds the view state. onViewCreated then binds the
 * views, registers with EventBus and calls loadData. loadData runs the query on the io scheduler,
 * debounces the results, maps them and delivers them on the main thread to a HomeCallback, which
 * picks the welcome, empty or list display and calls showData. Each w4 event triggers a reload,
 * and onDestroyView releases the subscriptions, the event registration and the view bindings.
 */
package at.markushi.expensemanager.view.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.view.main.transaction.TransactionActivity;
import at.markushi.expensemanager.view.settings.SettingsActivity;
import at.markushi.expensemanager.view.util.viewholder.HomeHeaderViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Da;
import com.google.android.gms.Ea;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.TransactionQueries;
import com.google.android.gms.Y0;
import com.google.android.gms.w4;
import com.google.android.gms.wi;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Every subscription started by loadData is added here, so onDestroyView can release them all at once.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @BindView(R.id.home_content)
    protected ViewGroup homeContent;
    @BindView(R.id.list)
    protected RecyclerView listView;
    @BindView(android.R.id.empty)
    protected View emptyView;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.fab)
    public View fab;
    @BindView(R.id.fab_intro)
    public View fabIntro;

    public Unbinder unbinder;

    /**
     * Read from preferences in onCreate. Its getTimeSpan for the current time seeds the state's
     * span.
     */
    public Cycle cycle;
    /**
     * Created on the first showData call and reused afterwards, so later data is pushed into it
     * rather than replacing it.
     */
    public Da adapter;
    /**
     * Survives recreation through onSaveInstanceState. onCreate builds a new one only when none
     * was restored.
     */
    public Ea state;

    @Override
    public final int getScreenNameRes() {
        return R.string.screen_home;
    }

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cycle preference must hold a ParcelableCycle, otherwise this cast fails.
        cycle = ((ParcelableCycle) Com3.aux(PreferenceKeys.CYCLE)).cycle;

        LayoutInflater.from(getActivity());

        if (savedInstanceState != null) {
            this.state = (Ea) savedInstanceState.getSerializable("state");
        }

        // Covers both a fresh start and a bundle without the key. The span starts at the cycle
        // that contains the current moment.
        if (state == null) {
            final Ea state = new Ea();
            state.AUx = false;
            state.aUx = cycle.getTimeSpan(System.currentTimeMillis());
            this.state = state;
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the toolbar and list are used, since those fields stay null
        // until then.
        unbinder = ButterKnife.bind(this, view);

        toolbar.inflateMenu(R.menu.menu_home);
        toolbar.setOnMenuItemClickListener(this);

        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Change animations are off, so items updated in place are redrawn without the default
        // cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        listView.setItemAnimator(itemAnimator);
        listView.setLayoutManager(layoutManager);

        // The first load starts only after the views are bound, because the callback writes into
        // them.
        loadData();
    }

    /**
     * Each call releases earlier subscriptions and starts a new one. The carry-over
     * setting is read on every call, so a change takes effect on the next reload.
     */
    public final void loadData() {
        // Clearing first unsubscribes any query still running, so an older result cannot arrive
        // after a newer reload.
        subscriptions.clear();
        final Boolean carryOverEnabled = (Boolean) Com3.aux(PreferenceKeys.CYCLE_CARRY_OVER_ENABLED);
        // The query runs on the io scheduler for this account and the time span held in state.
        final Observable observable = TransactionQueries.createTransactionObservable(getActivity(), accountId, state.aUx, null, carryOverEnabled)
            .map(new wi(2))
            .subscribeOn(Schedulers.io());
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final Scheduler scheduler = Schedulers.computation();
        // debounce waits for 120 ms with no new emission on the computation scheduler and passes
        // on only the latest result. For example, three emissions 50 ms apart produce one
        // callback, 120 ms after the third.
        final Subscription subscription = observable.debounce(120L, unit, scheduler)
            .map(new Y0(6, this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HomeCallback(this));
        subscriptions.add(subscription);
    }

    public final void showData(HomeData data) {
        listView.setVisibility(View.VISIBLE);

        // auX becomes 2 when income is enabled and 0 otherwise, and AUx mirrors that as a flag.
        // With income on, auX is 2 and AUx is true.
        state.auX = ((Boolean) Com3.aux(PreferenceKeys.INCOME_ENABLED)).booleanValue() ? 2 : 0;
        state.AUx = state.auX == 2;

        if (adapter == null) {
            adapter = new Da(this, getActivity(), data);
        } else {
            // The header at position 0 is rebound directly. If it is scrolled away or not yet laid
            // out, findViewHolderForAdapterPosition returns null and the instanceof check skips
            // it.
            final RecyclerView.ViewHolder viewHolder = listView.findViewHolderForAdapterPosition(0);
            if (viewHolder instanceof HomeHeaderViewHolder) {
                ((HomeHeaderViewHolder) viewHolder).bindHeader(requireContext(), cycle, state, data);
            }
            adapter.nul(data);
        }

        // The adapter is attached only once. Later calls rely on the adapter update above to
        // refresh the list.
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Ea must stay Serializable. onCreate reads it back under the same "state" key.
        outState.putSerializable("state", state);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Runs on the main thread. Every event restarts the query through loadData, and loadData's
     * clear drops the previous one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(w4 event) {
        loadData();
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        final Intent intent = new Intent(getActivity(), TransactionActivity.class);
        startActivity(intent);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Item ids not listed here return false, reporting the click as unhandled.
        switch (item.getItemId()) {
            case R.id.settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            case R.id.feedback: {
                try {
                    // The mail body carries the device manufacturer, model and SDK level. The
                    // message/rfc822 type targets mail apps.
                    final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
                    final String body = "\n\n"
                        + Build.MANUFACTURER
                        + " " + Build.MODEL
                        + " (" + Build.VERSION.SDK_INT + ")"
                        + " \n\n"
                        + "App Version: 3.2.3 (1179)";
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(emailIntent);
                    return true;
                } catch (Exception e) {
                    Log.e("HomeFragment", "onFeedbackClicked error");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onDestroyView() {
        // Subscriptions are cleared before unbinding, so no pending emission reaches the callback
        // after its views are nulled.
        subscriptions.clear();
        fabIntro.animate().cancel();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
