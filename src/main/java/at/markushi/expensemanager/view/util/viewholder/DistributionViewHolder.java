package at.markushi.expensemanager.view.util.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DistributionViewHolder extends RecyclerView.ViewHolder {

    /**
     * The superclass receives null as the item view.
     */
    protected DistributionViewHolder() {
        super(null);
    }
}
