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

import com.google.android.gms.Aa;
import com.google.android.gms.B0;
import com.google.android.gms.Ba;
import com.google.android.gms.Ep;
import com.google.android.gms.N6;
import com.google.android.gms.Qi;
import com.google.android.gms.R0;
import com.google.android.gms.jn;
import com.google.android.gms.lpT2;
import com.google.android.gms.on;
import com.google.android.gms.ph;
import com.google.android.gms.ul;
import com.google.android.gms.w4;
import com.google.android.gms.xa;
import com.google.android.gms.za;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment
        extends B0
        implements xa {
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.empty)
    public View emptyView;
    @BindView(R.id.toolbar)
    public View toolbar;
    @BindView(R.id.action_filter_active)
    public View filterActive;
    public on eventSubscription;
    public boolean showSummary;
    public Aa listAdapter;
    public HistoryFilterActivity.Filter filter;
    public LinearLayoutManager layoutManager;
    public CategoryListData categoryList;
    public Cycle cycle;
    public boolean showTotals;
    public R0 dataManager;
    public on searchSubscription;
    /**
     * This where clause is always true, so the list is unfiltered until a filter comes back from
     * HistoryFilterActivity.
     */
    public String filterQuery = "1=1";

    @Override
    public final boolean COm3() {
        return true;
    }

    @Override
    public final void PRn(Bundle savedInstanceState) {
        super.PRn(savedInstanceState);
        cycle = ((ParcelableCycle) Com3.aux(Ep.aUX)).cycle;
        LayoutInflater.from(nul());
        showSummary = (Boolean) Com3.aux(Ep.AuX);
        showTotals = (Boolean) Com3.aux(Ep.auX);
        dataManager = R0.COn();
    }

    @Override
    public final void Prn(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code sent by onFilterClicked. A cancelled result or a missing filter
        // leaves the current query as it is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            HistoryFilterActivity.Filter filter = data.getParcelableExtra("data");
            if (filter != null) {
                this.filter = filter;
                filterQuery = Qi.aux(filter);
                dataManager.auX(filterQuery);
                // The marker reflects only the categories. A filter that sets just the type leaves
                // it hidden.
                filterActive.setVisibility(filter.categories.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public final void cOM1(View view, Bundle savedInstanceState) {
        super.cOM1(view, savedInstanceState);
        ButterKnife.bind(this, view);
        N6.Aux().cOn(this);
        layoutManager = new LinearLayoutManager(1);
        list.setLayoutManager(layoutManager);
        // Both subscriptions are kept in fields so that pRN can cancel them.
        eventSubscription = dataManager.con(ul.aux().Aux)
                .aux(new ph(200L, ul.aux().aux))
                .Aux(new Ba(this, 0))
                .aUx(lpT2.aux())
                .AuX(new Ba(this, 1));
        searchSubscription = Qi.Aux(nul(), COM2)
                .con(ul.aux().Aux)
                .aUx(lpT2.aux())
                .AuX(new Ba(this, 2));
    }

    @Override
    public final int cOm3() {
        return R.string.screen_history;
    }

    @OnClick({R.id.action_filter, R.id.action_filter_active})
    public void onFilterClicked() {
        Intent intent = new Intent(nul(), HistoryFilterActivity.class);
        intent.putExtra("data", filter);
        this.startActivityForResult(intent, 1001);
    }

    @jn(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(w4 event) {
        dataManager.auX(filterQuery);
    }

    @OnClick({R.id.action_search})
    public void onSearchClicked() {
        Intent intent = new Intent(nul(), SearchActivity.class);
        nul().startActivity(intent);
    }

    @Override
    public final void pRN() {
        if (listAdapter != null) {
            for (za group : (List<za>) this.listAdapter.con) {
                group.aux();
            }
        }

        N6.Aux().CoN(this);
        eventSubscription.Aux();
        searchSubscription.Aux();
        pRN = true;
    }

    @Override
    public final View prN(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }
}
