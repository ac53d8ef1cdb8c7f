/*
 * Looks up the four row views by id in a source view and stores them in the holder, then nulls
 * them all again in unbind.
 */
package at.markushi.expensemanager.view.util;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;
import at.markushi.expensemanager.view.widget.CategoryIconView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionItemViewHolder_ViewBinding implements Unbinder {

    public TransactionItemViewHolder target;

    public TransactionItemViewHolder_ViewBinding(TransactionItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the field description, when the id is missing or
        // the view is not of the given class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
        target.weekday = Utils.findRequiredViewAsType(source, R.id.weekday, "field 'weekday'", TextView.class);
        target.categoryLetter = Utils.findRequiredViewAsType(source, R.id.category_letter, "field 'categoryLetter'", CategoryIconView.class);
    }

    @Override
    public final void unbind() {
        TransactionItemViewHolder target = this.target;
        // A binding can be released once; the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.sum = null;
        target.weekday = null;
        target.categoryLetter = null;
    }
}
