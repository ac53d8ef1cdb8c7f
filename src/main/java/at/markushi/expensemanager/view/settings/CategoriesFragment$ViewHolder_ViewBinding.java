/*
 * The constructor fills the ViewHolder's icon, label and drag handle from the row view, and unbind
 * nulls them again. The quoted field names appear in the exception ButterKnife throws when a
 * required view is missing or has the wrong type.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the row views of CategoriesFragment.ViewHolder (found by ButterKnife.bind by name).
 */
public class CategoriesFragment$ViewHolder_ViewBinding implements Unbinder {
    private CategoriesFragment.ViewHolder target;

    public CategoriesFragment$ViewHolder_ViewBinding(CategoriesFragment.ViewHolder target, View source) {
        this.target = target;
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imgIcon'", CategoryIconView.class);
        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
        target.dragHandle = Utils.findRequiredView(source, R.id.drag_handle, "field 'dragHandle'");
    }

    @Override
    public void unbind() {
        CategoriesFragment.ViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgIcon = null;
        target.txtLabel = null;
        target.dragHandle = null;
    }
}
