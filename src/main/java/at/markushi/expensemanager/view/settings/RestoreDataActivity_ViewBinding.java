/*
 * Looks up the eight views RestoreDataActivity uses and writes them into its fields, then nulls
 * them all on unbind. Every lookup is required, so a layout missing any of these ids fails in the
 * constructor.
 */
package at.markushi.expensemanager.view.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RestoreDataActivity_ViewBinding implements Unbinder {
    public RestoreDataActivity target;

    public RestoreDataActivity_ViewBinding(RestoreDataActivity target, View source) {
        this.target = target;

        target.txtResult = Utils.findRequiredViewAsType(source, R.id.restore_result_info, "field 'txtResult'", TextView.class);
        target.txtResultDetails = Utils.findRequiredViewAsType(source, R.id.restore_result_details, "field 'txtResultDetails'", TextView.class);
        target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.restore_confirm_message, "field 'txtConfirm'", TextView.class);
        target.btnRestore = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'btnRestore'", Button.class);
        // The three containers are only shown or hidden, so they are fetched as plain View with
        // findRequiredView and no type check.
        target.containerConfirm = Utils.findRequiredView(source, R.id.restore_confirm, "field 'containerConfirm'");
        target.containerRestoring = Utils.findRequiredView(source, R.id.restore_progress, "field 'containerRestoring'");
        target.containerResult = Utils.findRequiredView(source, R.id.restore_result, "field 'containerResult'");
        // The toolbar is bound last, but each lookup is independent, so the order has no effect.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        RestoreDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, any later unbind call throws instead of clearing fields again.
        this.target = null;

        // All eight fields are nulled so the activity holds no views after unbinding.
        target.txtResult = null;
        target.txtResultDetails = null;
        target.txtConfirm = null;
        target.btnRestore = null;
        target.containerConfirm = null;
        target.containerRestoring = null;
        target.containerResult = null;
        target.toolbar = null;
    }
}
