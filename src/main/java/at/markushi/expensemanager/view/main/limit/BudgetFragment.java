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

import com.google.android.gms.B0;
import com.google.android.gms.B3;
import com.google.android.gms.B4;
import com.google.android.gms.Ep;
import com.google.android.gms.N6;
import com.google.android.gms.Qi;
import com.google.android.gms.Qm;
import com.google.android.gms.Zd;
import com.google.android.gms.hc;
import com.google.android.gms.jn;
import com.google.android.gms.lpT2;
import com.google.android.gms.p1;
import com.google.android.gms.q1;
import com.google.android.gms.ul;
import com.google.android.gms.w4;
import com.google.android.gms.wi;

import org.greenrobot.eventbus.ThreadMode;

public class BudgetFragment extends B0 {

    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.today) TodayIndicatorView today;

    public Unbinder unbinder;

    public q1 adapter;
    public final B3 disposables = new B3(0);


    /**
     * Only inflates; views are bound later in cOM1, so list and today are still null when this
     * returns.
     */
    @Override public final View prN(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_budget, container, false);
    }

    @Override public final int cOm3() {
        return R.string.screen_budget;
    }

    /**
     * Order matters: views must be bound before the adapter is attached to list, and the adapter
     * must exist before loadBudget, because BudgetDiffListener writes to adapter and today when
     * results arrive.
     */
    @Override public final void cOM1(View fragmentView, Bundle savedInstanceState) {
        super.cOM1(fragmentView, savedInstanceState);

        unbinder = ButterKnife.bind(this, fragmentView);

        adapter = new q1(nul(), this);
        list.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        list.setAdapter(adapter);
        
        N6.Aux().cOn(this);
        loadBudget();
    }

    /**
     * An empty or null categoryId addresses the account-wide limit. Any other id addresses that
     * category's limit within the current account.
     */
    public final void saveLimit(String categoryId, long amount) {
        B4 dataStore = Qm.Aux(nul()).aUx();

        Zd query = new Zd(Limit.class, dataStore);
        // In SQL, a NULL column never matches "= ?", so the account-wide row needs its own IS NULL
        // clause.
        if (TextUtils.isEmpty(categoryId)) {
            query.aUX = "accountId = ? AND categoryId IS NULL";
            query.AUx = new String[]{COM2};
        } else {
            query.aUX = "accountId = ? AND categoryId = ?";
            query.AUx = new String[]{COM2, categoryId};
        }
        Limit limit = (Limit) query.get();

        // No row means no limit yet. The new row gets the same normalised key the query used, so a
        // later save with "" or null finds and updates this row rather than adding a duplicate.
        if (limit == null) {
            limit = new Limit();
            limit.setAccountId(COM2);
            limit.setCategoryId(TextUtils.isEmpty(categoryId) ? null : categoryId);
        }
        limit.setAmount(amount);
        dataStore.Aux(limit);

        // onEvent in this class reloads the budget when a w4 arrives.
        N6.Aux().AuX(new w4());
    }

    public final void loadBudget() {
        // Only the cycle is passed to the listener. It recomputes the span with its own clock, so
        // a result arriving after a day boundary still positions today correctly.
        Cycle cycle = ((ParcelableCycle) Com3.aux(Ep.aUX)).cycle;
        final long now = System.currentTimeMillis();
        final TimeSpan cycleSpan = cycle.getTimeSpan(now);
        final Boolean carryOver = (Boolean) Com3.aux(Ep.auX);
        final Context context = nul().getApplicationContext();

        // Runs before the new chain is added; pRN makes the same call before unbinding views.
        disposables.auX();
        disposables.aUx(
                Qi.aUX(nul(), COM2, cycleSpan, null, carryOver)
                                  .Aux(new wi(2))
                                  .Aux(new hc(11, this, context))
                                  .Aux(new p1(context, 0))
                                  .con(ul.aux().aux)
                                  .aUx(lpT2.aux())
                                  .AuX(new BudgetDiffListener(this, cycle))
        );
    }

    /**
     * Runs on the main thread because loadBudget ends in BudgetDiffListener, which touches views
     * and the adapter.
     */
    @jn(threadMode = ThreadMode.MAIN) public void onEvent(w4 event) {
        loadBudget();
    }

    @Override public final void pRN() {
        // Runs before unbind, which nulls list and today; BudgetDiffListener dereferences today.
        disposables.auX();
        N6.Aux().CoN(this);
        // pRN can run when cOM1 never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        pRN = true;
    }
}
