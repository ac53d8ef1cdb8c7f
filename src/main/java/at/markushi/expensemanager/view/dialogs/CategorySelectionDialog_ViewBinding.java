/*
 * Binds the category dialog's select-all row, its checkbox and the list from the inflated view,
 * and gives the row a W1 click listener built with the dialog. The row is also kept in
 * viewSelectAll, so unbind can detach that listener after clearing the dialog's fields. A second
 * unbind throws because target is already null.
 */
package at.markushi.expensemanager.view.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class CategorySelectionDialog_ViewBinding implements Unbinder {
    public CategorySelectionDialog target;

    public View viewSelectAll;

    public CategorySelectionDialog_ViewBinding(CategorySelectionDialog target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the onSelectAllClicked handler, and it appears
        // in the exception if the layout lacks select_all.
        view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAllView' and method 'onSelectAllClicked'");
        target.selectAllView = view;
        viewSelectAll = view;
        view.setOnClickListener(new W1(2, target));
        target.selectAllCheckBox = Utils.findRequiredViewAsType(source, R.id.select_all_checkbox, "field 'selectAllCheckBox'", CheckBox.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public final void unbind() {
        CategorySelectionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectAllView = null;
        target.selectAllCheckBox = null;
        target.list = null;

        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;
    }
}
