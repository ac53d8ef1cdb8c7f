/*
 * Binds SettingsActivity's toolbar from the given root view, failing if R.id.toolbar is absent,
 * and clears it on unbind, which throws if called a second time.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
