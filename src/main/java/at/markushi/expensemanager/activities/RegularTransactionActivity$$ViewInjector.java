/*
 * Binds RegularTransactionActivity's six annotated fields to views from its inflated layout, each
 * by the id named in the field's @InjectView; it runs when the activity calls Views.inject after
 * setContentView, and the casts must match the layout's view types.
 */
package at.markushi.expensemanager.activities;

import at.markushi.expensemanager.R;

import butterknife.Views;

// Generated code from Butter Knife. Do not modify!
public class RegularTransactionActivity$$ViewInjector {
  public static void inject(Views.Finder finder, RegularTransactionActivity target, Object source) {
    target.txtMonthly = (android.widget.TextView) finder.findById(source, R.id.monthly_name);
    target.edtName = (android.widget.EditText) finder.findById(source, R.id.edt_name);
    target.categoryContainer = finder.findById(source, R.id.category_container);
    target.categoryListView = (android.widget.ListView) finder.findById(source, R.id.fragment_new_bill_category_list);
    target.edtAmount = (android.widget.EditText) finder.findById(source, R.id.edt_amount);
    target.btnDayNr = (android.widget.Button) finder.findById(source, R.id.btn_day_nr);
  }
}
