/*
 * Assigns the history fragment's views by id. It hooks the filter-active, filter and search
 * buttons to Ca listeners built with the fragment and the indexes 0, 1 and 2. unbind nulls the
 * fields and removes all three listeners. Each lookup is required, so a missing id fails at bind
 * time.
 */
package at.markushi.expensemanager.view.main.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.Ca;

public class HistoryFragment_ViewBinding implements Unbinder {
    public HistoryFragment target;
    public View viewFilterActive;
    public View viewFilter;
    public View viewSearch;

    public HistoryFragment_ViewBinding(
            HistoryFragment target,
            View source
    ) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // The filter-active view is both a fragment field and a click target, so it is also kept
        // here.
        View view = Utils.findRequiredView(source, R.id.action_filter_active, "field 'filterActive' and method 'onFilterClicked'");
        target.filterActive = view;
        this.viewFilterActive = view;
        view.setOnClickListener(new Ca(target, 0));
        // The plain filter and search buttons have no fields on the fragment. They are kept only
        // here so that unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.action_filter, "method 'onFilterClicked'");
        this.viewFilter = view;
        view.setOnClickListener(new Ca(target, 1));
        view = Utils.findRequiredView(source, R.id.action_search, "method 'onSearchClicked'");
        this.viewSearch = view;
        view.setOnClickListener(new Ca(target, 2));
    }

    @Override
    public final void unbind() {
        HistoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.list = null;
        target.emptyView = null;
        target.toolbar = null;
        target.filterActive = null;
        viewFilterActive.setOnClickListener(null);
        this.viewFilterActive = null;
        viewFilter.setOnClickListener(null);
        this.viewFilter = null;
        viewSearch.setOnClickListener(null);
        this.viewSearch = null;
    }
}
