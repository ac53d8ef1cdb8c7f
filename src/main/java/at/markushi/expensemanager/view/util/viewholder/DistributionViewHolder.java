/*
 * Abstract base for distribution list rows; it only passes the item view up to
 * RecyclerView.ViewHolder.
 */
package at.markushi.expensemanager.view.util.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DistributionViewHolder extends RecyclerView.ViewHolder {

    protected DistributionViewHolder(View itemView) {
        super(itemView);
    }
}
