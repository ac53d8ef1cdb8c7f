/*
 * Feeds a RecyclerView with one row per entry of summary.timeSpanData, followed by one end row
 * that carries no data. For each data row, onBindViewHolder scales the credit (when enabled) and
 * debit amounts into 0..1 against the summary's minimum and range, pairs each with a colour, and
 * passes them to the row's linesView, then sets the label through the labeler. Clicks reach the
 * listener given to the constructor through a listener attached in onCreateViewHolder.
 */
package at.markushi.expensemanager.view.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.model.data.TimeSpanSummary;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.Jm;
import com.google.android.gms.Amount;
import com.google.android.gms.Mm;
import com.google.android.gms.TimeSpanLabeler;
import com.google.android.gms.Z1;

import java.util.ArrayList;

public final class StatisticsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final TimeSpanSummary summary;
    public final TimeSpanLabeler labeler;
    /**
     * Debit is always shown; only credit display depends on the constructor argument.
     */
    public final boolean showDebit;
    public final boolean showCredit;
    public final LayoutInflater inflater;
    /**
     * One instance shared by all rows; each bind overwrites its cents before formatting.
     */
    public final Amount lineHelper;
    public final Jm clickListener;

    public StatisticsAdapter(Context context, TimeSpanSummary summary, TimeSpanLabeler labeler, boolean showCredit, Jm clickListener) {
        this.context = context;
        this.summary = summary;
        this.labeler = labeler;
        this.showDebit = true;
        this.showCredit = showCredit;
        this.inflater = LayoutInflater.from(context);
        this.lineHelper = new Amount(context);
        this.clickListener = clickListener;
    }

    // Scales the value between the summary's minimum and its range to 0..1
    public final float normalize(TimeSpanData data, boolean credit) {
        // A null span, such as a missing neighbour, scales to 0.
        if (data != null) {
            if (credit) {
                // A range of zero or less returns 0 instead of dividing by it.
                if (summary.creditRange() <= 0) {
                    return 0;
                }
                // Example: minCredit 100, credit range 400 and credit 300 give (300-100)/400 =
                // 0.5.
                return (float) ((double) (data.credit - summary.minCredit) / (double)summary.creditRange());
            }
            else {
                if (summary.debitRange() <= 0) {
                    return 0;
                }
                return (float) ((double) (data.debit - summary.minDebit) / (double) summary.debitRange());
            }
        }
        else {
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is the trailing end row at the last position; every other position is a data row
        // of type 0.
        return position == getItemCount() - 1
                ? 1
                : 0;
    }

    @Override
    public final int getItemCount() {
        // The extra one is the end row, so an empty summary still shows a single end row.
        return summary.timeSpanData.size() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.list_item_statistics_end, parent, false);
        }
        else {
            view = inflater.inflate(R.layout.list_item_statistics, parent, false);
        }

        StatisticsAdapter$ViewHolder holder = new StatisticsAdapter$ViewHolder(view);
        ButterKnife.bind(holder, view);
        view.setOnClickListener(new Z1(holder, this.clickListener, 3));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatisticsAdapter$ViewHolder holder = (StatisticsAdapter$ViewHolder) viewHolder;
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // The end row has no backing data, so nothing is bound to it.
            return;
        }

        boolean isFirstItem = position == 0;
        // isLastItem marks the last data row, the one just before the end row, so nextData stays
        // null there instead of reading past the list.
        boolean isLastItem = position == getItemCount() - 2;

        TimeSpanData previousData = position > 0
                ? summary.timeSpanData.get(position - 1)
                : null;
        TimeSpanData currentData = summary.timeSpanData.get(position);
        TimeSpanData nextData = isLastItem
                ? null
                : summary.timeSpanData.get(position + 1);

        int itemCount = getItemCount();
        // Exactly one data row makes itemCount 2; that row's values are then fixed at the midpoint
        // 0.5 below.
        boolean singleItem = isFirstItem && itemCount == 2;

        // Holds at most two entries, credit first when shown and then debit, with teal for credit
        // and red for debit.
        ArrayList<Mm> values = new ArrayList<>(2);
        if (showCredit) {

            normalize(previousData, true);
            float credit = normalize(currentData, true);
            normalize(nextData, true);

            if (singleItem) {
                credit = 0.5f;
            }

            int color = this.context.getResources().getColor(R.color.teal_500_primary);
            values.add(new Mm(color, credit));

            // A null span counts as zero cents.
            this.lineHelper.cents = (currentData == null)
                    ? 0
                    : currentData.credit;
            this.lineHelper.format(true, true);
        }

        if (showDebit) {
            normalize(previousData, false);
            float debit = normalize(currentData, false);
            normalize(nextData, false);

            if (singleItem) {
                debit = 0.5f;
            }

            int color = this.context.getResources().getColor(R.color.red_500_primary);
            values.add(new Mm(color, debit));
            this.lineHelper.cents = (currentData == null)
                    ? 0
                    : currentData.debit;
            this.lineHelper.format(true, true);
        }

        holder.linesView.setValues(values);
        // position is below the list size for data rows, so currentData comes from the list.
        holder.txtLabel.setText(labeler.format(context, currentData.timeSpan));
        // Storing the bound span on the holder keeps it matched to the row after recycling.
        holder.timeSpan = currentData;
    }
}
