/*
 * A broadcast receiver that, for any intent it receives, calls onPrepareActions on the
 * ReceiverMenuWrapper given at construction, ignoring the context and intent contents.
 */
package com.google.android.gms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ForwardingReceiver extends BroadcastReceiver {
    public final ReceiverMenuWrapper target;

    public ForwardingReceiver(ReceiverMenuWrapper menu) {
        super();
        this.target = menu;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.target.onPrepareActions();
    }
}
