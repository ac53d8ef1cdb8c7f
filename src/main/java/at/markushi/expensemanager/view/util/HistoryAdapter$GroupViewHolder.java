/*
 * Holds a history group header's divider, indicator, title and sum views, bound by ButterKnife
 * from the row view, along with the group the row shows. The whole row is the click target. A
 * click passes the group and this holder to the adapter's toggleGroup with the flags false and
 * true.
 */
package at.markushi.expensemanager.view.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.IndicatorView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.HistoryAdapter;
import com.google.android.gms.HistoryGroup;

/**
 * Header row of a history group (gms HistoryAdapter). A tap expands or collapses the group.
 */
public class HistoryAdapter$GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.indicator)
    public IndicatorView indicator;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.sum)
    public TextView sum;
    public final HistoryAdapter adapter;
    public final View rowView;
    public HistoryGroup group;

    public HistoryAdapter$GroupViewHolder(HistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding in the constructor fills the annotated view fields before the holder is used for
        // any row.
        ButterKnife.bind(this, itemView);
        rowView = itemView;
        // The listener goes on the row's root view, so a tap anywhere on the header counts.
        rowView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        adapter.toggleGroup(group, this, false, true);
    }
}
