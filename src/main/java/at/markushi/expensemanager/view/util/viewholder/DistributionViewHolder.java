package at.markushi.expensemanager.view.util.viewholder;

import com.google.android.gms.Pj;

public abstract class DistributionViewHolder extends Pj {

    /**
     * The superclass receives null as the item view.
     */
    protected DistributionViewHolder() {
        super(null);
    }
}
