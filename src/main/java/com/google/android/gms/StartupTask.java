/*
 * Runnable whose step, fixed at construction, selects one startup action: step 1 calls
 * DebouncingOnClickListener.aux, step 3 records a thread id into a static field, step 2 does
 * nothing, and any value outside 0 to 3 calls SentryNdk.aux.
 */
package com.google.android.gms;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.sentry.android.ndk.SentryNdk;

public final class StartupTask implements Runnable {
    public final int step;

    private final void release() {
    }

    public StartupTask(int i) {
        this.step = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                {
                    int receiverValue = AlarmManagerSchedulerBroadcastReceiver.aux;
                    return;
                }
            case 1:
                DebouncingOnClickListener.aux();
                return;
            case 2:
                break;
            case 3:
                // Process.myTid returns the id of the thread executing run, so the stored value
                // depends on which thread this task is posted to.
                io.sentry.android.core.internal.util.AuX.Aux = android.os.Process.myTid();
                break;
            default:
                SentryNdk.aux();
                return;
        }
    }
}
