/*
 * On OK, reads the cycle dialog's switch and spinner and posts the result, non-sticky, inside a q4
 * event on EventBus. With the switch on, the list entry at the spinner's position is sent, already
 * carrying the start day written by applyCycleSettings. With the switch off, a new AllTimeCycle is
 * sent instead.
 */
package at.markushi.expensemanager.view.dialogs;

import android.content.DialogInterface;

import at.markushi.expensemanager.util.cycle.AllTimeCycle;
import at.markushi.expensemanager.util.cycle.Cycle;

import com.google.android.gms.q4;

import org.greenrobot.eventbus.EventBus;

/**
 * Listener for the positive button of the {@link SetCycleDialog}.
 */
public final class SetCycleSaveListener implements DialogInterface.OnClickListener {

    public final SetCycleDialog dialog;

    public SetCycleSaveListener(SetCycleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Cycle cycle;
        SetCycleDialog dialog = this.dialog;

        if (dialog.enabledSwitch.isChecked()) {
            cycle = dialog.cycles.get(dialog.cycleSpinner.getSelectedItemPosition());
        } else {
            cycle = new AllTimeCycle();
        }

        EventBus instance = EventBus.getDefault();
        q4 event = new q4();
        event.aux = cycle;
        instance.post(event);
    }
}
