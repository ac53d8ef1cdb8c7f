/*
 * Looks up the search fragment's four views by id and assigns them to its fields, and unbind nulls
 * them. Each lookup is required, so a layout lacking an id fails at bind time with the quoted
 * field name.
 */
package at.markushi.expensemanager.view.main.history;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchFragment_ViewBinding implements Unbinder {
    public SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        // No click listeners are set here, because SearchFragment wires its own toolbar navigation
        // click.
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'txtInput'", EditText.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    }

    @Override
    public final void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws because the first clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.txtInput = null;
        target.content = null;
        target.emptyView = null;
    }
}
