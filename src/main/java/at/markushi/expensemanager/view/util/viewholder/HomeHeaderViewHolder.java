/*
 * Header row of the home list. It shows the summed amount of the selected cycle span with the
 * currency symbol on the configured side, and a details line with the budget remaining, the amount
 * over budget or the overall balance. A spinner switches between the current span and one other
 * span. bindHeader builds all of this from the Cycle, the state's selected span and the loaded
 * HomeData. Picking a different spinner entry writes that span into the hosting HomeFragment's
 * state and calls its loadData.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.HomeData;
import at.markushi.expensemanager.model.data.Limit;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.util.cycle.LabeledTimeSpan;
import at.markushi.expensemanager.util.cycle.TimeSpan;
import at.markushi.expensemanager.view.main.HomeFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.Da;
import com.google.android.gms.Ea;
import com.google.android.gms.Amount;
import com.google.android.gms.PreferenceKeys;
import com.google.android.gms.Tn;
import com.google.android.gms.TimeSpanLabeler;
import com.google.android.gms.dm;
import com.google.android.gms.kx;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.overview_details)
    protected TextView txtDetails;

    @BindView(R.id.view_home_current_cycle_sum)
    protected TextView txtSum;

    @BindView(R.id.currency_symbol_before)
    protected TextView txtCurrencyBefore;

    @BindView(R.id.currency_symbol_after)
    protected TextView txtCurrencyAfter;

    @BindView(R.id.time_span_selection)
    Spinner spinner;

    public Tn spinnerAdapter;
    public TimeSpan selectedSpan;

    /**
     * Gives access to the HomeFragment whose state and data loading the spinner drives.
     */
    public final Da host;

    public HomeHeaderViewHolder(View itemView, Da mHost) {
        super(itemView);
        this.host = mHost;
        ButterKnife.bind(this, itemView);
    }


    public void bindHeader(Context context, Cycle cycle, Ea state, HomeData data) {

        TimeSpan selectedSpan = state.aUx;

        TimeSpanLabeler labeler = cycle.getFormatter();
        TimeSpan currentSpan = cycle.getTimeSpan(System.currentTimeMillis());
        List<TimeSpan> cycleTimeSpans = cycle.getTimeSpans(
                kx.NUL(currentSpan.from),
                kx.NUL(currentSpan.from)
        );
        // The first span returned by getTimeSpans becomes the spinner's second entry.
        TimeSpan previousSpan = cycleTimeSpans.get(0);

        //create spinner
        List<LabeledTimeSpan> labeledSpans = new ArrayList<LabeledTimeSpan>(2);
        labeledSpans.add(new LabeledTimeSpan(currentSpan, labeler.format(context, currentSpan)));
        labeledSpans.add(new LabeledTimeSpan(previousSpan, labeler.format(context, previousSpan)));

        // Stored before the listener is attached, so the selection callback fired for the span
        // already shown returns early instead of reloading.
        this.selectedSpan = selectedSpan;
        spinnerAdapter = new Tn(this.itemView.getContext(), labeledSpans, false);
        spinner.setAdapter(spinnerAdapter);
        spinner.setSelection(labeledSpans.indexOf(selectedSpan));
        spinner.setOnItemSelectedListener(this);
        spinner.setVisibility(View.VISIBLE);

        dm settings = dm.Aux(context);

        String currency = (String) settings.aux(PreferenceKeys.CURRENCY);
        boolean isCurrencySymbolBeforeAmount = (Boolean) settings.aux(PreferenceKeys.CURRENCY_SYMBOL_BEFORE_AMOUNT);

        // One symbol view gets the currency and the other is blanked, so a recycled row never
        // shows the symbol twice.
        if (isCurrencySymbolBeforeAmount) {
            txtCurrencyBefore.setText(currency);
            txtCurrencyAfter.setText("");
        } else {
            txtCurrencyBefore.setText("");
            txtCurrencyAfter.setText(currency);
        }

        Amount formatter = new Amount(context);

        boolean trackIncome = (Boolean) settings.aux(PreferenceKeys.INCOME_ENABLED);

        // With income tracked, the sum is aux minus Aux; otherwise it is Aux alone. Example: aux
        // 5000 and Aux 1200 show 3800 or 1200.
        if (trackIncome) {
            formatter.cents = data.cycleTimeSpanSummary.aux - data.cycleTimeSpanSummary.Aux;
        } else {
            formatter.cents = data.cycleTimeSpanSummary.Aux;
        }
        txtSum.setText(formatter.format(false, true));

        // limits
        String keyAllCategories = "";
        // A limit stored under keyAllCategories takes priority over the overall balance.
        Limit limit = data.limits.get(keyAllCategories);
        if (limit != null) {
            // Only Aux is set against the limit. Example: a limit of 1000 with Aux 1200 gives
            // -200, shown as 200 over budget; Aux 700 gives 300 remaining.
            long amount = limit.getAmount() - data.cycleTimeSpanSummary.Aux;
            txtDetails.setVisibility(View.VISIBLE);
            // show remaining or over budget amount
            if (amount >= 0) {
                formatter.cents = amount;
                txtDetails.setText(txtDetails.getContext().getString(R.string.remaining_amount,
                        formatter.format(true, true)));
            } else {
                // Negated so the over-budget text always receives a non-negative amount.
                formatter.cents = -amount;
                txtDetails.setText(txtDetails.getContext().getString(R.string.over_budget_amount,
                        formatter.format(true, true)));
            }
        }
        // show overall sum
        else if (data.overallTimeSpanSummary != null) {
            // Without a limit, the details line shows the overall aux minus Aux when that summary
            // exists and is hidden otherwise; every branch sets visibility because a recycled view
            // may carry a previous state.
            long overallDebi = data.overallTimeSpanSummary.Aux;
            long overallCredit = data.overallTimeSpanSummary.aux;

            formatter.cents = overallCredit - overallDebi;
            txtDetails.setVisibility(View.VISIBLE);
            txtDetails.setText(txtDetails.getContext().getString(R.string.overall) + ": " + formatter.format(true, true));
        } else {
            txtDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Entries come from spinnerAdapter; reselecting the span already shown returns without
        // touching the fragment, so no reload runs.
        TimeSpan newSpan = (TimeSpan) spinnerAdapter.getItem(position);

        if (newSpan.equals(selectedSpan)) {
            return;
        }

        selectedSpan = newSpan;
        HomeFragment fragment = host.aUX;
        // The fragment's state is updated before loadData, so the load uses the newly chosen span.
        fragment.state.aUx = newSpan;
        fragment.loadData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
