/*
 * Binds the InsightsFragment's views by copying each view found by id under the given source into
 * the matching field of the target. Views.inject in InsightsFragment runs this, and those fields
 * are null until it does.
 */
package at.markushi.expensemanager.fragments;

import at.markushi.expensemanager.R;

import butterknife.Views;

public class InsightsFragment$$ViewInjector {
  /**
   * Casts only the fields declared with a narrower type than View, and each id must exist under
   * source.
   */
  public static void inject(Views.Finder finder, final at.markushi.expensemanager.fragments.InsightsFragment target, Object source) {
    target.welcomeLeftView = finder.findById(source, R.id.welcome_left);
    target.graphDescription = (android.widget.TextView) finder.findById(source, R.id.txt_graph_description);
    target.graphTitle = (android.widget.TextView) finder.findById(source, R.id.txt_graph_title);
    target.welcomeRightView = finder.findById(source, R.id.welcome_right);
    target.insightContainer = (android.view.ViewGroup) finder.findById(source, R.id.insight);
    target.loadingScreen = finder.findById(source, R.id.intro);
    target.content = finder.findById(source, R.id.content);
  }
}
