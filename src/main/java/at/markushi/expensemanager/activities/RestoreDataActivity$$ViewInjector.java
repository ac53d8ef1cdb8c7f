/*
 * Assigns RestoreDataActivity's seven view fields from the restore layout by id: three message
 * texts, the confirm, progress and result panels, and the restore button. It runs when the
 * activity calls Views.inject after setContentView, and the casts must match the layout's view
 * types.
 */
package at.markushi.expensemanager.activities;

import at.markushi.expensemanager.R;

import butterknife.Views;

// Generated code from Butter Knife. Do not modify!
public class RestoreDataActivity$$ViewInjector {
  public static void inject(Views.Finder finder, RestoreDataActivity target, Object source) {
    target.txtResultDetails = (android.widget.TextView) finder.findById(source, R.id.restore_result_details);
    target.txtResult = (android.widget.TextView) finder.findById(source, R.id.restore_result_info);
    target.txtConfirm = (android.widget.TextView) finder.findById(source, R.id.restore_confirm_message);
    target.containerConfirm = finder.findById(source, R.id.restore_confirm);
    target.containerRestoring = finder.findById(source, R.id.restore_progress);
    target.btnRestore = (android.widget.Button) finder.findById(source, R.id.confirm);
    target.containerResult = finder.findById(source, R.id.restore_result);
  }
}
