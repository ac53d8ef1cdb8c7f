/*
 * Copies each view that HomeFragment marks for injection out of a view hierarchy into that
 * fragment's fields. It looks up every resource id through the given finder, and casts the result
 * where the field is narrower than View.
 */
package at.markushi.expensemanager.fragments;

import android.widget.LinearLayout;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.ui.BorderProgressView;
import at.markushi.expensemanager.ui.UnitTextView;

import butterknife.Views;

public class HomeFragment$$ViewInjector {
  /**
   * Each assignment is independent, so their order does not matter. The fields for noDataView,
   * expenseView, incomeView, categories and categoryTitle are typed as plain View and are assigned
   * without a cast. The other fields are cast to LinearLayout, TextView, UnitTextView or
   * BorderProgressView to match their declared types.
   */
  public static void inject(Views.Finder finder, HomeFragment target, Object source) {
    target.categoryContainer = (LinearLayout) finder.findById(source, R.id.container);
    target.noDataView = finder.findById(source, R.id.no_data);
    target.incomesProgress = (BorderProgressView) finder.findById(source, R.id.view_balance_progress_income);
    target.txtTotalUnitAfter = (TextView) finder.findById(source, R.id.txt_total_unit_after);
    target.expenseView = finder.findById(source, R.id.expense_management);
    target.txtTotal = (UnitTextView) finder.findById(source, R.id.txt_total);
    target.txtLimit = (TextView) finder.findById(source, R.id.txt_limit);
    target.txtTotalUnitBefore = (TextView) finder.findById(source, R.id.txt_total_unit_before);
    target.expensesSum = (UnitTextView) finder.findById(source, R.id.txt_balance_expenses);
    target.incomeView = finder.findById(source, R.id.income_management);
    target.categories = finder.findById(source, R.id.fragment_home_categories);
    target.totalSum = (UnitTextView) finder.findById(source, R.id.txt_balance_total);
    target.expensesProgress = (BorderProgressView) finder.findById(source, R.id.view_balance_progress_expenses);
    target.categoryTitle = finder.findById(source, R.id.fragment_home_category_selection);
    target.incomesSum = (UnitTextView) finder.findById(source, R.id.txt_balance_income);
    target.txtTitle = (TextView) finder.findById(source, R.id.txt_title);
  }
}
