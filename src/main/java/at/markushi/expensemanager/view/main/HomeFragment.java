package at.markushi.expensemanager.view.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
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

import com.google.android.gms.B0;
import com.google.android.gms.B3;
import com.google.android.gms.Da;
import com.google.android.gms.Ea;
import com.google.android.gms.Eg;
import com.google.android.gms.Ep;
import com.google.android.gms.N6;
import com.google.android.gms.Pj;
import com.google.android.gms.Qi;
import com.google.android.gms.T6;
import com.google.android.gms.Y0;
import com.google.android.gms.gc;
import com.google.android.gms.go;
import com.google.android.gms.jn;
import com.google.android.gms.lpT2;
import com.google.android.gms.on;
import com.google.android.gms.p5;
import com.google.android.gms.ph;
import com.google.android.gms.ul;
import com.google.android.gms.w4;
import com.google.android.gms.wi;
import com.google.android.gms.zq;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen. Loads the data for the current cycle time span and shows a welcome view, an empty
 * view or the list. The time span state survives recreation through the saved bundle.
 */
public class HomeFragment extends B0 implements go {
    /**
     * Every subscription started by loadData is added here, so pRN can release them all at once.
     */
    public final B3 subscriptions = new B3(0);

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

    public Cycle cycle;
    public Da adapter;
    public Ea state;

    @Override
    public final int cOm3() {
        return R.string.screen_home;
    }

    @Override
    public final View prN(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void PRn(Bundle savedInstanceState) {
        super.PRn(savedInstanceState);

        // The cycle must be read before state is built, because the initial time span is derived
        // from it.
        cycle = ((ParcelableCycle) Settings.get(Ep.aUX)).cycle;

        LayoutInflater.from(nul());

        // Restored state wins. A fresh state is built only when none was saved, so a recreated
        // fragment keeps the time span the user was on.
        if (savedInstanceState != null) {
            this.state = (Ea) savedInstanceState.getSerializable("state");
        }

        if (state == null) {
            final Ea state = new Ea();
            state.AUx = false;
            // Starts on the time span of the cycle that contains the current moment.
            state.aUx = cycle.getTimeSpan(System.currentTimeMillis());
            this.state = state;
        }
    }

    @Override
    public final void cOM1(final View view, final Bundle savedInstanceState) {
        super.cOM1(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        toolbar.coN(R.menu.menu_home);
        toolbar.setOnMenuItemClickListener(this);

        // Paired with the CoN(this) call in pRN.
        N6.Aux().cOn(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        final p5 itemAnimator = new p5();
        itemAnimator.aUX = false;
        listView.setItemAnimator(itemAnimator);
        listView.setLayoutManager(layoutManager);

        loadData();
    }

    /**
     * Each call starts a new subscription. Earlier ones are released only in pRN. The carry-over
     * setting is read on every call, so a change takes effect on the next reload.
     */
    public final void loadData() {
        final Boolean carryOverEnabled = (Boolean) Settings.get(Ep.auX);
        final Eg observable = Qi.aUX(nul(), COM2, state.aUx, null, carryOverEnabled)
            .Aux(new wi(2))
            .con(ul.aux().Aux);
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final T6 scheduler = ul.aux().aux;
        final on subscription = observable.aux(new ph(120L, scheduler))
            .Aux(new Y0(6, this))
            .aUx(lpT2.aux())
            .AuX(new HomeCallback(this));
        subscriptions.aUx(subscription);
    }

    public final void showData(HomeData data) {
        listView.setVisibility(View.VISIBLE);

        // The setting is stored as 2 or 0 in auX, and AUx mirrors it as a boolean. Both are saved
        // with state.
        state.auX = ((Boolean) Settings.get(Ep.AuX)).booleanValue() ? 2 : 0;
        state.AUx = state.auX == 2;

        // The first delivery creates the adapter. Later deliveries rebind the header holder at
        // position 0 in place and hand the new data to the existing adapter.
        if (adapter == null) {
            adapter = new Da(this, nul(), data);
        } else {
            final Pj viewHolder = listView.pRN(0);
            if (viewHolder instanceof HomeHeaderViewHolder) {
                ((HomeHeaderViewHolder) viewHolder).bind(nuL(), cycle, state, data);
            }
            adapter.nul(data);
        }

        // The adapter is attached only once, so reloads do not reset the list.
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    public final void COm1(Bundle outState) {
        // Ea must stay Serializable. PRn reads it back under the same "state" key.
        outState.putSerializable("state", state);
    }

    @Override
    public final void CoM1() {
        pRN = true;
    }

    @jn(threadMode = ThreadMode.MAIN)
    public void onEvent(w4 event) {
        loadData();
    }

    @jn(threadMode = ThreadMode.MAIN)
    public void onEvent(zq event) {
        throw null;
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        final Intent intent = new Intent(nul(), TransactionActivity.class);
        Com3(intent);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.settings:
                Com3(new Intent(nul(), SettingsActivity.class));
                return true;
            // If building or starting the send intent fails, the failure is logged and the click
            // is still reported as handled.
            case R.id.feedback: {
                try {
                    final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, nUL(R.string.app_name) + " Feedback");
                    // Two leading blank lines leave room for the user's text above the device
                    // maker, model and API level.
                    final String body = "\n\n"
                        + Build.MANUFACTURER
                        + " " + Build.MODEL
                        + " (" + Build.VERSION.SDK_INT + ")"
                        + " \n\n"
                        + "App Version: 3.2.3 (1179)";
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Com3(emailIntent);
                    return true;
                } catch (Exception e) {
                    gc.com4("HomeFragment", "onFeedbackClicked error");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void pRN() {
        // Subscriptions are dropped before unbinding, so no result reaches views whose fields are
        // about to be nulled.
        subscriptions.auX();
        fabIntro.animate().cancel();
        N6.Aux().CoN(this);
        // unbinder is null if the view was never bound. The binding throws if unbind runs twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
        pRN = true;
    }
}
