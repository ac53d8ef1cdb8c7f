/*
 * Posts a new DialogClickEvent on the default Dispatcher for each click, whatever the dialog or
 * button.
 */
package com.google.android.gms;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Dispatcher dispatcher = Dispatcher.getDefault();
        dispatcher.post(new DialogClickEvent());
    }
}
