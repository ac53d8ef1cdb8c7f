/*
 * Reacts to a package broadcast naming the Google Play services package and ignores all others. It
 * clears the reference at kr.auX, sends message 3 on a handler, and dismisses the dialog held by
 * the gg it was built with. It then unregisters itself, so it runs at most once per registration.
 */
package com.google.android.gms;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class GmsPackageReceiver extends BroadcastReceiver {

    /**
     * Supplies both the dialog dismissed on receipt and, through its auX chain, the handler and
     * reference reset here.
     */
    public final gg dialogHolder;

    // guarded by this
    public Context registeredContext;

    public GmsPackageReceiver(final gg holder) {
        dialogHolder = holder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Package broadcasts carry the package name as the scheme-specific part of a package: URI;
        // missing data leaves packageName null, which never matches.
        Uri data = intent.getData();
        String packageName = null;
        if(data != null){
            packageName = data.getSchemeSpecificPart();
        }
        if("com.google.android.gms".equals(packageName)) {
            final gg holder = dialogHolder;
            final Kr kr = (Kr) ((cOM5) holder.auX).auX;

            kr.auX.set(null);
            final Handler handler = kr.con.CoN;

            handler.sendMessage(handler.obtainMessage(3));

            final AlertDialog alertDialog = (AlertDialog) holder.AUx;
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

            // Under the lock, the context is unregistered and cleared together, so a second
            // delivery finds null and does not unregister again.
            synchronized(GmsPackageReceiver.this) {
                if(GmsPackageReceiver.this.registeredContext != null) {
                    GmsPackageReceiver.this.registeredContext.unregisterReceiver(this);
                }
                GmsPackageReceiver.this.registeredContext = null;
            }
        }
    }
}
