/*
 * Looks up the promotion dialog's input field, message text, progress view and result image in the
 * inflated layout and assigns them to the dialog's fields. unbind clears them, and a second unbind
 * throws because the first one nulls target.
 */
package at.markushi.expensemanager.view.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromotionCodeDialog_ViewBinding implements Unbinder {
    public PromotionCodeDialog target;

    public PromotionCodeDialog_ViewBinding(PromotionCodeDialog target, View source) {
        this.target = target;

        target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.promotion_code, "field 'txtPromoCode'", EditText.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'txtMessage'", TextView.class);
        // progress is bound as a plain View, so a view of any type with that id fits.
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.imgResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'imgResult'", ImageView.class);
    }

    @Override
    public final void unbind() {
        PromotionCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPromoCode = null;
        target.txtMessage = null;
        target.progress = null;
        target.imgResult = null;
    }
}
