/*
 * Handles Play Billing callbacks for one product id. Purchase lists, whether pushed as updates or
 * returned by a query, go through aUx: it looks for a purchase containing the product, syncs the
 * stored upgrade flag to match, acknowledges every unacknowledged purchase through the helper's
 * billing client, and posts events. A product-details response is searched for the same id, and
 * the purchase flow is launched on the helper's activity. Setup completion is handed back to the
 * helper with the product id. Disconnects are ignored, and failures go to Sentry and the log.
 */
package com.google.android.gms;

import android.util.Log;

import at.markushi.expensemanager.App;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class Z0 implements BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener,
        ProductDetailsResponseListener {
    /**
     * Helper that supplies the billing client (AUx) and the activity (aux); either may be
     * unavailable when a callback arrives.
     */
    public final b1 aUx;
    /**
     * Product id matched against each purchase's product list and each ProductDetails id.
     */
    public final String AUx;

    public Z0(b1 helper, String productId) {
        aUx = helper;
        AUx = productId;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        String productId = AUx;
        // Runs for every setup result, including failures; the response code is not checked here.
        aUx.aux(productId);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        aUx(result, purchases);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        aUx(result, purchases);
    }

    /**
     * Shared by update and query callbacks. It does work only for response code 0 (OK); any other
     * code returns without touching state or posting events.
     */
    public void aUx(BillingResult result, List purchases) {
        if (result.getResponseCode() == 0) {
            // Find the purchase that contains the product of this handler
            Iterator iterator = purchases.iterator();
            // fallback stays 0 and serves as the "no stored value" side of the comparison below.
            int fallback;
            Object match;
            ArrayList productIds;
            // Stops at the first purchase whose products include AUx, otherwise ends with match
            // null; e.g. products [["x"], ["pro"]] with AUx "pro" selects the second purchase.
            do {
                boolean hasNext = iterator.hasNext();
                fallback = 0;
                if (!hasNext) {
                    match = null;
                    break;
                }
                match = iterator.next();
                Purchase purchase = (Purchase) match;
                // Throws NullPointerException if the list holds a null entry.
                purchase.getClass();
                productIds = new ArrayList<>(purchase.getProducts());
            } while (!productIds.contains(AUx));
            int isUpgraded;
            if ((Purchase) match != null) {
                isUpgraded = 1;
            } else {
                isUpgraded = 0;
            }
            // Keep the stored upgrade state in sync with the purchase state
            dm settings = dm.Aux(App.instance);
            h upgradeKey = PreferenceKeys.UPGRADED;
            // Writes only when stored presence (1/0) differs from isUpgraded: nothing stored plus
            // a purchase stores "InApp"; "InApp" stored and no purchase clears it; "PROMO" stored
            // and no purchase keeps it.
            if ((settings.aux(upgradeKey) != null ? 1 : fallback) != isUpgraded) {
                if (isUpgraded != 0) {
                    dm.Aux(App.instance).aUx(upgradeKey, "InApp");
                } else {
                    String source = (String) dm.Aux(App.instance).aux(upgradeKey);
                    if (source == null || !source.equals("PROMO")) {
                        dm.Aux(App.instance).aUx(upgradeKey, null);
                    }
                }
                dm.Aux(App.instance).aux(upgradeKey);
                // Posted whenever the states differed, even when a "PROMO" value was kept.
                EventBus.getDefault().post(new qp());
            }
            // Collects unacknowledged purchases from the whole list, not only those for AUx.
            ArrayList unacknowledged = new ArrayList<>();
            Iterator iterator1 = purchases.iterator();
            while (iterator1.hasNext()) {
                Object item = iterator1.next();
                if (!((Purchase) item).isAcknowledged()) {
                    unacknowledged.add(item);
                }
            }
            ArrayList requests = new ArrayList<>(unacknowledged.size());
            for (Purchase purchase : (ArrayList<Purchase>) unacknowledged) {
                String token = purchase.getPurchaseToken();
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                requests.add(params);
            }
            // Acknowledge every purchase that is not yet acknowledged
            for (AcknowledgePurchaseParams params : (ArrayList<AcknowledgePurchaseParams>) requests) {
                // If the helper has no client, these acknowledgements are skipped without any log.
                BillingClient client = this.aUx.AUx;
                if (client != null) {
                    client.acknowledgePurchase(params, new lPt5(2));
                }
            }
            // Posted after every OK response, including an empty purchase list.
            EventBus.getDefault().post(new Qb());
            return;
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        b1 billingHelper = this.aUx;
        String productId = AUx;
        // Non-OK codes fall through to the report at the end of the method.
        if (result.getResponseCode() == 0) {
            Iterator iterator = details.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!((ProductDetails) match).getProductId().equals(productId));
            ProductDetails productDetails = (ProductDetails) match;
            if (productDetails != null) {
                // Builds a flow for exactly one product, passing only its ProductDetails.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
                        .build();
                BillingClient client = billingHelper.AUx;
                // A missing client returns without launching and without reporting.
                if (client != null) {
                    client.launchBillingFlow(billingHelper.aux, flowParams);
                }
                return;
            }
            // Reached when the OK response lacks the requested product.
            Sentry.captureException(new IllegalStateException("BillingHelper purchase product details are null"));
            Log.e("Billing", "purchase init failed: product " + productId + " not found");
            return;
        }
        Sentry.captureException(new IllegalStateException("BillingHelper purchase failed: " + result.getResponseCode()));
        Log.e("Billing", "purchase init failed: " + result.getDebugMessage());
    }
}
