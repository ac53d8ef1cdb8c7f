/*
 * Keeps the statistics pin attached to the selected bar while the horizontal list scrolls, reading
 * the fragment's selectedPosition, list and pinView on every scroll callback.
 */
package at.markushi.expensemanager.view.main.statistics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.view.util.adapter.StatisticsAdapter$ViewHolder;
import at.markushi.expensemanager.view.widget.PinView;

public final class PinScrollListener extends RecyclerView.OnScrollListener {
    public final StatisticsFragment fragment;

    public PinScrollListener(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        final StatisticsFragment statisticsFragment = this.fragment;
        StatisticsAdapter$ViewHolder viewHolder = (StatisticsAdapter$ViewHolder) statisticsFragment
                .list.findViewHolderForAdapterPosition(statisticsFragment.selectedPosition);
        // A null holder means nothing is selected (position -1) or the selected item is off
        // screen; in that case, and for view type 1, the pin is made INVISIBLE (4) instead of
        // being moved.
        if (viewHolder == null || viewHolder.getItemViewType() == 1) {
            statisticsFragment.pinView.setVisibility(4);
        } else {
            // Keep the pin above the selected item while scrolling
            PinView pinView = statisticsFragment.pinView;
            View itemView = viewHolder.itemView;
            int left = itemView.getLeft();
            // The pin is anchored at the item's horizontal centre, e.g. left 120 and width 40 give
            // anchorX 140.
            pinView.anchorX = itemView.getWidth() / 2 + left;
            pinView.anchorY = viewHolder.NUl();
            pinView.show();
        }
    }
}
