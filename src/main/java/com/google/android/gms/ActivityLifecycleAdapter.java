/*
 * Base implementation of Application.ActivityLifecycleCallbacks in which every callback does
 * nothing but pass its non-null parameters, each with its parameter name, to
 * NoticesParser.checkNotNullParam. A subclass can override only the callbacks it needs and still
 * inherits the argument checks for the rest.
 */
package com.google.android.gms;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityLifecycleAdapter
implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        NoticesParser.checkNotNullParam(activity, "activity");
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        NoticesParser.checkNotNullParam(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        NoticesParser.checkNotNullParam(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        NoticesParser.checkNotNullParam(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        NoticesParser.checkNotNullParam(activity, "activity");
        // The saved-state bundle is checked as well, under the name outState, so both arguments of
        // this callback go through the same check.
        NoticesParser.checkNotNullParam(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        NoticesParser.checkNotNullParam(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        NoticesParser.checkNotNullParam(activity, "activity");
    }


}
