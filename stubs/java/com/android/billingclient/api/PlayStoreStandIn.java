// Stand-in for the Play Store's record of the user's purchases, read by the BillingClient stand-in.
// It starts empty (unpaid); grant is meant for a test's own call and is never called by the app.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class PlayStoreStandIn {

    private static final List<Purchase> PURCHASES = new ArrayList<>();

    private PlayStoreStandIn() {
    }

    public static synchronized void grant(String productId) {
        PURCHASES.add(new Purchase(productId, "token-" + productId + "-" + PURCHASES.size()));
    }

    public static synchronized void clear() {
        PURCHASES.clear();
    }

    static synchronized List<Purchase> purchases() {
        return new ArrayList<>(PURCHASES);
    }

    static synchronized boolean owns(String productId) {
        for (Purchase purchase : PURCHASES) {
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    static synchronized void acknowledge(String token) {
        for (Purchase purchase : PURCHASES) {
            if (purchase.getPurchaseToken().equals(token)) {
                purchase.acknowledged = true;
            }
        }
    }
}
