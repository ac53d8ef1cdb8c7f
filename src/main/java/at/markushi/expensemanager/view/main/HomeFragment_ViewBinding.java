/*
 * Binds HomeFragment's view fields to views found by id in the given source view. It fails at once
 * with the quoted field description when a required view is missing, and it wires the fab click
 * listener. unbind nulls those fields and the listener, and it can run only once.
 */
package at.markushi.expensemanager.view.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View fabView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClicked'");
    target.fab = view;
    // The fab view is also kept here so unbind can clear its listener after the target's fields
    // are nulled.
    fabView = view;
    view.setOnClickListener(new W1(4, target));
    target.fabIntro = Utils.findRequiredView(source, R.id.fab_intro, "field 'fabIntro'");
    target.homeContent = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'homeContent'", ViewGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.fabIntro = null;
    target.homeContent = null;
    target.listView = null;
    target.emptyView = null;
    target.toolbar = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
