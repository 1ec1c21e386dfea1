// Stand-in for Google Play Billing Library 1.x: com.android.billingclient.api.Purchase.
// Made only by BillingClient for a purchase that a test's own call set (BillingClient.holdPurchase).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Purchase {
    private final String orderId;
    private final String packageName;
    private final String sku;
    private final long purchaseTime;
    private final String purchaseToken;
    private final boolean autoRenewing;
    private final String originalJson;

    /**
     * Unlike the library's Purchase, which is parsed from Play's JSON and signature, this one is
     * built from a SKU with a random order id and token, the current time and autoRenewing true.
     */
    Purchase(String sku, String packageName) {
        this.sku = sku;
        this.packageName = packageName;
        this.orderId = "GPA." + UUID.randomUUID();
        this.purchaseTime = System.currentTimeMillis();
        this.purchaseToken = UUID.randomUUID().toString();
        this.autoRenewing = true;
        try {
            this.originalJson = new JSONObject().put("orderId", orderId).put("packageName", packageName)
                    .put("productId", sku).put("purchaseTime", purchaseTime)
                    .put("purchaseToken", purchaseToken).put("autoRenewing", autoRenewing).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** The stand-in does not sign: Play's signature needs its private key. */
    public String getSignature() {
        return "";
    }

    public String getSku() {
        return sku;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
