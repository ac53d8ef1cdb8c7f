/*
 * Dialog fragment that shows the save-changes message with two buttons. Each button posts its
 * event on the default EventBus, and the dialog itself neither saves nor discards anything.
 */
package com.google.android.gms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import at.markushi.expensemanager.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to save the changed entry: save posts bh, discard posts Tg.
 */
public class hl extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // What happens after a click is decided by the subscribers registered on the default bus
        // when the event is posted.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.transaction_save_changes)
                .setPositiveButton(R.string.transaction_save, (dialog, which) -> EventBus.getDefault().post(new bh()))
                .setNegativeButton(R.string.transaction_discard, (dialog, which) -> EventBus.getDefault().post(new Tg()))
                .create();
    }
}
