/*
 * Receives the two statistics results on the main thread and writes them into the fragment's
 * views; type 0 handles the TimeSpanSummary stream and every other type handles the Lm stream. For
 * type 0 it installs a horizontal layout manager, fits the average debit into the chart's min–max
 * range, draws or toggles the average line, builds the bar adapter and scrolls to the end. For any
 * other type it fills the two percentage labels and the pie chart.
 */
package at.markushi.expensemanager.view.main.statistics;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.TimeSpanSummary;
import at.markushi.expensemanager.util.cycle.Cycle;
import at.markushi.expensemanager.view.util.adapter.StatisticsAdapter;

import com.google.android.gms.Fa;
import com.google.android.gms.Amount;
import com.google.android.gms.Lm;
import com.google.android.gms.PreferenceKeys;

import java.util.Iterator;

import rx.functions.Action1;

public final class StatisticsCallback implements Action1 {

    /**
     * Selects the branch in call: 0 for the summary, and any other value for Lm.
     */
    public final int                type;
    public final StatisticsFragment fragment;

    public StatisticsCallback(StatisticsFragment statisticsFragment, int type) {
        this.type = type;
        this.fragment = statisticsFragment;
    }

    @Override
    public final void call(Object obj) {
        final int type = this.type;
        final StatisticsFragment statisticsFragment = this.fragment;
        switch (type) {
            case 0:
                TimeSpanSummary timeSpanSummary = (TimeSpanSummary) obj;
                final LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(statisticsFragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                statisticsFragment.list.setLayoutManager(linearLayoutManager);
                statisticsFragment.list.setVisibility(View.VISIBLE);
                long avgDebit = timeSpanSummary.avgDebit;
                // Widen the range so that the average line stays inside it
                if (avgDebit < timeSpanSummary.minDebit) {
                    // Example: avg 50 with min 100 lowers min to 45, so the line sits just above
                    // the bottom edge.
                    timeSpanSummary.minDebit = (long) (avgDebit * 0.9f);
                } else if (avgDebit > timeSpanSummary.maxDebit) {
                    timeSpanSummary.maxDebit = (long) (avgDebit * 1.1f);
                }
                if (avgDebit > 0) {
                    // The position is the average's share of the range: min 100, max 300 and avg
                    // 150 give 0.25; after the widening above, avg 50 with min 45 and max 300
                    // gives 5/255, about 0.02.
                    final float position = (float) ((avgDebit - timeSpanSummary.minDebit) / ((double) (timeSpanSummary.maxDebit -
                            timeSpanSummary.minDebit)));
                    statisticsFragment.lines.addLine(1, position, statisticsFragment.requireContext().getColor(R
                            .color.red_500_primary), new Amount(statisticsFragment.getActivity(),
                            timeSpanSummary.avgDebit).format(true, true));
                }
                // Finds the first line whose aux equals 1, sets its AuX from whether an average
                // exists, and redraws the lines view.
                Iterator<Fa> it = statisticsFragment.lines.lines.iterator();
                boolean hasAverage = true;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Fa next = it.next();
                    if (next.aux == 1) {
                        next.AuX = timeSpanSummary.avgDebit > 0;
                        statisticsFragment.lines.invalidate();
                        break;
                    }
                }
                StatisticsAdapter statisticsAdapter = new StatisticsAdapter(statisticsFragment.getActivity(),
                        timeSpanSummary, timeSpanSummary.cycle.getFormatter(Cycle.FORMATTER_MODE_SHORT),
                        (Boolean) statisticsFragment.Com3.aux(PreferenceKeys.INCOME_ENABLED), statisticsFragment);
                statisticsFragment.list.setAdapter(statisticsAdapter);
                // Starts the list at the last entry of timeSpanData rather than at the first.
                linearLayoutManager.scrollToPosition(timeSpanSummary.timeSpanData.size() - 1);
                View view = statisticsFragment.avgLegend;
                if (timeSpanSummary.avgDebit == 0) {
                    hasAverage = false;
                }
                // The legend is VISIBLE (0) when an average exists and GONE (8) when avgDebit is
                // zero.
                view.setVisibility(hasAverage ? 0 : 8);
                return;
            default:
                Lm debitSplit = (Lm) obj;
                // Both shares are shown as plain numbers with a percent sign appended.
                statisticsFragment.txtDebitRunning.setText(debitSplit.auX + "%");
                statisticsFragment.txtDebitRegular.setText(debitSplit.AUx + "%");
                statisticsFragment.pieChartView.setChartData(debitSplit.aUx);
                return;
        }
    }
}
