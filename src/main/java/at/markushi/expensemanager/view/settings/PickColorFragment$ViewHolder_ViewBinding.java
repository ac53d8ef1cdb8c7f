/*
 * Binds the swatch ImageView of one PickColorFragment grid row to the holder's imgIcon field and
 * clears it on unbind. The lookup runs in the constructor and fails at once if the row layout
 * lacks R.id.swatch, and unbind may be called only once.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;
import android.widget.ImageView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickColorFragment$ViewHolder_ViewBinding implements Unbinder {
    public PickColorFragment.ViewHolder target;

    public PickColorFragment$ViewHolder_ViewBinding(PickColorFragment.ViewHolder target, View source) {
        this.target = target;

        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.swatch, "field 'imgIcon'", ImageView.class);
    }

    @Override
    public final void unbind() {
        PickColorFragment.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgIcon = null;
    }
}
