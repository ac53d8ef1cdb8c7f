package com.google.android.gms;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import at.markushi.expensemanager.App;
import at.markushi.expensemanager.model.sync.firebase.GoogleOAuthActivity;
import at.markushi.expensemanager.view.main.HomeActivity;

import io.sentry.android.core.SentryAndroidOptions;

import java.util.Collections;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each instance does one job, chosen by kind; every switch here branches on that same value, so
 * one kind only makes sense for the interfaces that have a case for it.
 */
public final class lPt5 implements
        io.sentry.lPt4,
        Zg,
        Qg,
        io.sentry.CoM5,
        io.sentry.util.aUx,
        io.sentry.lpt3,
        io.sentry.lpT2,
        io.sentry.transport.AuX {

    public final int kind;

    public lPt5(int kind) {
        this.kind = kind;
    }

    @Override
    public void aux(io.sentry.e e) {
    }

    @Override
    public void NUl(Exception e) {
        int code = GoogleOAuthActivity.NO_RESULT_CODE;
        gc.NUL("GoogleOAuthActivity", "Unable to sign in.");
    }

    @Override
    public lr AUx(View view, lr insets) {
        int state = HomeActivity.state;
        // Only the bottom inset becomes padding; left, top and right are set to 0.
        view.setPadding(0, 0, 0, insets.aux());
        return insets.aux.aUx();
    }

    public static void con(c1 acknowledgePurchasesResult) {
        gc.Nul(acknowledgePurchasesResult, "result");
        // A non-zero code means failure and is reported twice: as an exception and as a message. A
        // zero code does nothing.
        if (acknowledgePurchasesResult.Aux != 0) {
            io.sentry.LPt4.aux(new IllegalStateException("BillingHelper acknowledgePurchases failed: " + acknowledgePurchasesResult.Aux));
            String message = "acknowledgePurchases failed: " + acknowledgePurchasesResult.aUx;
            io.sentry.LPt4.aUx().NuL().Con(gc.PrN("Billing", message));
        }
    }

    /**
     * Every branch swallows any Throwable and returns null instead of throwing.
     */
    public Object AUX(Context context) {
        String str = null;
        switch (this.kind) {
            case 14:
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    int labelRes = applicationInfo.labelRes;
                    // A labelRes of 0 means there is no string resource. The fallbacks are the
                    // non-localized label first, then the package manager's label.
                    if (labelRes == 0) {
                        CharSequence charSequence = applicationInfo.nonLocalizedLabel;
                        if (charSequence != null) {
                            str = charSequence.toString();
                        } else {
                            str = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
                        }
                    } else {
                        str = context.getString(labelRes);
                    }
                } catch (Throwable ignored) {
                }
                return str;
            case 15:
                try {
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), io.sentry.android.core.Com1.aUx());
                } catch (Throwable ignored) {
                }
                return null;
            case 16:
                try {
                    return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                } catch (Throwable ignored) {
                }
                return null;
            case 17:
                try {
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), io.sentry.android.core.Com1.AUx());
                } catch (Throwable ignored) {
                }
                return null;
            default:
                try {
                    // Flags 0 here: only the basic package info is requested.
                    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable ignored) {
                }
                return null;
        }
    }

    @Override
    public Object aUX() {
        int i = this.kind;
        long value = 0;
        int index = 0;
        switch (i) {
            case 7:
                return io.sentry.down.empty();
            case 10:
                return new io.sentry.lPT4();
            case 11:
                // 8 random bytes with the version nibble set, rendered as 16 hex chars
                io.sentry.util.aUX random = io.sentry.util.AUX.aux();
                byte[] bytes = new byte[8];
                random.Aux(bytes);
                // Clears the high nibble, then sets it to 4. For example, 0xAB becomes 0x0B, then
                // 0x4B.
                bytes[6] = (byte) (bytes[6] & 15);
                bytes[6] = (byte) ((bytes[6] & 255) | 64);
                while (index < 8) {
                    // Packs the bytes big-endian, so bytes[0] ends up in the top 8 bits. Eight
                    // bytes fill all 64 bits with nothing lost.
                    value = (value << 8) | (bytes[index] & 255);
                    index++;
                }
                char[] chars = new char[16];
                io.sentry.util.cOn.aux(chars, value);
                return new String(chars);
            case 19:
                String model;
                try {
                    // Keeps only the text before the first space. An empty MODEL gives "", and a
                    // failure gives null.
                    model = Build.MODEL.split(" ", -1)[0];
                } catch (Throwable ignored) {
                    io.sentry.lpT7 level = io.sentry.lpT7.DEBUG;
                    model = null;
                }
                return model;
            case 20:
                // A daemon timer thread does not keep the process alive on exit.
                return new Timer(true);
            case 23:
                // Each reason/category pair starts with a zero counter, so a lookup for any valid
                // pair finds an entry. The unmodifiable wrapper blocks new keys, but the
                // AtomicLong values can still be incremented.
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
                for (io.sentry.clientreport.AUx reason : io.sentry.clientreport.AUx.values()) {
                    for (io.sentry.CoN category : io.sentry.CoN.values()) {
                        concurrentHashMap.put(new io.sentry.clientreport.aUx(reason.getReason(), category.getCategory()), new AtomicLong(0));
                    }
                }
                return Collections.unmodifiableMap(concurrentHashMap);
            default:
                return io.sentry.config.aux.CON();
        }
    }

    @Override
    public Object AuX() {
        return null;
    }

    @Override
    public long Aux() {
        // Uptime stops during deep sleep and is not wall-clock time, so it only suits measuring
        // intervals.
        return SystemClock.uptimeMillis();
    }

    @Override
    public void aUx(io.sentry.down sentryOptions) {
        SentryAndroidOptions options = (SentryAndroidOptions) sentryOptions;
        switch (this.kind) {
            case 0:
                App app = App.instance;
                options.setProfilesSampleRate(1.0);
                options.setDsn("https://examplePublicKey@o0.ingest.us.sentry.io/0");
                options.setEnableUserInteractionBreadcrumbs(true);
                options.setAttachScreenshot(false);
                options.setAttachViewHierarchy(false);
                options.setTracesSampleRate(0.5);
                options.setProfilesSampleRate(null);
                options.setProfileSessionSampleRate(null);
                options.getLogs().aux = true;
                io.sentry.brim sessionReplay = options.getSessionReplay();
                // The same 0.1 value goes to both session replay setters.
                Double d = 0.1;
                sessionReplay.Aux(d);
                options.getSessionReplay().aux(d);
                options.getSessionReplay().coN = io.sentry.LpT3.CANVAS;
                return;
            default:
                io.sentry.util.aux value = io.sentry.android.core.cOM3.Aux;
                return;
        }
    }

    @Override
    public void auX(io.sentry.COM2 target) {
        switch (this.kind) {
            case 8:
                target.clear();
                break;
            case 22:
                gc.Nul(target, "it");
                target.CoN(io.sentry.protocol.NUl.AUx);
                break;
            default:
                target.nuL(new Y0(26, target));
                break;
        }
    }
}
