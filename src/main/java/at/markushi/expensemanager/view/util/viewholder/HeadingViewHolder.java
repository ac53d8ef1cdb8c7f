package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.LPt1;

public class HeadingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.label)
    public TextView txtLabel;

    @BindView(R.id.amount)
    public TextView txtAmount;

    @BindView(R.id.divider)
    public View divider;

    public final LPt1 amountFormatter;

    /**
     * itemView must contain label, amount and divider, or bind throws.
     */
    public HeadingViewHolder(View itemView) {
        super(itemView);
        amountFormatter = new LPt1(itemView.getContext());
        ButterKnife.bind(this, itemView);
    }
}
