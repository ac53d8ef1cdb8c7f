package com.google.android.gms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import at.markushi.expensemanager.App;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles billing results for one product. The product id given at construction decides which
 * purchase counts as a match and which product details start a purchase flow.
 */
public final class Z0 implements ui {
    public final b1 aUx;
    public final String AUx;

    public Z0(b1 helper, String productId) {
        aUx = helper;
        AUx = productId;
    }

    /**
     * Passes this handler's product id to the helper. The result argument is only null-checked.
     */
    public void Aux(c1 result) {
        gc.Nul(result, "<unused var>");
        String productId = AUx;
        gc.cON(productId);
        aUx.aux(productId);
    }

    /**
     * A non-zero result code leaves the stored state untouched and acknowledges nothing.
     */
    public void aUx(c1 result, List purchases) {
        gc.Nul(result, "result");
        gc.Nul(purchases, "purchases");
        if (result.Aux == 0) {
            // Find the purchase that contains the product of this handler
            Iterator iterator = purchases.iterator();
            int fallback;
            Object match;
            ArrayList productIds;
            // Stops at the first purchase that lists this product, and match is null when none
            // does. Ids come from the "productIds" array, or from a single "productId" when the
            // array key is absent. A purchase with neither key never matches.
            do {
                boolean hasNext = iterator.hasNext();
                fallback = 0;
                if (!hasNext) {
                    match = null;
                    break;
                }
                match = iterator.next();
                Purchase purchase = (Purchase) match;
                purchase.getClass();
                productIds = new ArrayList<>();
                JSONObject json = purchase.aUx;
                if (json.has("productIds")) {
                    JSONArray array = json.optJSONArray("productIds");
                    if (array != null) {
                        for (int index = 0; index < array.length(); index++) {
                            productIds.add(array.optString(index));
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"));
                }
            } while (!productIds.contains(AUx));
            int isUpgraded;
            if ((Purchase) match != null) {
                isUpgraded = 1;
            } else {
                isUpgraded = 0;
            }
            // Keep the stored upgrade state in sync with the purchase state
            dm settings = dm.Aux(App.instance);
            h upgradeKey = Ep.AUX;
            // fallback is 0 on every exit from the loop, so the left side is 1 exactly when an
            // upgrade value is stored. Nothing is written when both sides already agree.
            if ((settings.aux(upgradeKey) != null ? 1 : fallback) != isUpgraded) {
                if (isUpgraded != 0) {
                    dm.Aux(App.instance).aUx(upgradeKey, "InApp");
                } else {
                    // An upgrade stored as "PROMO" survives a missing purchase. Any other value,
                    // including "InApp", is cleared.
                    String source = (String) dm.Aux(App.instance).aux(upgradeKey);
                    if (source == null || !source.equals("PROMO")) {
                        dm.Aux(App.instance).aUx(upgradeKey, null);
                    }
                }
                dm.Aux(App.instance).aux(upgradeKey);
                // Posted only after a change, so listeners see one event per transition.
                N6.Aux().AuX(new qp());
            }
            ArrayList unacknowledged = new ArrayList<>();
            Iterator iterator1 = purchases.iterator();
            while (iterator1.hasNext()) {
                Object item = iterator1.next();
                // A purchase without an "acknowledged" key counts as acknowledged and is skipped.
                if (!((Purchase) item).aUx.optBoolean("acknowledged", true)) {
                    unacknowledged.add(item);
                }
            }
            ArrayList requests = new ArrayList<>(e3.cOm8(unacknowledged));
            for (Purchase purchase : (ArrayList<Purchase>) unacknowledged) {
                JSONObject json = purchase.aUx;
                // "token" wins over "purchaseToken". With neither key the token is empty, and the
                // loop below reports that as an error rather than throwing here.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                com4 params = new com4();
                params.aux = token;
                requests.add(params);
            }
            // Acknowledge every purchase that is not yet acknowledged
            for (com4 params : (ArrayList<com4>) requests) {
                // With no client, all requests are dropped without any log. Each failed check logs
                // its own code and moves on to the next request, so one bad token does not stop
                // the others.
                U0 client = this.aUx.AUx;
                if (client != null) {
                    lPt5 listener = new lPt5(2);
                    if (!client.Aux()) {
                        c1 error = It.Con;
                        client.AUX(Ft.aux(2, 3, error));
                        lPt5.con(error);
                        continue;
                    }
                    if (TextUtils.isEmpty(params.aux)) {
                        ct.auX("BillingClient", "Please provide a valid purchase token.");
                        c1 error = It.aUX;
                        client.AUX(Ft.aux(26, 3, error));
                        lPt5.con(error);
                        continue;
                    }
                    if (!client.COn) {
                        c1 error = It.Aux;
                        client.AUX(Ft.aux(27, 3, error));
                        lPt5.con(error);
                        continue;
                    }
                    // Waits up to 30000 ms. A null return is treated as failure and logged with
                    // code 25.
                    if (client.aUX(new Ts(client, params, listener), 30000L, new AUx(client, listener), client.AUx()) == null) {
                        c1 error = client.AuX();
                        client.AUX(Ft.aux(25, 3, error));
                        lPt5.con(error);
                    }
                }
            }
            // Posted on every successful result, even when nothing needed acknowledging.
            N6.Aux().AuX(new Qb());
            return;
        }
    }

    /**
     * Starts the purchase flow for this product from the details query. Details for other products
     * are ignored.
     */
    @Override
    public void aux(c1 result, ArrayList details) {
        b1 billingHelper = this.aUx;
        String productId = AUx;
        gc.Nul(result, "result");
        if (result.Aux == 0) {
            Iterator iterator = details.iterator();
            Object match;
            // match ends as the first entry whose id passes the check against productId, or null.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!gc.CoN(((ti) match).aUx, productId));
            ti productDetails = (ti) match;
            if (productDetails != null) {
                hc paramsBuilder = new hc(9, false);
                paramsBuilder.AUx = productDetails;
                if (productDetails.aux() != null) {
                    productDetails.aux().getClass();
                    String offerToken = productDetails.aux().Aux;
                    if (offerToken != null) {
                        paramsBuilder.auX = offerToken;
                    }
                }
                // Details with a non-null AUX require an offer token. A missing token throws
                // before any client call.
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
                for (int index = 0; index < productParams.size(); index++) {
                    V0 params = (V0) productParams.get(index);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    ti itemDetails = params.aux;
                    // Items after the first must share its product type, except "play_pass_subs",
                    // which may mix with any type.
                    if (index != 0 && !itemDetails.AUx.equals(first.aux.AUx) && !itemDetails.AUx.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
                String packageName = first.aux.Aux.optString("packageName");
                for (V0 params : (ArrayList<V0>) productParams) {
                    // Package names must match unless either the first item or this one is
                    // "play_pass_subs".
                    if (!first.aux.AUx.equals("play_pass_subs") && !params.aux.AUx.equals("play_pass_subs")
                            && !packageName.equals(params.aux.Aux.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                W0 flowParams = new W0(0);
                // Set only when the first item has a non-empty package name. A set flag later
                // needs client.cOn, or the flow fails with code 18.
                flowParams.aux = !empty && !((V0) productParams.get(0)).aux.Aux.optString("packageName").isEmpty();
                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean noExternalId = TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && !noExternalId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                flowParams.Aux = new w1(13);
                flowParams.AUx = new ArrayList<>();
                flowParams.aUx = Fs.cOn(productParams);
                U0 client = billingHelper.AUx;
                if (client != null) {
                    Activity hostActivity = billingHelper.aux;
                    // Without a value in client.AUx.auX the flow is not started and only code 12
                    // is logged.
                    if (client.AUx != null && (Z0) client.AUx.auX != null) {
                        // Each failing capability check logs its code, passes the error to
                        // client.auX and returns before any request is sent. The checks run in
                        // this order, so the first unmet one decides the code.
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
                        // Subscriptions need client.con, otherwise the flow fails with code 9.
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
                        // Clients with client.cOn send a bundle of launch extras. Others use the
                        // request in the else branch, which carries no extras.
                        if (client.cOn) {
                            boolean pendingEnabled = client.COn;
                            client.NUl.getClass();
                            client.NUl.getClass();
                            boolean alternativeBilling = client.nuL;
                            String libraryVersion = client.Aux;
                            Bundle bundle = new Bundle();
                            boolean enablePending = pendingEnabled;
                            // The library version is always sent. The other keys are added only
                            // when their flag or value is present.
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
                                    // Adds one entry per item, null included, so positions in this
                                    // list line up with the items. The other token lists skip
                                    // empty values and need not line up.
                                    offerIdTokens.add(itemParams.Aux);
                                    if (!TextUtils.isEmpty(itemDetails.aUX)) {
                                        serializedDocIds.add(itemDetails.aUX);
                                    }
                                    // The first item travels as skuId and skuType. Only the
                                    // remaining items go into additionalSkus.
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
                            // Only the product-details branch puts this key. There client.coN is
                            // required, and its absence fails with code 21.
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
                            if (!TextUtils.isEmpty(selected.aux.Aux.optString("packageName"))) {
                                bundle.putString("skuPackageName", selected.aux.Aux.optString("packageName"));
                                hasPackageName = 1;
                            } else {
                                hasPackageName = 0;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null);
                            }
                            // A "PROXY_PACKAGE" extra on the host activity's intent is forwarded
                            // along with its installed version name. If that package is not
                            // installed, "package not found" is sent instead.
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
                            // The highest supported request version wins. For example, CON true
                            // with details gives 17; CON false, CoN true and a package name gives
                            // 15; only COn gives 9; none gives 6.
                            int apiVersion = client.CON && !detailsParams.isEmpty() ? 17 : client.CoN && hasPackageName != 0 ? 15 : client.COn ? 9 : 6;
                            // Both paths allow 5000 ms for the request. failureCode holds the log
                            // code used when the response bundle is null.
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
                            // Waits a further 5000 ms. A timeout or cancellation is logged as code
                            // 4, and any other exception as code 5.
                            Bundle response = (Bundle) buyIntentFuture.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = ct.aux(response, "BillingClient");
                            String debugMessage = ct.aUx(response, "BillingClient");
                            if (responseCode != 0) {
                                ct.auX("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                c1 error = It.aux(responseCode, debugMessage);
                                // When a response bundle is present the code is 23. A null bundle
                                // gives 78 or 80, depending on which request was sent.
                                client.AUX(Ft.aux(response != null ? 23 : failureCode, 2, error));
                                client.auX(error);
                                return;
                            }
                            Activity launchingActivity;
                            // The buy intent is handed to ProxyBillingActivity, started from the
                            // host activity. This method returns without waiting for the purchase
                            // outcome.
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
                return;
            }
            // Both failure paths record an IllegalStateException and write a log line. Nothing is
            // thrown to the caller.
            io.sentry.LPt4.aux(new IllegalStateException("BillingHelper purchase product details are null"));
            gc.COM3("Billing", "purchase init failed: product " + productId + " not found");
            return;
        }
        io.sentry.LPt4.aux(new IllegalStateException("BillingHelper purchase failed: " + result.Aux));
        gc.COM3("Billing", "purchase init failed: " + result.aUx);
    }
}
