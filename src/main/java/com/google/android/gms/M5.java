package com.google.android.gms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import at.markushi.expensemanager.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to discard the new entry: discard posts Tg, cancel stays on the screen.
 */
public class M5 extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.transaction_discard_entry)
                .setPositiveButton(R.string.transaction_discard, (dialog, which) -> EventBus.getDefault().post(new Tg()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
