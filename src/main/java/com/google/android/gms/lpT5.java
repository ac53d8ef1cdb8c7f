package com.google.android.gms;

import android.app.Activity;
import android.os.Bundle;
import android.os.Debug;

import io.sentry.Sentry;
import io.sentry.android.core.performance.ActivityLifecycleCallbacksAdapter;

/**
 * Activity lifecycle callback whose behaviour is picked by the int given to the constructor;
 * values other than 0 and 1 do nothing.
 */
public final class lpT5 extends ActivityLifecycleCallbacksAdapter {

    public final int aUx;

    public lpT5(int i) {
        this.aUx = i;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (aUx) {
            case 0:
                // Mode 0: when the package name does not start with "at", Sentry is closed and the
                // activity is finished at creation.
                if (!activity.getPackageName().startsWith("at")) {
                    Sentry.close();
                    activity.finish();
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (aUx) {
            case 1:
                // Mode 1: on each resume, the activity is finished if a debugger is attached.
                if (Debug.isDebuggerConnected()) {
                    activity.finish();
                    break;
                }
                break;
        }
    }
}
