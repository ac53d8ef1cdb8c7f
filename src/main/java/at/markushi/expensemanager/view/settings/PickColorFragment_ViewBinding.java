/*
 * Sets PickColorFragment's listView, bottomSheet and txtTitle from the inflated layout and nulls
 * them again on unbind. Each lookup is required, so a layout missing any of the three ids fails in
 * the constructor.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.bottomsheet.BottomSheet;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickColorFragment_ViewBinding implements Unbinder {
    public PickColorFragment target;

    public PickColorFragment_ViewBinding(PickColorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks its type; the quoted string names
        // the field in the error it raises.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", BottomSheet.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    }

    @Override
    public final void unbind() {
        PickColorFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call throw instead of running
        // again.
        this.target = null;

        target.listView = null;
        target.bottomSheet = null;
        target.txtTitle = null;
    }
}
