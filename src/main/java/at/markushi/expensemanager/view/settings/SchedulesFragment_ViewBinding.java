/*
 * Extends the parent binding. The super constructor binds the inherited fields first, then this
 * class binds SchedulesFragment's own views and wires the fab click. unbind releases in reverse
 * order, clearing its own fields and the click listener before calling super.unbind().
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;

import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class SchedulesFragment_ViewBinding extends TransactionListFragment_ViewBinding {
    public SchedulesFragment target2;
    /**
     * fabView is kept only so unbind can remove the click listener it set.
     */
    public View fabView;

    public SchedulesFragment_ViewBinding(SchedulesFragment target1, View source) {
        super(target1, source);
        this.target2 = target1;

        target1.emptyListDescription = Utils.findRequiredViewAsType(source, R.id.view_empty_list_description, "field 'emptyListDescription'", TextView.class);
        target1.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target1.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");

        View view;
        // The quoted text names the onFabClicked method in the error raised if R.id.fab is absent.
        view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
        fabView = view;
        view.setOnClickListener(new W1(5, target1));
    }

    @Override
    public final void unbind() {
        SchedulesFragment target1 = this.target2;
        if (target1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;

        target1.emptyListDescription = null;
        target1.toolbar = null;
        target1.empty = null;

        // Removing the listener drops the reference it holds to the fragment.
        fabView.setOnClickListener(null);
        fabView = null;

        // The parent is unbound last, after this level has released everything it set.
        super.unbind();
    }
}
