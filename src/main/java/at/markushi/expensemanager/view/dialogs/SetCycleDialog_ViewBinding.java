/*
 * Binds the cycle dialog's three spinners, the enable switch and four layout sections from the
 * inflated view into the dialog's fields, and clears all eight fields on unbind. Each lookup fails
 * with an exception naming the field when the id is missing or, for typed lookups, when the view
 * has another class. unbind can succeed only once per binding: it nulls target first and throws if
 * called again.
 */
package at.markushi.expensemanager.view.dialogs;

import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import at.markushi.expensemanager.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetCycleDialog_ViewBinding implements Unbinder {
    public SetCycleDialog target;

    public SetCycleDialog_ViewBinding(SetCycleDialog target, View source) {
        this.target = target;

        target.cycleSpinner = Utils.findRequiredViewAsType(source, R.id.cycle, "field 'cycleSpinner'", Spinner.class);
        target.weekDaySpinner = Utils.findRequiredViewAsType(source, R.id.settings_week_day, "field 'weekDaySpinner'", Spinner.class);
        target.monthDaySpinner = Utils.findRequiredViewAsType(source, R.id.settings_month_day, "field 'monthDaySpinner'", Spinner.class);
        // The section views are bound as plain View because the dialog only changes their
        // visibility.
        target.settings = Utils.findRequiredView(source, R.id.settings, "field 'settings'");
        target.monthSettings = Utils.findRequiredView(source, R.id.settings_month, "field 'monthSettings'");
        target.weekSettings = Utils.findRequiredView(source, R.id.settings_week, "field 'weekSettings'");
        target.enabledSwitch = Utils.findRequiredViewAsType(source, R.id.cycle_switch, "field 'enabledSwitch'", Switch.class);
        target.settingsContainer = Utils.findRequiredView(source, R.id.settings_container, "field 'settingsContainer'");
    }

    @Override
    public final void unbind() {
        SetCycleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cycleSpinner = null;
        target.weekDaySpinner = null;
        target.monthDaySpinner = null;
        target.settings = null;
        target.monthSettings = null;
        target.weekSettings = null;
        target.enabledSwitch = null;
        target.settingsContainer = null;
    }
}
