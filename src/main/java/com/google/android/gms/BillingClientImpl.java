/*
 * Manages a client connection to a bound billing service: the constructor builds client info for
 * the logger and a background purchases listener, and the per-call methods check isReady, then
 * hand work to a lazily created thread pool through executeWithTimeout. The timeout task for each
 * call is posted on the caller's looper, or on the main looper if the caller has none. Failures go
 * to the caller's listener together with a logged event that carries a numeric code. endConnection
 * releases receivers, the binding and the pool, and leaves mState at 3, so isReady is false until
 * a new connection is made. The two static helpers carry out the acknowledge and
 * launch-billing-flow checks against a U0 client.
 */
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

  /**
   * Client version stamped into every logged event; it is only ever set to 0 here.
   */
  public int mClientVersion;
  public final Context mContext;
  public final gg mBillingLogger;
  /**
   * Volatile because it is read by the worker threads and by endConnection, which sets it to null.
   */
  public volatile xx mService;
  public final String mApiVersion;
  /**
   * Handler on the main looper, used when the calling thread has no looper and for posting
   * results.
   */
  public final Handler mHandler;
  /**
   * Feature flags for the connected service; of these, this class reads only
   * mProductDetailsSupported, to gate queryProductDetailsAsync.
   */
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
  /**
   * Binding to the service; endConnection detaches it under its lock and unbinds it only when
   * mService is also set.
   */
  public volatile ot mServiceConnection;
  public volatile Xa mBackgroundPurchasesListener;
  /**
   * Created on the first executeWithTimeout call, then shut down and set to null by endConnection,
   * so the next call creates a new pool.
   */
  public ExecutorService mExecutorService;
  public final fp mClientListener;
  public final boolean mIndependentPromosSupportLevel1;

  public BillingClientImpl(fp listener, Context context, Z0 purchaseListener)
      throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
    String versionName;
    try {
      // Looks up the ktx artifact's VERSION_NAME by reflection; any failure, such as the class
      // being absent, falls back to "7.0.0".
      versionName = (String) Class.forName("com.android.billingclient.ktx.BuildConfig").getField("VERSION_NAME").get(null);
    } catch (Exception e) {
      versionName = "7.0.0";
    }

    // Starts in state 0, which getConnectionStateResult treats as disconnected.
    mState = 0;
    mHandler = new Handler(Looper.getMainLooper());
    mClientVersion = 0;
    mApiVersion = versionName;
    // Keeps the application context rather than the one passed in, because it outlives the binding
    // and registered receivers.
    mContext = context.getApplicationContext();
    Ot infoBuilder;
    // Client info holds the API version and package name; logBillingEvent later adds
    // mClientVersion to a copy before each log.
    infoBuilder = xv.cON();
    infoBuilder.aUx();
    xv.COn((xv) infoBuilder.AUx, mApiVersion);
    String packageName = mContext.getPackageName();
    infoBuilder.aUx();
    xv.coN((xv) infoBuilder.AUx, packageName);
    xv clientInfo = (xv) infoBuilder.aux();
    this.mBillingLogger = new gg(mContext, clientInfo);
    Xa backgroundListener;
    // The background listener gets the context, the purchase listener, the logger and two ax
    // receivers, one built with true and one with false; endConnection calls Aux(context) on both.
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
   * Exceptions are never passed to the caller: any Throwable while stamping or logging is caught
   * and only written to the log.
   */
  public final void logBillingEvent(mv event) {
    int clientVersion = mClientVersion;
    gg logger = mBillingLogger;
    try {
      // Stamp the logger's client info with the current client version before logging.
      xv clientInfo = (xv) logger.AUx;
      Ot builder = (Ot) clientInfo.cOn(5);
      // Merges the current client info into the builder only when the builder doesn't already
      // equal it, so that the version set next is applied on top of the existing fields.
      if (!builder.aUx.equals(clientInfo)) {
        if (!builder.AUx.Con()) {
          builder.AUx();
        }
        Ot.auX(builder.AUx, clientInfo);
      }
      Ot versionBuilder = (wv) builder;
      versionBuilder.aUx();
      xv.CoN((xv) versionBuilder.AUx, clientVersion);
      // Replaces the logger's client info with the rebuilt copy, so later logs also carry this
      // version.
      logger.AUx = (xv) versionBuilder.aux();
      logger.nUl(event);
    } catch (Throwable e) {
      ct.AuX("BillingLogger", "Unable to log.", e);
    }
  }

  /**
   * Lets timeout callbacks run on the caller's looper thread; a thread without a looper, such as a
   * pool worker, gets the main-thread handler instead.
   */
  public final Handler getCurrentHandler() {
    return Looper.myLooper() == null ? mHandler : new Handler(Looper.myLooper());
  }

  public final c1 getConnectionStateResult() {
    // For example, mState 2 returns It.AUX, while 0 or 3 return It.Con.
    return mState != 0 && mState != 3 ? It.AUX : It.Con;
  }

  public final boolean isReady() {
    // All three must hold: after endConnection mState is 3 and mService is null, so any one check
    // would be enough there.
    return mState == 2 && mService != null && mServiceConnection != null;
  }

  /**
   * Returns null when the pool rejects the task, and every caller shown treats null as a failure
   * with code 25.
   */
  public final Future executeWithTimeout(Callable callable, long timeoutMillis, Runnable runnable, Handler handler) {
    if (mExecutorService == null) {
      // Pool size comes from ct.aux and threads come from the Ss factory.
      mExecutorService = Executors.newFixedThreadPool(ct.aux, new Ss());
    }
    Future future;
    try {
      future = mExecutorService.submit(callable);
    } catch (Exception e) {
      ct.AuX("BillingClient", "Async task throws exception!", e);
      return null;
    }

    // The timeout task is posted at 95% of the given timeout so that it runs before the caller's
    // full deadline; for example, 30000 ms gives a delay of 28500 ms.
    handler.postDelayed(
        new cOM5(
            future, runnable, 21, false), (long)((double)timeoutMillis * 0.95D));
    return future;
  }

  /**
   * Each outcome reaches the listener exactly once: the failure paths return the result with an
   * empty list, and the success path leaves the reply to Ks or to the timeout task.
   */
  public final void queryProductDetailsAsync(Y9 params, ui listener) {
    if (!isReady()) {
      c1 result = It.Con;
      // Event code 2 with action 7 marks a call made while not ready.
      logBillingEvent(Ft.aux(2, 7, result));
      listener.aux(result, new ArrayList<>());
    } else if (!mProductDetailsSupported) {
      ct.auX("BillingClient", "Querying product details is not supported.");
      c1 result = It.cON;
      // Event code 20 marks a service that lacks product details support.
      logBillingEvent(Ft.aux(20, 7, result));
      listener.aux(result, new ArrayList<>());
    } else {
      if (executeWithTimeout(
          new Ks(this, params, listener, 0), 30000L, new cOM5(this, listener, 15, false),
          getCurrentHandler()) == null) {
        // When submission fails the result reflects the connection state, so a client that has
        // been disconnected meanwhile gets It.Con.
        c1 result = getConnectionStateResult();
        logBillingEvent(Ft.aux(25, 7, result));
        listener.aux(result, new ArrayList<>());
      }
    }
  }

  public final void postResultOnMainThread(c1 result) {
    // Thread.interrupted also clears the interrupt flag; an interrupted worker posts nothing.
    if (Thread.interrupted()) {
      return;
    }
    mHandler.post(new cOM5(this, result, 20, false));
  }


  public final void endConnection() {
    // Logs event 12 before any teardown, so the event is recorded even if a later step throws.
    logGenericEvent(Ft.aUx(12));
    try {
      if (mBackgroundPurchasesListener != null) {
        Xa backgroundListener = mBackgroundPurchasesListener;
        ax receiver = (ax) backgroundListener.aUX;
        Context context = (Context) backgroundListener.AUx;
        // Calls Aux(context) on the true-flagged receiver, then on the false-flagged one on the
        // next line.
        receiver.Aux(context);
        ((ax) backgroundListener.AUX).Aux(context);
      }

      if (mServiceConnection != null) {
        ot connection = mServiceConnection;
        Object lock = connection.aux;
        // Under the connection's own lock, aUx is cleared and Aux is set, so code that
        // synchronizes on the same lock sees both changes together.
        synchronized (lock) {
          connection.aUx = null;
          connection.Aux = true;
        }
      }
      // Unbinds only if the service was actually obtained; otherwise mServiceConnection is kept
      // but already detached above.
      if (mServiceConnection != null && mService != null) {
        ct.AUx("BillingClient", "Unbinding from service.");
        mContext.unbindService(mServiceConnection);
        mServiceConnection = null;
      }
      mService = null;
      ExecutorService executorService = mExecutorService;
      if (executorService != null) {
        // shutdownNow interrupts running tasks, and postResultOnMainThread then skips posting for
        // those interrupted threads.
        executorService.shutdownNow();
        mExecutorService = null;
      }
    } catch (Exception e) {
      ct.AuX("BillingClient", "There was an exception while ending connection!", e);
    } finally {
      // Runs even when a step above throws, so the client always ends in the disconnected state 3.
      mState = 3;
    }
  }

  /**
   * Same stamping as logBillingEvent, but hands the event to NUl instead of nUl.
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

  // Moved from Z0: BillingClient.acknowledgePurchase as it was inlined there.
  static void acknowledgeInlinedInZ0(Z0 z0, com4 params) {
    for (;;) {
                U0 client = this.aUx.AUx;
                if (client != null) {
                    lPt5 listener = new lPt5(2);
                    // A client that is not ready reports It.Con with event code 2 and action 3.
                    if (!client.Aux()) {
                        c1 error = It.Con;
                        client.AUX(Ft.aux(2, 3, error));
                        lPt5.con(error);
                        continue;
                    }
                    // An empty or null purchase token is rejected with It.aUX and code 26 before
                    // any service call is made.
                    if (TextUtils.isEmpty(params.aux)) {
                        ct.auX("BillingClient", "Please provide a valid purchase token.");
                        c1 error = It.aUX;
                        client.AUX(Ft.aux(26, 3, error));
                        lPt5.con(error);
                        continue;
                    }
                    // When the client's COn flag is off, the call is refused with It.Aux and code
                    // 27.
                    if (!client.COn) {
                        c1 error = It.Aux;
                        client.AUX(Ft.aux(27, 3, error));
                        lPt5.con(error);
                        continue;
                    }
                    // Submits Ts with a 30000 ms timeout and AUx as the timeout runnable; a null
                    // future reports the connection-state result with code 25.
                    if (client.aUX(new Ts(client, params, listener), 30000L, new AUx(client, listener), client.AUx()) == null) {
                        c1 error = client.AuX();
                        client.AUX(Ft.aux(25, 3, error));
                        lPt5.con(error);
                    }
                }
    }
  }

  // Moved from Z0: BillingClient.launchBillingFlow as it was inlined there.
  static void launchBillingFlowInlinedInZ0(b1 billingHelper, ti productDetails) {
                // Builds one product's params: offerToken is copied from productDetails.aux().Aux
                // when both are present.
                hc paramsBuilder = new hc(9, false);
                paramsBuilder.AUx = productDetails;
                if (productDetails.aux() != null) {
                    productDetails.aux().getClass();
                    String offerToken = productDetails.aux().Aux;
                    if (offerToken != null) {
                        paramsBuilder.auX = offerToken;
                    }
                }
                // When the details carry AUX, the case the message calls subscriptions, a missing
                // offer token throws NullPointerException.
                if (((ti) paramsBuilder.AUx).AUX != null && (String) paramsBuilder.auX == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                List paramsList = Mt.COm1(new V0(paramsBuilder));
                ArrayList productParams = new ArrayList<>(paramsList);
                boolean empty = productParams.isEmpty();
                if (empty) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                V0 first = (V0) productParams.get(0);
                // Types must match the first entry, except for "play_pass_subs" entries; for
                // example ["inapp","subs"] throws, while ["subs","play_pass_subs"] passes.
                for (int index = 0; index < productParams.size(); index++) {
                    V0 params = (V0) productParams.get(index);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    ti itemDetails = params.aux;
                    if (index != 0 && !itemDetails.AUx.equals(first.aux.AUx) && !itemDetails.AUx.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
                // The package name of the first entry is the reference; any pair involving
                // "play_pass_subs" skips the comparison.
                String packageName = first.aux.Aux.optString("packageName");
                for (V0 params : (ArrayList<V0>) productParams) {
                    if (!first.aux.AUx.equals("play_pass_subs") && !params.aux.AUx.equals("play_pass_subs")
                            && !packageName.equals(params.aux.Aux.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                W0 flowParams = new W0(0);
                // Set when the first product has a non-empty packageName; this flag later requires
                // the client's cOn support.
                flowParams.aux = !empty && !((V0) productParams.get(0)).aux.Aux.optString("packageName").isEmpty();
                // Both inputs are null, so TextUtils.isEmpty gives true, hasOldPurchase is 0 and
                // this exclusivity check passes.
                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean noExternalId = TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && !noExternalId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                flowParams.Aux = new w1(13);
                flowParams.AUx = new ArrayList<>();
                flowParams.aUx = Fs.cOn(productParams);
                // With no client nothing happens; with a client but no Z0 listener, only event 12
                // is logged, at the else branch below.
                U0 client = billingHelper.AUx;
                if (client != null) {
                    Activity hostActivity = billingHelper.aux;
                    if (client.AUx != null && (Z0) client.AUx.auX != null) {
                        // Each rejection below logs a code with action 2 and sends the error
                        // through client.auX, then returns.
                        if (!client.Aux()) {
                            c1 error = It.Con;
                            client.AUX(Ft.aux(2, 2, error));
                            client.auX(error);
                            return;
                        }
                        ArrayList skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll((ArrayList) flowParams.AUx);
                        Fs detailsParams = (Fs) flowParams.aUx;
                        Iterator skuIterator = skuDetailsList.iterator();
                        if ((skuIterator.hasNext() ? skuIterator.next() : null) != null) {
                            throw new ClassCastException();
                        }
                        Iterator paramsIterator = detailsParams.iterator();
                        V0 firstParams = (V0) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                        ti firstDetails = firstParams.aux;
                        String firstProductId = firstDetails.aUx;
                        String productType = firstDetails.AUx;
                        // "subs" products need client.con, otherwise It.COn with code 9.
                        if (productType.equals("subs") && !client.con) {
                            ct.auX("BillingClient", "Current client doesn't support subscriptions.");
                            c1 error = It.COn;
                            client.AUX(Ft.aux(9, 2, error));
                            client.auX(error);
                            return;
                        }
                        ((w1) flowParams.Aux).getClass();
                        if (flowParams.aux && !client.cOn) {
                            ct.auX("BillingClient", "Current client doesn't support extra params for buy intent.");
                            c1 error = It.AuX;
                            client.AUX(Ft.aux(18, 2, error));
                            client.auX(error);
                            return;
                        }
                        if (skuDetailsList.size() > 1 && !client.cON) {
                            ct.auX("BillingClient", "Current client doesn't support multi-item purchases.");
                            c1 error = It.coN;
                            client.AUX(Ft.aux(19, 2, error));
                            client.auX(error);
                            return;
                        }
                        // Purchases built from ProductDetails need client.CON, otherwise code 20.
                        if (!detailsParams.isEmpty() && !client.CON) {
                            ct.auX("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            c1 error = It.cON;
                            client.AUX(Ft.aux(20, 2, error));
                            client.auX(error);
                            return;
                        }
                        Activity activity;
                        Future buyIntentFuture;
                        int failureCode;
                        // With cOn, a full extras bundle is sent through Qs and failure code 78 is
                        // used; without it, a plain Ks call with the first id and type is made and
                        // code 80 is used.
                        if (client.cOn) {
                            boolean pendingEnabled = client.COn;
                            client.NUl.getClass();
                            client.NUl.getClass();
                            boolean alternativeBilling = client.nuL;
                            String libraryVersion = client.Aux;
                            Bundle bundle = new Bundle();
                            boolean enablePending = pendingEnabled;
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            ((w1) flowParams.Aux).getClass();
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("obfuscatedProfileId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            ((w1) flowParams.Aux).getClass();
                            if (!TextUtils.isEmpty(null)) {
                                ((w1) flowParams.Aux).getClass();
                                bundle.putString("oldSkuPurchaseToken", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            ((w1) flowParams.Aux).getClass();
                            if (!TextUtils.isEmpty(null)) {
                                ((w1) flowParams.Aux).getClass();
                                bundle.putString("originalExternalTransactionId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            // Pending purchases and alternative billing are flagged in the extras
                            // only when the client's COn and nuL are set.
                            if (enablePending) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            if (alternativeBilling) {
                                bundle.putBoolean("enableAlternativeBilling", true);
                            }
                            boolean noSkuDetails = skuDetailsList.isEmpty();
                            String skuId = firstProductId;
                            W0 launchParams;
                            String skuType;
                            V0 selectedParams;
                            if (!noSkuDetails) {
                                launchParams = flowParams;
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                new ArrayList<>();
                                Iterator skuDetailsIterator = skuDetailsList.iterator();
                                if (skuDetailsIterator.hasNext()) {
                                    skuDetailsIterator.next().getClass();
                                    throw new ClassCastException();
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (skuDetailsList.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                    skuType = productType;
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                    if (1 < skuDetailsList.size()) {
                                        skuDetailsList.get(1).getClass();
                                        throw new ClassCastException();
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                } else {
                                    skuType = productType;
                                }
                                activity = hostActivity;
                                selectedParams = firstParams;
                            } else {
                                launchParams = flowParams;
                                skuType = productType;
                                ArrayList<String> additionalSkus = new ArrayList<>(detailsParams.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(detailsParams.size() - 1);
                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                activity = hostActivity;
                                ArrayList<String> serializedDocIds = new ArrayList<>();
                                int index = 0;
                                while (index < detailsParams.size()) {
                                    V0 itemParams = (V0) detailsParams.get(index);
                                    ti itemDetails = itemParams.aux;
                                    V0 savedFirst = firstParams;
                                    if (!itemDetails.AuX.isEmpty()) {
                                        skuDetailsTokens.add(itemDetails.AuX);
                                    }
                                    offerIdTokens.add(itemParams.Aux);
                                    if (!TextUtils.isEmpty(itemDetails.aUX)) {
                                        serializedDocIds.add(itemDetails.aUX);
                                    }
                                    if (index > 0) {
                                        additionalSkus.add(((V0) detailsParams.get(index)).aux.aUx);
                                        additionalSkuTypes.add(((V0) detailsParams.get(index)).aux.AUx);
                                    }
                                    index++;
                                    firstParams = savedFirst;
                                }
                                selectedParams = firstParams;
                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                if (!skuDetailsTokens.isEmpty()) {
                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                }
                                if (!serializedDocIds.isEmpty()) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                if (!additionalSkus.isEmpty()) {
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                            }
                            V0 selected;
                            // The offer-token list is always put in the ProductDetails branch, so
                            // that branch needs client.coN, otherwise code 21.
                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
                                if (!client.coN) {
                                    c1 error = It.CoN;
                                    client.AUX(Ft.aux(21, 2, error));
                                    client.auX(error);
                                    return;
                                }
                                selected = selectedParams;
                            } else {
                                selected = selectedParams;
                            }
                            int hasPackageName;
                            // hasPackageName feeds the API version choice below.
                            if (!TextUtils.isEmpty(selected.aux.Aux.optString("packageName"))) {
                                bundle.putString("skuPackageName", selected.aux.Aux.optString("packageName"));
                                hasPackageName = 1;
                            } else {
                                hasPackageName = 0;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            // A PROXY_PACKAGE extra on the activity's intent is passed on with the
                            // installed version, or with "package not found" when lookup fails.
                            Intent intent = activity.getIntent();
                            if (intent == null) {
                                ct.auX("BillingClient", "Activity's intent is null.");
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                bundle.putString("proxyPackage", proxyPackage);
                                try {
                                    bundle.putString("proxyPackageVersion",
                                            client.auX.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Picks the highest supported level: 17 with CON and products,
                            // otherwise 15 with CoN and a package name, otherwise 9 with COn,
                            // otherwise 6.
                            int apiVersion = client.CON && !detailsParams.isEmpty() ? 17 : client.CoN && hasPackageName != 0 ? 15 : client.COn ? 9 : 6;
                            // 5000 ms timeout with no timeout runnable; the wait below enforces
                            // the same limit.
                            buyIntentFuture = client.aUX(new Qs(client, apiVersion, skuId, skuType, launchParams, bundle), 5000L, null, client.aUx);
                            failureCode = 78;
                        } else {
                            activity = hostActivity;
                            buyIntentFuture = client.aUX(new Ks(client, firstProductId, productType, 1), 5000L, null, client.aUx);
                            failureCode = 80;
                        }
                        try {
                            if (buyIntentFuture == null) {
                                c1 error = It.Con;
                                client.AUX(Ft.aux(25, 2, error));
                                client.auX(error);
                                return;
                            }
                            // Blocks for up to 5000 ms; the response code and debug message are
                            // read by the ct helpers.
                            Bundle response = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = ct.aux(response, "BillingClient");
                            String debugMessage = ct.aUx(response, "BillingClient");
                            if (responseCode != 0) {
                                ct.auX("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                c1 error = It.aux(responseCode, debugMessage);
                                // A non-null response with an error code logs 23; a null response
                                // logs failureCode, for example 78 on the bundle path.
                                client.AUX(Ft.aux(response != null ? 23 : failureCode, 2, error));
                                client.auX(error);
                                return;
                            }
                            Activity launchingActivity;
                            // On success the returned BUY_INTENT PendingIntent is handed to
                            // ProxyBillingActivity, started from the caller's activity.
                            Intent intent = new Intent(launchingActivity = activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                            launchingActivity.startActivity(intent);
                        } catch (TimeoutException | CancellationException e) {
                            ct.AuX("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                            c1 error = It.cOn;
                            client.AUX(Ft.aux(4, 2, error));
                            client.auX(error);
                            return;
                        } catch (Exception e) {
                            ct.AuX("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                            c1 error = It.Con;
                            client.AUX(Ft.aux(5, 2, error));
                            client.auX(error);
                            return;
                        }
                        c1 okResult = It.aux;
                    } else {
                        client.AUX(Ft.aux(12, 2, It.nul));
                    }
                }
  }
}
