/*
 * Connects a StatisticsFragment to its inflated layout: the constructor finds each required view
 * by id in source, stores it in the matching fragment field and attaches a W1 click listener to
 * the filter action view. unbind reverses this once, nulling the fragment reference, each bound
 * field and the click listener.
 */
package at.markushi.expensemanager.view.main.statistics;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.HorizontalLinesView;
import at.markushi.expensemanager.view.widget.PieChartView;
import at.markushi.expensemanager.view.widget.PinView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class StatisticsFragment_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind uses null to detect a repeated call.
     */
    public StatisticsFragment fragment;
    public View                 filterButton;

    public StatisticsFragment_ViewBinding(final StatisticsFragment fragment, final View source) {
        this.fragment = fragment;


        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, when the id is missing or the view has another type.
        fragment.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

        fragment.lines = Utils.findRequiredViewAsType(source, R.id.lines, "field 'lines'", HorizontalLinesView.class);
        fragment.backgroundLines = Utils.findRequiredViewAsType(source, R.id.background_lines, "field " +
                "'backgroundLines'", HorizontalLinesView.class);

        fragment.pieChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field " +
                "'pieChartView'", PieChartView.class);

        fragment.txtDebitRunning = Utils.findRequiredViewAsType(source, R.id.debit_running, "field " +
                "'txtDebitRunning'", TextView.class);

        fragment.txtDebitRegular = Utils.findRequiredViewAsType(source, R.id.debit_regular, "field " +
                "'txtDebitRegular'", TextView.class);

        fragment.pinView = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pinView'", PinView.class);

        // Bound as a plain View because the shown code only changes its visibility.
        fragment.avgLegend = Utils.findRequiredView(source, R.id.legend_avg, "field 'avgLegend'");

        fragment.cycleSpinner = Utils.findRequiredViewAsType(source, R.id.cycle_spinner, "field 'cycleSpinner'", Spinner.class);

        View view = Utils.findRequiredView(source, R.id.action_filter, "method 'onFilterClicked'");

        // Kept so that unbind can remove the click listener.
        filterButton = view;
        view.setOnClickListener(new W1(6, fragment));
    }

    @Override
    public final void unbind() {
        StatisticsFragment fragment = this.fragment;
        // A second unbind fails fast, because the first one clears the fragment reference.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;

            fragment.list = null;
            fragment.lines = null;
            fragment.backgroundLines = null;
            fragment.pieChartView = null;
            fragment.txtDebitRunning = null;
            fragment.txtDebitRegular = null;
            fragment.pinView = null;
            fragment.avgLegend = null;
            fragment.cycleSpinner = null;

            // Detaches the listener set in the constructor before the view reference is dropped.
            filterButton.setOnClickListener(null);
            filterButton = null;
        }
    }
}
