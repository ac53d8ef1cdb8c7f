/*
 * Wires UpgradeFragment's txtPrice field and click handling to the view with id upgrade, and
 * undoes both in unbind.
 */
package at.markushi.expensemanager.view.upgrade;

import android.view.View;
import android.widget.TextView;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.W1;

public class UpgradeFragment_ViewBinding implements Unbinder {

    public UpgradeFragment target;

    public View upgradeView;

    public UpgradeFragment_ViewBinding(UpgradeFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; findRequiredView throws, naming
        // these members, when the id is absent.
        view = Utils.findRequiredView(source, R.id.upgrade, "field 'txtPrice' and method 'onUpgradeClicked'");
        target.txtPrice = Utils.castView(view, R.id.upgrade, "field 'txtPrice'", TextView.class);
        upgradeView = view;
        view.setOnClickListener(new W1(8, target));
    }

    @Override
    public final void unbind() {
        UpgradeFragment target = this.target;
        // A binding can be released once; the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPrice = null;

        upgradeView.setOnClickListener(null);
        upgradeView = null;
    }
}
