/*
 * Dispatches on an int kind to one of many unrelated actions, each reading a target and a payload
 * whose real types depend on kind and are cast inside run. The constructors differ in argument
 * order: the (int, Object, Object) form stores the first object as target, while the (Object,
 * Object, int, boolean) form stores the first as payload. Kinds 4 and 9 have dedicated
 * constructors. All fields are final, and kind 9 reposts the same instance, so one object may run
 * more than once. Kinds 17 to 19 lock a monitor held by the target before touching the state it
 * guards.
 */
package com.google.android.gms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/* Runs one of several small deferred actions, selected by kind. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 to 21 have explicit cases, and any other value, including a
     * negative one, falls to the Callable branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Order here is target, then payload.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Reversed relative to the three-argument constructor: payload comes first, and z is not
     * stored.
     */
    public TaskRunnable(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Kind 4 pairs the dispatcher with a new gg built from (4, false), from which run takes one
     * item through COn.
     */
    public TaskRunnable(N6 dispatcher) {
        this.kind = 4;
        this.target = dispatcher;
        this.payload = new gg(4, false);
    }

    /**
     * Kind 9 keeps the view as payload; z is not stored.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 9;
        this.target = swipeDismissBehavior;
        this.payload = view;
    }

    /**
     * Kind 18: holding the target's aUx monitor, takes the exception from the task via Nul, passes
     * it to ac.CoN, then hands it to the failure listener kept in AUx.
     */
    private final void deliverException() {
        synchronized (((bw) this.target).aUx) {
            Zg onFailureListener = (Zg) ((bw) this.target).AUx;
            Exception exception = ((Ex) this.payload).Nul();
            ac.CoN(exception);
            onFailureListener.NUl(exception);
        }
    }

    /**
     * Kind 19: holding the same monitor, passes the task's nUl value to the mh listener kept in
     * AUx.
     */
    private final void deliverResult() {
        synchronized (((bw) this.target).aUx) {
            ((mh) ((bw) this.target).AUx).COn(((Ex) this.payload).nUl());
        }
    }

    /**
     * Kind 17: holding the monitor, removes the entry keyed by the gg's AUx from the map reached
     * through its auX.auX.
     */
    private final void removeFromMap() {
        synchronized (((bw) this.target).aUx) {
            gg categoryMapper = (gg) ((bw) this.target).AUx;
            ((Map) ((gg) categoryMapper.auX).auX).remove((Gn) categoryMapper.AUx);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Fallback flag value for registerReceiver in kind 12.
        int defaultFlags = 0;
        // Stays null when a state holder has no saved bundle, so the lifecycle's aUx then receives
        // null in kinds 13 and 16.
        Bundle bundle = null;
        switch (kind) {
            case 0:
                coM5 transition = (coM5) this.payload;
                com6 transitionHolder = (com6) this.target;
                // The menu builder's callback is notified first, and only when both the builder
                // and its callback exist.
                Se menuBuilder = transitionHolder.auX;
                if (menuBuilder != null) {
                    Qe callback = menuBuilder.auX;
                    if (callback != null) {
                        callback.Aux(menuBuilder);
                    }
                }
                View view = (View) transitionHolder.Con;
                // The transition is adopted as nuL only while the anchor view is attached to a
                // window, shown by a non-null token; otherwise nuL keeps its value.
                if (view != null && view.getWindowToken() != null) {
                    // When Aux() is false, the transition is adopted only if auX is set, after
                    // AUx(0, 0, false, false) has been called on it.
                    if (!transition.Aux()) {
                        if (transition.auX != null) {
                            transition.AUx(0, 0, false, false);
                            transitionHolder.nuL = transition;
                        }
                    } else {
                        transitionHolder.nuL = transition;
                    }
                }
                // nUL is cleared on every path, including when the view is detached.
                transitionHolder.nUL = null;
                return;
            case 1:
                ((cOm7) this.payload).aUx = this.target;
                return;
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((cOm7) this.target);
                return;
            case 3:
                Object argument = this.target;
                Object receiver = this.payload;
                try {
                    // The four-argument method in COm7.AUx, which also takes a reason string, is
                    // preferred; when it is null, the three-argument method in auX is used
                    // instead.
                    Method method = COm7.AUx;
                    if (method != null) {
                        method.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        COm7.auX.invoke(receiver, argument, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only this specific failure is rethrown; other runtime errors are swallowed
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        // The class is compared exactly, so a subclass carrying the same message
                        // is swallowed too.
                        throw e;
                    }
                } catch (Throwable t) {
                    // Checked exceptions and errors are only logged; this includes
                    // InvocationTargetException, which Method.invoke uses to wrap anything the
                    // invoked method throws, so an "Unable to stop" failure raised inside that
                    // method ends up here rather than being rethrown.
                    io.sentry.android.core.COm1.AUx("ActivityRecreator",
                            "Exception while invoking performStopActivity", t);
                }
                return;
            case 4:
                // A null result from COn makes run throw IllegalStateException instead of calling
                // the dispatcher.
                Rh poll = ((gg) this.payload).COn();
                if (poll != null) {
                    ((N6) this.target).aUx(poll);
                    return;
                }
                throw new IllegalStateException("No pending post available");
            case 5:
                hc taggedHolder = (hc) this.target;
                Q1 responseCallback = (Q1) taggedHolder.AUx;
                b7 okHttpCall = (b7) taggedHolder.auX;
                // When the call's AUx.cOm1() is true, the callback receives an
                // IOException("Canceled") in place of the response held in payload.
                if (okHttpCall.AUx.cOm1()) {
                    responseCallback.onFailure(okHttpCall, new IOException("Canceled"));
                    return;
                } else {
                    responseCallback.onResponse(okHttpCall, (xk) this.payload);
                    return;
                }
            case 6:
                hc taggedHolder2 = (hc) this.target;
                ((Q1) taggedHolder2.AUx).onFailure((b7) taggedHolder2.auX, (Throwable) this.payload);
                return;
            case 7:
                ((the) this.target).aUx((Typeface) this.payload);
                return;
            case 8:
                ((V7) ((com9) this.target).AuX).aux(this.payload);
                return;
            case 9:
                nq viewDragHelper = ((SwipeDismissBehavior) this.target).aux;
                // While the drag helper exists and its AuX() returns true, this runnable reposts
                // itself for the next animation frame, so the step repeats every frame until AuX()
                // turns false.
                if (viewDragHelper != null && viewDragHelper.AuX()) {
                    View view2 = (View) this.payload;
                    WeakHashMap weakHashMap = lq.aux;
                    view2.postOnAnimation(this);
                    return;
                }
                return;
            case 10:
                ConnectionResult connectionResult = (ConnectionResult) this.payload;
                Xa tagged = (Xa) this.target;
                lpt5 client = (lpt5) tagged.AUx;
                // The tracker is looked up in J9's Con map by the key in tagged.auX; with no
                // tracker, the result is dropped.
                Or connectionTracker = (Or) ((J9) tagged.AUX).Con.get((Lpt5) tagged.auX);
                if (connectionTracker != null) {
                    // Success sets aUx before anything else, so a sign-in result arriving later
                    // under kind 11 finds the flag set and calls the client directly.
                    if (connectionResult.isSuccess()) {
                        tagged.aUx = true;
                        // When client.coN() is true, the client is called only if kind 11 has
                        // already cached an account and scopes; otherwise Aux is called with a
                        // null account and client.aUx().
                        if (client.coN()) {
                            if (tagged.aUx) {
                                Db account = (Db) tagged.AuX;
                                if (account != null) {
                                    client.Aux(account, (Set) tagged.aUX);
                                }
                            }
                        } else {
                            try {
                                client.Aux(null, client.aUx());
                            } catch (SecurityException e) {
                                io.sentry.android.core.COm1.AUx("GoogleApiManager",
                                        "Failed to get service from broker. ", e);
                                client.AUx("Failed to get service from broker.");
                                connectionTracker.cON(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // A failed connection result goes to the tracker unchanged.
                        connectionTracker.cON(connectionResult, null);
                    }
                }
                return;
            case 11:
                Yr signInCoordinator = (Yr) this.target;
                zak signInResponse = (zak) this.payload;
                ConnectionResult signInResult = signInResponse.zaa();
                // A failed sign-in result goes straight to AUX.aUx; a successful one must also
                // carry a successful account result, or that account result is logged and reported
                // instead.
                if (signInResult.isSuccess()) {
                    zav accountResponse = signInResponse.zab();
                    ac.CoN(accountResponse);
                    ConnectionResult accountResult = accountResponse.zaa();
                    if (!accountResult.isSuccess()) {
                        String valueOf = String.valueOf(accountResult);
                        Exception failure = new Exception();
                        io.sentry.android.core.COm1.Nul("SignInCoordinator",
                                "Sign-in succeeded with resolve account failure: ".concat(valueOf), failure);
                        signInCoordinator.AUX.aUx(accountResult);
                        // aUX.COn() runs on every outcome: here before the early return, and once
                        // at the end for all other paths.
                        signInCoordinator.aUX.COn();
                        return;
                    }
                    Xa tagged2 = signInCoordinator.AUX;
                    Db account2 = accountResponse.zab();
                    Set scopes = signInCoordinator.auX;
                    // Both the returned account and the coordinator's scopes must be non-null;
                    // they are cached on tagged2 for kind 10 and, if aUx is already set, passed to
                    // the client at once; otherwise ConnectionResult(4) is reported.
                    if (account2 != null && scopes != null) {
                        tagged2.AuX = account2;
                        tagged2.aUX = scopes;
                        if (tagged2.aUx) {
                            ((lpt5) tagged2.AUx).Aux(account2, scopes);
                        }
                    } else {
                        io.sentry.android.core.COm1.Nul("GoogleApiManager",
                                "Received null response from onSignInSuccess", new Exception());
                        tagged2.aUx(new ConnectionResult(4));
                    }
                } else {
                    signInCoordinator.AUX.aUx(signInResult);
                }
                signInCoordinator.aUX.COn();
                return;
            case 12:
                // Nothing happens unless the target's AUx flag is set.
                if (((Kr) this.target).AUx) {
                    ConnectionResult connectionResult2 = ((ps) this.payload).Aux;
                    // There are four outcomes: a result with a resolution launches
                    // GoogleApiActivity with its PendingIntent; an error for which aUX.aux returns
                    // non-null is shown through aUX.aUX; error code 18 shows a progress dialog and
                    // watches for package installs; any other code clears auX and reports the
                    // result with the client id.
                    if (connectionResult2.hasResolution()) {
                        LifecycleCallback resolutionFragment = (Kr) this.target;
                        Object host = resolutionFragment.aUx;
                        Activity activity = resolutionFragment.aux();
                        PendingIntent resolution = connectionResult2.getResolution();
                        ac.CoN(resolution);
                        int failingClientId = ((ps) this.payload).aux;
                        int ignored = GoogleApiActivity.AUx;
                        // The failing client id from the payload travels in the intent together
                        // with the resolution.
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", resolution);
                        intent.putExtra("failing_client_id", failingClientId);
                        intent.putExtra("notify_manager", false);
                        ((vd) host).startActivityForResult(intent, 1);
                        return;
                    }
                    Kr resolutionFragment2 = (Kr) this.target;
                    Activity activity2 = resolutionFragment2.aux();
                    int errorCode = connectionResult2.getErrorCode();
                    if (resolutionFragment2.aUX.aux(errorCode, activity2, null) != null) {
                        Kr resolutionFragment3 = (Kr) this.target;
                        Activity activity3 = resolutionFragment3.aux();
                        Object host2 = resolutionFragment3.aUx;
                        int errorCode2 = connectionResult2.getErrorCode();
                        Kr resolutionFragment4 = (Kr) this.target;
                        resolutionFragment3.aUX.aUX(activity3, (vd) host2, errorCode2, resolutionFragment4);
                        return;
                    } else if (connectionResult2.getErrorCode() == 18) {
                        Kr resolutionFragment5 = (Kr) this.target;
                        Activity activity4 = resolutionFragment5.aux();
                        // An indeterminate large spinner becomes the dialog's body.
                        ProgressBar progressBar = new ProgressBar(activity4, null, android.R.attr.progressBarStyleLarge);
                        progressBar.setIndeterminate(true);
                        progressBar.setVisibility(0);
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity4);
                        builder2.setView(progressBar);
                        builder2.setMessage(Tr.Aux(activity4, 18));
                        builder2.setPositiveButton("", null);
                        AlertDialog create2 = builder2.create();
                        F9.auX(activity4, create2, "GooglePlayServicesUpdatingDialog", resolutionFragment5);
                        Kr resolutionFragment6 = (Kr) this.target;
                        Context applicationContext = resolutionFragment6.aux().getApplicationContext();
                        // The gg built from this runnable and the dialog is handed to the Rr
                        // receiver created next.
                        gg categoryMapper = new gg(15, this, create2);
                        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                        intentFilter.addDataScheme("package");
                        final Rr gmsPackageReceiver = new Rr(categoryMapper);
                        // On API 33 and later, registerReceiver takes a flags argument; the
                        // conditional inside always yields 2 here, which is
                        // Context.RECEIVER_EXPORTED.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 33) {
                            applicationContext.registerReceiver(gmsPackageReceiver, intentFilter, sdkInt >= 33 ? 2 : defaultFlags);
                        } else {
                            applicationContext.registerReceiver(gmsPackageReceiver, intentFilter);
                        }
                        // Storing the context after registration lets the clean-up below
                        // unregister from that same context.
                        gmsPackageReceiver.aux = applicationContext;
                        // If U9.Aux(context) is true, the dialog and receiver stay active and run
                        // returns; otherwise clean-up follows immediately.
                        if (U9.Aux(applicationContext)) {
                            return;
                        }
                        Kr resolutionFragment7 = (Kr) this.target;
                        resolutionFragment7.auX.set(null);
                        // auX is cleared before message 3 is sent to the con handler.
                        Handler handler = resolutionFragment7.con.CoN;
                        handler.sendMessage(handler.obtainMessage(3));
                        // The dialog is dismissed only if it is still showing.
                        if (create2.isShowing()) {
                            create2.dismiss();
                        }
                        // Under the receiver's lock, aux is nulled after unregistering, so
                        // clean-up guarded this way calls unregisterReceiver at most once; a
                        // second call would throw IllegalArgumentException.
                        synchronized (gmsPackageReceiver) {
                            Context context = gmsPackageReceiver.aux;
                            if (context != null) {
                                context.unregisterReceiver(gmsPackageReceiver);
                            }
                            gmsPackageReceiver.aux = null;
                        }
                        return;
                    } else {
                        // For any other error, auX is cleared and the result is reported through
                        // con.aUX with the payload's client id.
                        Kr resolutionFragment8 = (Kr) this.target;
                        int statusCode = ((ps) this.payload).aux;
                        resolutionFragment8.auX.set(null);
                        resolutionFragment8.con.aUX(connectionResult2, statusCode);
                        return;
                    }
                }
                return;
            case 13:
                dt lifecycleState = (dt) this.target;
                Kr lifecycle = (Kr) this.payload;
                // Replays lifecycle stages up to the level in AUx: above 0, the saved
                // ConnectionlessLifecycleHelper bundle (or null) goes to aUx, then levels 2, 3 and
                // 4 add AuX, AUx and aUX in that order. For example, AUx = 3 calls aUx, AuX and
                // AUx but not aUX, and AUx of 0 or less calls nothing.
                if (lifecycleState.AUx > 0) {
                    Bundle bundle2 = lifecycleState.auX;
                    if (bundle2 != null) {
                        bundle = bundle2.getBundle("ConnectionlessLifecycleHelper");
                    }
                    lifecycle.aUx(bundle);
                }
                if (lifecycleState.AUx >= 2) {
                    lifecycle.AuX();
                }
                if (lifecycleState.AUx >= 3) {
                    lifecycle.AUx();
                }
                if (lifecycleState.AUx >= 4) {
                    lifecycle.aUX();
                    return;
                }
                return;
            case 14:
                U0 billingClient = (U0) this.payload;
                Z0 historyListener = (Z0) this.target;
                c1 billingResult = It.cOn;
                // Reports It.cOn to the billing client with the codes 24 and 9, then hands that
                // same result and Ls.aUX to the history listener.
                billingClient.AUX(Ft.aux(24, 9, billingResult));
                Cs ignoredStatus = Fs.AUx;
                historyListener.aUx(billingResult, Ls.aUX);
                return;
            case 15:
                U0 billingClient2 = (U0) this.payload;
                ui detailsListener = (ui) this.target;
                c1 billingResult2 = It.cOn;
                // Same pattern as kind 14 but with code 7, and the details listener receives a new
                // empty list.
                billingClient2.AUX(Ft.aux(24, 7, billingResult2));
                detailsListener.aux(billingResult2, new ArrayList<>());
                return;
            case 16:
                Xt lifecycleState2 = (Xt) this.target;
                Kr lifecycle2 = (Kr) this.payload;
                // Same staged replay as kind 13, driven by Xt's com3 level and its Com3 bundle.
                if (lifecycleState2.com3 > 0) {
                    Bundle bundle3 = lifecycleState2.Com3;
                    if (bundle3 != null) {
                        bundle = bundle3.getBundle("ConnectionlessLifecycleHelper");
                    }
                    lifecycle2.aUx(bundle);
                }
                if (lifecycleState2.com3 >= 2) {
                    lifecycle2.AuX();
                }
                if (lifecycleState2.com3 >= 3) {
                    lifecycle2.AUx();
                }
                if (lifecycleState2.com3 >= 4) {
                    lifecycle2.aUX();
                    return;
                }
                return;
            case 17:
                removeFromMap();
                return;
            case 18:
                deliverException();
                return;
            case 19:
                deliverResult();
                return;
            case 20:
                U0 billingClient3 = (U0) this.payload;
                c1 billingResult3 = (c1) this.target;
                // The listener at AUx.auX receives the result; when none is set, only a log line
                // is written.
                if ((Z0) billingClient3.AUx.auX != null) {
                    ((Z0) billingClient3.AUx.auX).Aux(billingResult3);
                    return;
                } else {
                    ct.auX("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 21:
                Future future = (Future) this.payload;
                // Acts only while the future is still pending: it is cancelled with interruption
                // allowed, a warning is logged, and the optional target runnable then runs on this
                // thread. A finished or cancelled future leaves the target unrun.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) this.target;
                    future.cancel(true);
                    ct.auX("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any other kind runs the target as a Callable and completes the payload task: PRn
                // with the returned value, pRn with a thrown Exception, or pRn with a
                // RuntimeException wrapping any other Throwable, such as an Error.
                Ex resultTask = (Ex) this.payload;
                try {
                    resultTask.PRn(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    resultTask.pRn(e);
                    return;
                } catch (Throwable t) {
                    resultTask.pRn(new RuntimeException(t));
                    return;
                }
        }
    }
}
