/*
 * On dismiss it only calls getClass() on its NoticesPage, which throws NullPointerException when
 * that owner is null.
 */
package com.google.android.gms;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final NoticesPage owner;

    public DialogDismissListener(NoticesPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.getClass();
    }
}
