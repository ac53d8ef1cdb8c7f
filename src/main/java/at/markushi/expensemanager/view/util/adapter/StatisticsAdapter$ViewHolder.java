package at.markushi.expensemanager.view.util.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.model.data.TimeSpanData;
import at.markushi.expensemanager.view.widget.StatisticsLinesView;

/**
 * A row of the statistics list: the bars of one time span and its label. The closing row has
 * neither, so both views stay null there.
 */
public class StatisticsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public StatisticsLinesView linesView;
    public TextView txtLabel;
    public TimeSpanData timeSpan;

    public StatisticsAdapter$ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The y of the bars' average top in the list's coordinates, where the pin points to.
     */
    public final int NUl() {
        if (linesView == null) {
            return itemView.getTop();
        }
        return itemView.getTop() + linesView.getTop() + linesView.getTopY();
    }
}
