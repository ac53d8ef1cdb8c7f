package at.markushi.expensemanager.view.main.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.DailyCycle;
import at.markushi.expensemanager.util.cycle.MonthlyCycle;
import at.markushi.expensemanager.util.cycle.ParcelableCycle;
import at.markushi.expensemanager.util.cycle.WeeklyCycle;
import at.markushi.expensemanager.util.cycle.YearlyCycle;
import at.markushi.expensemanager.view.main.history.HistoryFilterActivity;
import at.markushi.expensemanager.view.util.adapter.StatisticsAdapter$ViewHolder;
import at.markushi.expensemanager.view.widget.HorizontalLinesView;
import at.markushi.expensemanager.view.widget.PieChartView;
import at.markushi.expensemanager.view.widget.PinView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.B0;
import com.google.android.gms.Eg;
import com.google.android.gms.Ep;
import com.google.android.gms.Jm;
import com.google.android.gms.Km;
import com.google.android.gms.LPt1;
import com.google.android.gms.N6;
import com.google.android.gms.R0;
import com.google.android.gms.Y9;
import com.google.android.gms.dm;
import com.google.android.gms.eh;
import com.google.android.gms.jn;
import com.google.android.gms.lpT2;
import com.google.android.gms.on;
import com.google.android.gms.p4;
import com.google.android.gms.s4;
import com.google.android.gms.ul;
import com.google.android.gms.w4;
import com.google.android.gms.wi;
import com.google.android.gms.xi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Statistics screen. The cycle and the filter together feed the summary shown in the list and
 * lines, while the cycle alone feeds the pie chart and percentages.
 */
