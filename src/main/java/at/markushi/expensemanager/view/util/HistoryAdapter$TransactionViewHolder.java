/*
 * Holds a history entry row's title, sum, weekday and category icon views, bound by ButterKnife in
 * the constructor. It also keeps the adapter passed in and the id of the entry the row shows. A
 * click anywhere on the row goes to a coM4 listener built with kind 3 and this holder.
 */
package at.markushi.expensemanager.view.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.HistoryAdapter;
import com.google.android.gms.coM4;

/**
 * Entry row of the history (gms HistoryAdapter). A tap opens the entry (coM4 kind 3).
 */
public class HistoryAdapter$TransactionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.sum)
    public TextView sum;
    @BindView(R.id.weekday)
    public TextView weekday;
    @BindView(R.id.category_letter)
    public CategoryIconView categoryLetter;
    public final HistoryAdapter adapter;
    public String transactionId;

    public HistoryAdapter$TransactionViewHolder(HistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Binding runs before the click listener is set, so the view fields are already filled
        // when the row becomes clickable.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new coM4(3, this));
    }
}
