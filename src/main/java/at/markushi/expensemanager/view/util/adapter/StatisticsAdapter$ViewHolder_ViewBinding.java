/*
 * Binds the view holder's two view fields to child views found by id under a given root view, and
 * clears them again on unbind.
 */
package at.markushi.expensemanager.view.util.adapter;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.StatisticsLinesView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StatisticsAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private StatisticsAdapter$ViewHolder target;

  public StatisticsAdapter$ViewHolder_ViewBinding(StatisticsAdapter$ViewHolder target, View source)
  {
    this.target = target;

    // These are optional lookups, so a missing view leaves the field null instead of failing. The
    // quoted text names the field in error messages.
    target.linesView = Utils.findOptionalViewAsType(source, R.id.lines, "field 'linesView'", StatisticsLinesView.class);
    target.txtLabel = Utils.findOptionalViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
  }

  @Override
  public void unbind()
  {
    StatisticsAdapter$ViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linesView = null;
    target.txtLabel = null;
  }
}