public class StatisticsFragment extends B0 implements AdapterView.OnItemSelectedListener,
        Jm {

    @BindView(R.id.lines)
    protected HorizontalLinesView lines;
    @BindView(R.id.background_lines)
    protected HorizontalLinesView backgroundLines;
    @BindView(R.id.list)
    protected RecyclerView        list;

    @BindView(R.id.chart)
    PieChartView pieChartView;

    @BindView(R.id.debit_running)
    TextView txtDebitRunning;

    @BindView(R.id.debit_regular)
    TextView txtDebitRegular;

    @BindView(R.id.pin)
    PinView pinView;

    @BindView(R.id.legend_avg)
    View avgLegend;

    @BindView(R.id.cycle_spinner)
    Spinner cycleSpinner;

    public p4 cycleAdapter;

    public R0 cycleStore;
    public R0 filterStore;

    public on cycleSubscription;
    public on debitSubscription;

    public int selectedPosition = -1;

    public HistoryFilterActivity.Filter filter;

    @Override
    public final void PRn(Bundle savedInstanceState) {
        super.PRn(savedInstanceState);

        // Both stores are created once per fragment instance, before cOM1 subscribes to them.
        cycleStore = R0.COn();
        filterStore = R0.COn();
    }

    @Override
    public final View prN(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_statistics, container, false);
    }

    @Override
    public final void cOM1(View rootView, Bundle savedInstanceState) {
        super.cOM1(rootView, savedInstanceState);

        ButterKnife.bind(this, rootView);

        pieChartView.setFill(true);

        list.con(new PinScrollListener(this));

        // The list stays hidden until the first summary arrives; StatisticsCallback type 0 makes
        // it visible.
        list.setVisibility(View.GONE);

        Cycle baseCycle = ((ParcelableCycle) dm.Aux(nul()).aux(Ep.aUX)).cycle;

        // The base cycle comes first, so it is spinner position 0, and the 7-day DailyCycle always
        // follows. The others are skipped only on an exact class match with the base, so a
        // DailyCycle base still gets the 7-day entry.
        List<Cycle> cycles = new ArrayList<>(5);
        cycles.add(baseCycle);
        cycles.add(new DailyCycle(7));
        if (!baseCycle.getClass().equals(WeeklyCycle.class)) {
            cycles.add(new WeeklyCycle());
        }
        if (!baseCycle.getClass().equals(MonthlyCycle.class)) {
            cycles.add(new MonthlyCycle());
        }
        if (!baseCycle.getClass().equals(YearlyCycle.class)) {
            cycles.add(new YearlyCycle());
        }

        // Color.BLACK is 0xFF000000, so the mask gives 0x20000000: black at alpha 32 of 255. The
        // lines sit at 0 and 1 on the same scale as the average position.
        backgroundLines.addLine(0, 0.0f, Color.BLACK & 0x20FFFFFF, null);
        backgroundLines.addLine(1, 1.0f, Color.BLACK & 0x20FFFFFF, null);

        cycleAdapter = new p4(nul(), cycles);
        cycleSpinner.setAdapter(cycleAdapter);
        cycleSpinner.setOnItemSelectedListener(this);

        Eg cycleObservable = cycleStore.aUx(ul.aux().aux);
        Eg filterObservable = filterStore.aUx(ul.aux().aux);

        Km combineFunction = new Km(this);
        List<Eg> observables = Arrays.asList(cycleObservable, filterObservable);
        Y9 combineMapper = new Y9(12, combineFunction);
        // Delivers to StatisticsCallback type 0 whenever either the cycle or the filter store
        // emits.
        cycleSubscription = Eg.Con(new eh(observables, combineMapper))
                .aUx(lpT2.aux())
                .aUX(new StatisticsCallback(this, 0), new xi(8));

        Context applicationContext = nuL().getApplicationContext();

        // This chain reads only cycleStore, so a filter change does not update the pie chart or
        // the percentages.
        Eg debitObservable = cycleStore.aUx(ul.aux().aux).con(ul.aux().aux).Aux(new Y9(24, this));
        s4 contextMapper = new s4();
        contextMapper.aUx = applicationContext;
        debitSubscription = debitObservable.Aux(contextMapper)
                .con(ul.aux().aux)
                .aUx(lpT2.aux())
                .aUX(new StatisticsCallback(this, 1),
                        new wi(9));

        // filter is still null here unless it was set before this view was created.
        filterStore.auX(filter);

        // Registered here and unregistered in pRN; keep the two calls paired.
        N6.Aux().cOn(this);
    }

    @Override
    public final void Prn(int requestCode, int resultCode, Intent data) {
        // 1024 must match the request code used in onFilterClicked. A cancelled result or a
        // missing extra leaves the filter unchanged.
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_OK) {
                HistoryFilterActivity.Filter f = data.getParcelableExtra("data");
                if (f != null) {
                    filter = f;
                    filterStore.auX(f);
                }
            }
        }
    }

    @Override
    public final void pRN() {
        // Reset so that a rebuilt list does not treat an old adapter position as selected.
        selectedPosition = -1;
        cycleSubscription.Aux();
        debitSubscription.Aux();
        N6.Aux().CoN(this);
        pRN = true;
    }

    @Override
    public final int cOm3() {
        return R.string.screen_statistics;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Also called for the initial selection once the adapter is set, which pushes the first
        // cycle.
        cycleStore.auX((Cycle) cycleAdapter.getItem(i));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public final void showPin(TimeSpanData timeSpanData, StatisticsAdapter$ViewHolder holder) {
        // Tapping the already selected item hides the pin; tapping another item moves the pin to
        // it.
        if (selectedPosition == holder.AUx()) {
            pinView.hide();
            selectedPosition = -1;
        } else {
            selectedPosition = holder.AUx();
            showPinAt(new LPt1(nul(), timeSpanData.debit).Aux(true, true),
                    holder.aUx, holder.NUl());
        }
    }

    private void showPinAt(String text, View view, int anchorY) {
        PinView pinView = this.pinView;
        int left = view.getLeft();
        // The anchor is the item's horizontal centre, e.g. left 120 and width 40 give 140.
        pinView.anchorX = view.getWidth() / 2 + left;
        pinView.anchorY = anchorY;
        if (pinView.getVisibility() == View.VISIBLE) {
            // Pin already shown: hide it and keep the new text pending
            pinView.hasPendingText = true;
            pinView.pendingText = text;
            pinView.hide();
            return;
        }
        pinView.setText(text);
        pinView.show();
    }

    @SuppressWarnings("unused")
    @jn(threadMode = ThreadMode.MAIN)
    public void onEvent(w4 event) {
        // Re-pushes the cycle that is currently selected, so both chains run again without a
        // spinner change.
        cycleStore.auX((Cycle) cycleAdapter.getItem(cycleSpinner.getSelectedItemPosition()));
    }

    @OnClick(R.id.action_filter)
    public void onFilterClicked() {
        Intent intent = new Intent(nul(), HistoryFilterActivity.class);
        // The filter screen starts from the current filter, which may be null.
        intent.putExtra("data", filter);
        intent.putExtra("showType", false);
        startActivityForResult(intent, 1024);
    }


}
