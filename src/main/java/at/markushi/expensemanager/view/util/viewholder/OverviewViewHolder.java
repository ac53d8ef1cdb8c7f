/*
 * Holds the views of one overview row, a per-holder amount formatter and the category summary
 * currently shown. The constructor builds the formatter, binds the annotated views through
 * ButterKnife and attaches a click listener built from this holder, the given Da listener and the
 * number 2.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.model.data.CategorySummary;
import at.markushi.expensemanager.view.widget.CategoryIconView;
import at.markushi.expensemanager.view.widget.RoundProgressIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.Da;
import com.google.android.gms.Amount;
import com.google.android.gms.Z1;

public class OverviewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.label)
    public TextView label;

    @BindView(R.id.progress)
    public RoundProgressIndicator progress;

    public final Amount amountFormatter;

    @BindView(R.id.category_letter)
    public CategoryIconView letterView;

    /**
     * Not assigned in this class; it stays null until the code that fills the row sets it.
     */
    public CategorySummary categorySummary;

    public OverviewViewHolder(View itemView, Da itemClickListener) {
        super(itemView);
        amountFormatter = new Amount(itemView.getContext());
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new Z1(this, itemClickListener, 2));
    }
}
