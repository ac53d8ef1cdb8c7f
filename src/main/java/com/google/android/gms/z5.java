/*
 * Arguments must be set before the dialog is shown, since a null bundle throws when the message is
 * read. OK posts a new A5 on the default EventBus for its subscribers; cancel only dismisses.
 */
package com.google.android.gms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks to confirm a deletion with the "message" argument; OK posts A5.
 */
public class z5 extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> EventBus.getDefault().post(new A5()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
