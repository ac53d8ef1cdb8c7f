/*
 * List row for a heading, with a label, an amount and a divider. The views and the Amount
 * formatter are public so that adapter code can fill them directly.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.Amount;

public class HeadingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.label)
    public TextView txtLabel;

    @BindView(R.id.amount)
    public TextView txtAmount;

    @BindView(R.id.divider)
    public View divider;

    public final Amount amountFormatter;

    public HeadingViewHolder(View itemView) {
        super(itemView);
        // The formatter is created from the item view's context before the views are bound.
        amountFormatter = new Amount(itemView.getContext());
        ButterKnife.bind(this, itemView);
    }
}
