/*
 * Chains three instances that share one context. Each step creates a new instance for the next
 * mode instead of changing its own mode. The constructor taking a ProfileInstallerInitializer
 * always starts the chain at mode 0.
 */
package com.google.android.gms;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask2 implements Runnable {

    public final int mode;
    public final Context context;

    public StartupTask2(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 waits a randomized delay on the main thread, mode 1 moves to a background thread, the rest writes the profile.
        switch (this.mode) {
            case 0:
                Handler handler;
                // On API 28 and up the handler comes from HandlerApi28.createAsync; below that it
                // is a regular Handler on the same main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // nextInt(1000) returns 0 to 999, so the post waits 5000 to 5999 ms; a draw of 250
                // posts after 5250 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new StartupTask2(this.context, 1), delay + 5000);
                return;
            case 1:
                // Core size 0, maximum 1 and an unbounded queue run the task on a single pool
                // thread, with no core thread kept afterward.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask2(context, 2));
                return;
            default:
                DirectExecutor executor = new DirectExecutor();
                ObservableCompat observableCompat = Util.defaultCallback;
                Util.writeProfile(this.context, executor, observableCompat, false);
                return;
        }
    }

    public StartupTask2(ProfileInstallerInitializer initializer, Context context) {
        mode = 0;
        this.context = context;
    }
}
