package com.google.android.gms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * A title, a message and an OK button. A nonzero request code is posted as an IntHolder when OK
 * is pressed, so the screen that asked can go on (100: ask for the location permission).
 */
@SuppressWarnings("deprecation")
public class MessageDialog extends DialogFragment {

    public static MessageDialog newInstance(String title, int requestCode, String message) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("requestCode", requestCode);
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int requestCode = getArguments().getInt("requestCode");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getArguments().getString("title"));
        builder.setMessage(getArguments().getString("message"));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (requestCode != 0) {
                IntHolder event = new IntHolder();
                event.value = requestCode;
                EventBus.getDefault().post(event);
            }
        });
        return builder.create();
    }
}
