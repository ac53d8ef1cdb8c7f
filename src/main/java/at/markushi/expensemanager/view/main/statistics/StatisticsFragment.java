/*
 * Hosts the statistics screen: a spinner of cycles and a filter screen feed two BehaviorSubjects,
 * and two Rx pipelines turn their values into bar-chart and pie-chart data. The summary pipeline
 * combines the latest cycle and filter through Km on the io scheduler and delivers the result to
 * StatisticsCallback type 0 on the main thread. The debit pipeline maps each cycle to its current
 * time span, passes it through s4 and delivers the result to type 1. onCreate must create the
 * subjects before onViewCreated subscribes, and onDestroyView undoes the subscriptions and the
 * EventBus registration. selectedPosition is shared with PinScrollListener so the pin stays on the
 * selected bar.
 */
package at.markushi.expensemanager.view.main.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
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

import com.google.android.gms.BaseFragment;
import com.google.android.gms.Jm;
import com.google.android.gms.Km;
import com.google.android.gms.Amount;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.SpinnerAdapter2;
import com.google.android.gms.dm;
import com.google.android.gms.s4;
import com.google.android.gms.w4;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class StatisticsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,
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

    public SpinnerAdapter2 cycleAdapter;

    /**
     * BehaviorSubjects keep their latest value, so pipelines rebuilt in a later onViewCreated
     * receive the current cycle and filter when they subscribe.
     */
    public BehaviorSubject cycleStore;
    public BehaviorSubject filterStore;

    public Subscription cycleSubscription;
    public Subscription debitSubscription;

    /**
     * Adapter position of the bar that carries the pin; -1 means none.
     */
    public int selectedPosition = -1;

    public HistoryFilterActivity.Filter filter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cycleStore = BehaviorSubject.create();
        filterStore = BehaviorSubject.create();
    }

    @Override
    public final View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_statistics, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        ButterKnife.bind(this, rootView);

        pieChartView.setFill(true);

        list.addOnScrollListener(new PinScrollListener(this));

        list.setVisibility(View.GONE);

        Cycle baseCycle = ((ParcelableCycle) dm.Aux(getActivity()).aux(PreferenceKeys.CYCLE)).cycle;

        // The base cycle from preferences comes first, then a 7-day daily cycle, then weekly,
        // monthly and yearly unless the base already has that class; e.g. a monthly base gives
        // monthly, daily(7), weekly, yearly.
        ArrayList<Cycle> cycles = new ArrayList<>(5);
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

        // BLACK & 0x20FFFFFF is black at alpha 0x20; the lines at 0 and 1 mark the ends of the
        // normalized range that StatisticsCallback maps the average into.
        backgroundLines.addLine(0, 0.0f, Color.BLACK & 0x20FFFFFF, null);
        backgroundLines.addLine(1, 1.0f, Color.BLACK & 0x20FFFFFF, null);

        cycleAdapter = new SpinnerAdapter2(getActivity(), cycles);
        cycleSpinner.setAdapter(cycleAdapter);
        cycleSpinner.setOnItemSelectedListener(this);

        Observable cycleObservable = cycleStore.observeOn(Schedulers.io());
        Observable filterObservable = filterStore.observeOn(Schedulers.io());

        Km combineFunction = new Km(this);
        // combineLatest emits only once both subjects have a value, and again whenever either one
        // changes; Km runs on io because both inputs are observed there.
        cycleSubscription = Observable.combineLatest(cycleObservable, filterObservable, combineFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatisticsCallback(this, 0), Actions.empty());

        Context applicationContext = getContext().getApplicationContext();

        // This pipeline reads only the cycle, so a filter change does not refresh the pie chart;
        // the time span is taken from the clock at each emission.
        Observable debitObservable = cycleStore.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .map(cycle -> new Pair<>(accountId, ((Cycle) cycle).getTimeSpan(System.currentTimeMillis())));
        s4 contextMapper = new s4();
        contextMapper.aUx = applicationContext;
        debitSubscription = debitObservable.map(contextMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatisticsCallback(this, 1),
                        Actions.empty());

        // Seeds filterStore so the combined pipeline can emit as soon as a cycle arrives.
        filterStore.onNext(filter);

        // Registered here and unregistered in onDestroyView so that event delivery matches the
        // view's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1024 is the request code used by onFilterClicked; only an OK result with a non-null
        // "data" filter replaces the filter and reruns the summary pipeline.
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_OK) {
                HistoryFilterActivity.Filter f = data.getParcelableExtra("data");
                if (f != null) {
                    filter = f;
                    filterStore.onNext(f);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Cleared so that a recreated view does not look up a stale bar position.
        selectedPosition = -1;
        cycleSubscription.unsubscribe();
        debitSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public final int getScreenNameRes() {
        return R.string.screen_statistics;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        cycleStore.onNext((Cycle) cycleAdapter.getItem(i));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public final void showPin(TimeSpanData timeSpanData, StatisticsAdapter$ViewHolder holder) {
        // Tapping the bar that already carries the pin hides it and clears the selection; any
        // other bar moves the pin there and shows its formatted debit.
        if (selectedPosition == holder.getAdapterPosition()) {
            pinView.hide();
            selectedPosition = -1;
        } else {
            selectedPosition = holder.getAdapterPosition();
            showPinAt(new Amount(getActivity(), timeSpanData.debit).format(true, true),
                    holder.itemView, holder.NUl());
        }
    }

    private void showPinAt(String text, View view, int anchorY) {
        PinView pinView = this.pinView;
        int left = view.getLeft();
        // Uses the same centring as PinScrollListener, so the pin lines up whether it is placed
        // here or moved while scrolling.
        pinView.anchorX = view.getWidth() / 2 + left;
        pinView.anchorY = anchorY;
        if (pinView.getVisibility() == View.VISIBLE) {
            // Pin already shown: hide it and keep the new text pending
            pinView.highlighted = true;
            pinView.text = text;
            pinView.hide();
            return;
        }
        pinView.setText(text);
        pinView.show();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(w4 event) {
        // Re-pushes the selected cycle, which makes both pipelines recompute because each one
        // subscribes to cycleStore.
        cycleStore.onNext((Cycle) cycleAdapter.getItem(cycleSpinner.getSelectedItemPosition()));
    }

    @OnClick(R.id.action_filter)
    public void onFilterClicked() {
        Intent intent = new Intent(getActivity(), HistoryFilterActivity.class);
        // The current filter goes out under "data" and comes back under the same key in
        // onActivityResult.
        intent.putExtra("data", filter);
        intent.putExtra("showType", false);
        startActivityForResult(intent, 1024);
    }


}
