package com.google.android.gms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingClientImpl {

  public int mClientVersion;
  public final Context mContext;
  public final gg mBillingLogger;
  public volatile xx mService;
  public final String mApiVersion;
  public final Handler mHandler;
  public boolean mPlayStoreBillingSupported;
  public boolean mSubscriptionsSupported;
  public boolean mSubscriptionUpdateSupported;
  public boolean mInAppDataBundleLookupSupported;
  public boolean mProductDetailsSupported;
  public boolean mBillingConfigSupported;
  public boolean mAlternativeBillingSupported;
  public boolean mExternalOffersSupported;
  public boolean mUserChoiceBillingSupported;
  public boolean mInAppMessagingSupported;
  /** 2 when connected; 0 and 3 count as disconnected. */
  public volatile int mState;
  public volatile ot mServiceConnection;
  public volatile Xa mBackgroundPurchasesListener;
  public ExecutorService mExecutorService;
  public final fp mClientListener;
  public final boolean mIndependentPromosSupportLevel1;

  public BillingClientImpl(fp listener, Context context, Z0 purchaseListener)
      throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
    String versionName;
    try {
      // Any reflection failure, including a missing class, falls back to the fixed version string
      // below.
      versionName = (String) Class.forName("com.android.billingclient.ktx.BuildConfig").getField("VERSION_NAME").get(null);
    } catch (Exception e) {
      versionName = "7.0.0";
    }

    mState = 0;
    mHandler = new Handler(Looper.getMainLooper());
    mClientVersion = 0;
    mApiVersion = versionName;
    // Keeps the application context, so an Activity or Service passed in is not retained by the
    // client.
    mContext = context.getApplicationContext();
    Ot infoBuilder;
    infoBuilder = xv.cON();
    infoBuilder.aUx();
    xv.COn((xv) infoBuilder.AUx, mApiVersion);
    String packageName = mContext.getPackageName();
    infoBuilder.aUx();
    xv.coN((xv) infoBuilder.AUx, packageName);
    xv clientInfo = (xv) infoBuilder.aux();
    this.mBillingLogger = new gg(mContext, clientInfo);
    Xa backgroundListener;
    backgroundListener = new Xa();
    backgroundListener.AUx = mContext;
    backgroundListener.auX = purchaseListener;
    backgroundListener.AuX = mBillingLogger;
    backgroundListener.aUX = new ax(backgroundListener, true);
    backgroundListener.AUX = new ax(backgroundListener, false);
    this.mBackgroundPurchasesListener = backgroundListener;
    mClientListener = listener;
    mIndependentPromosSupportLevel1 = false;
    mContext.getPackageName();
  }

  /**
   * Rebuilds the logger's client info with the current mClientVersion on every call. Any failure
   * is logged here and never reaches the caller.
   */
  public final void logBillingEvent(mv event) {
    int clientVersion = mClientVersion;
    gg logger = mBillingLogger;
    try {
      // Stamp the logger's client info with the current client version before logging.
      xv clientInfo = (xv) logger.AUx;
      Ot builder = (Ot) clientInfo.cOn(5);
      if (!builder.aUx.equals(clientInfo)) {
        if (!builder.AUx.Con()) {
          builder.AUx();
        }
        Ot.auX(builder.AUx, clientInfo);
      }
      Ot versionBuilder = (wv) builder;
      versionBuilder.aUx();
      xv.CoN((xv) versionBuilder.AUx, clientVersion);
      logger.AUx = (xv) versionBuilder.aux();
      logger.nUl(event);
    } catch (Throwable e) {
      ct.AuX("BillingLogger", "Unable to log.", e);
    }
  }

  public final Handler getCurrentHandler() {
    // Posts to the calling thread's looper when it has one, otherwise to the main thread.
    return Looper.myLooper() == null ? mHandler : new Handler(Looper.myLooper());
  }

  public final c1 getConnectionStateResult() {
    // Every state except 0 and 3 maps to It.AUX, so state 1 counts as connected here but not in
    // isReady.
    return mState != 0 && mState != 3 ? It.AUX : It.Con;
  }

  public final boolean isReady() {
    // Ready needs state 2 and both the service and the connection set.
    return mState == 2 && mService != null && mServiceConnection != null;
  }

  public final Future executeWithTimeout(Callable callable, long timeoutMillis, Runnable runnable, Handler handler) {
    // The pool is created on first use and again after endConnection sets it to null.
    if (mExecutorService == null) {
      mExecutorService = Executors.newFixedThreadPool(ct.aux, new Ss());
    }
    Future future;
    try {
      future = mExecutorService.submit(callable);
    } catch (Exception e) {
      ct.AuX("BillingClient", "Async task throws exception!", e);
      // A null return means submission failed, and callers report it as a failure.
      return null;
    }

    // Fires a little before the timeout: 30000 ms gives a delay of 28500 ms.
    handler.postDelayed(
        new cOM5(
            future, runnable, 21, false), (long)((double)timeoutMillis * 0.95D));
    return future;
  }

  /**
   * Each failure path logs an event and gives the listener an empty list rather than null.
   */
  public final void queryProductDetailsAsync(Y9 params, ui listener) {
    if (!isReady()) {
      c1 result = It.Con;
      logBillingEvent(Ft.aux(2, 7, result));
      listener.aux(result, new ArrayList<>());
    } else if (!mProductDetailsSupported) {
      ct.auX("BillingClient", "Querying product details is not supported.");
      c1 result = It.cON;
      logBillingEvent(Ft.aux(20, 7, result));
      listener.aux(result, new ArrayList<>());
    } else {
      // Null means the task was never submitted, so the result reflects the connection state.
      if (executeWithTimeout(
          new Ks(this, params, listener, 0), 30000L, new cOM5(this, listener, 15, false),
          getCurrentHandler()) == null) {
        c1 result = getConnectionStateResult();
        logBillingEvent(Ft.aux(25, 7, result));
        listener.aux(result, new ArrayList<>());
      }
    }
  }

  public final void postResultOnMainThread(c1 result) {
    // Skips posting if this thread was interrupted. The check also clears the thread's interrupt
    // flag.
    if (Thread.interrupted()) {
      return;
    }
    mHandler.post(new cOM5(this, result, 20, false));
  }


  /**
   * The finally block sets state 3 even when a step below throws.
   */
  public final void endConnection() {
    logGenericEvent(Ft.aUx(12));
    try {
      if (mBackgroundPurchasesListener != null) {
        Xa backgroundListener = mBackgroundPurchasesListener;
        ax receiver = (ax) backgroundListener.aUX;
        Context context = (Context) backgroundListener.AUx;
        receiver.Aux(context);
        ((ax) backgroundListener.AUX).Aux(context);
      }

      if (mServiceConnection != null) {
        ot connection = mServiceConnection;
        Object lock = connection.aux;
        // Both fields change inside one block synchronized on the connection's lock object.
        synchronized (lock) {
          connection.aUx = null;
          connection.Aux = true;
        }
      }
      // Unbinds only when a service is also set. Otherwise mServiceConnection stays non-null.
      if (mServiceConnection != null && mService != null) {
        ct.AUx("BillingClient", "Unbinding from service.");
        mContext.unbindService(mServiceConnection);
        mServiceConnection = null;
      }
      mService = null;
      ExecutorService executorService = mExecutorService;
      if (executorService != null) {
        // Interrupts running tasks. Setting the field to null lets executeWithTimeout build a new
        // pool.
        executorService.shutdownNow();
        mExecutorService = null;
      }
    } catch (Exception e) {
      ct.AuX("BillingClient", "There was an exception while ending connection!", e);
    } finally {
      mState = 3;
    }
  }

  /**
   * Same as logBillingEvent, except that the event goes to NUl.
   */
  public final void logGenericEvent(pv event) {
    int clientVersion = mClientVersion;
    gg logger = mBillingLogger;
    try {
      // Stamp the logger's client info with the current client version before logging.
      xv clientInfo = (xv) logger.AUx;
      Ot builder = (Ot) clientInfo.cOn(5);
      if (!builder.aUx.equals(clientInfo)) {
        if (!builder.AUx.Con()) {
          builder.AUx();
        }
        Ot.auX(builder.AUx, clientInfo);
      }
      Ot versionBuilder = (wv) builder;
      versionBuilder.aUx();
      xv.CoN((xv) versionBuilder.AUx, clientVersion);
      logger.AUx = (xv) versionBuilder.aux();
      logger.NUl(event);
    } catch (Throwable e) {
      ct.AuX("BillingLogger", "Unable to log.", e);
    }
  }
}
