package com.google.android.gms;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;

/**
 * Billing helper of one activity: connects to Play Billing and buys the upgrade. Z0 handles the
 * answers; a purchase found for the product sets the upgraded setting.
 */
public final class b1 {
    public static final String PRODUCT_ID = "upgrade";

    public final Activity aux;
    public BillingClient AUx;

    public b1(Activity activity) {
        this.aux = activity;
    }

    /** Connects; once connected, Z0 goes on with aux(productId). */
    public final void startPurchase() {
        Z0 handler = new Z0(this, PRODUCT_ID);
        AUx = BillingClient.newBuilder(aux).setListener(handler).enablePendingPurchases().build();
        AUx.startConnection(handler);
    }

    /** Reads the purchases made so far, then the product's details, which start the purchase flow. */
    public final void aux(String productId) {
        Z0 handler = new Z0(this, productId);
        AUx.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(), handler);
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build();
        AUx.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build(), handler);
    }
}
