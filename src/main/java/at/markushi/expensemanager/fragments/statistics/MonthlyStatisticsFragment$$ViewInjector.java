/*
 * Binds each view of an inflated monthly statistics layout to the matching fragment field by
 * looking it up by resource id through the given finder, casting where the field has a widget
 * type. Every injected field is set in one call, so the fragment can use all of them right after
 * injecting.
 */
package at.markushi.expensemanager.fragments.statistics;

import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.ui.HorizontalLinesView;
import at.markushi.expensemanager.ui.ModernSpinner;

import butterknife.Views;

import org.lucasr.twowayview.TwoWayView;

public class MonthlyStatisticsFragment$$ViewInjector {
  /**
   * Fields typed as plain View are assigned without a cast. Typed fields are cast to TwoWayView,
   * HorizontalLinesView, ModernSpinner or TextView.
   */
  public static void inject(Views.Finder finder, final MonthlyStatisticsFragment target, Object source) {
    target.listView = (TwoWayView) finder.findById(source, R.id.listview);
    target.budgetLegendColor = finder.findById(source, R.id.legend_budget_color);
    target.horizontalLines = (HorizontalLinesView) finder.findById(source, R.id.horizontalLines);
    target.categorySpinner = (ModernSpinner) finder.findById(source, R.id.spinner_category);
    target.title = (TextView) finder.findById(source, R.id.title);
    target.averageLegendColor = finder.findById(source, R.id.legend_average_color);
    target.averageLegend = finder.findById(source, R.id.legend_average);
    target.budgetLegend = finder.findById(source, R.id.legend_budget);
  }
}
