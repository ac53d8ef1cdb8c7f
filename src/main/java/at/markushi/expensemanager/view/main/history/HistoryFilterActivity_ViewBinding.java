/*
 * Assigns the filter activity's views to its fields by id and routes clicks on the select-all row
 * to a W1 listener built with the activity. unbind reverses every assignment and the listener.
 * Each lookup is required, so a layout lacking one of these ids fails at bind time with the quoted
 * field name in the error.
 */
package at.markushi.expensemanager.view.main.history;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.bottomsheet.BottomSheet;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class HistoryFilterActivity_ViewBinding implements Unbinder {
    public HistoryFilterActivity target;
    public View viewAllCategories;

    public HistoryFilterActivity_ViewBinding(
            HistoryFilterActivity target,
            View source
    ) {
        this.target = target;
        target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'transactionType'", Spinner.class);
        // The select-all row is both a field and a click target, so it is also kept here for
        // unbind to clear its listener.
        View view = Utils.findRequiredView(source, R.id.all_categories, "field 'allCategories' and method 'onAllCategoriesClicked'");
        target.allCategories = view;
        this.viewAllCategories = view;
        view.setOnClickListener(new W1(3, target));
        target.allCategoriesCheckbox = Utils.findRequiredViewAsType(source, R.id.all_categories_checkbox, "field 'allCategoriesCheckbox'", CheckBox.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", BottomSheet.class);
        target.transactionTypeContainer = Utils.findRequiredView(source, R.id.transaction_type_container, "field 'transactionTypeContainer'");
        target.transactionTypeDivider = Utils.findRequiredView(source, R.id.transaction_type_divider, "field 'transactionTypeDivider'");
    }

    @Override
    public final void unbind() {
        HistoryFilterActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.transactionType = null;
        target.allCategories = null;
        target.allCategoriesCheckbox = null;
        target.list = null;
        target.bottomSheet = null;
        target.transactionTypeContainer = null;
        target.transactionTypeDivider = null;
        // The listener is cleared through the kept reference because the activity's allCategories
        // field is already null by this point.
        this.viewAllCategories.setOnClickListener(null);
        this.viewAllCategories = null;
    }
}
