/*
 * Parses one purchase's JSON into its fields and keeps the raw JSON and signature for
 * verification.
 */
package com.cyneria.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it: the purchase JSON and the store's signature of it.
 */
public class Purchase
{
    String mItemType;
    String mOrderId;
    String mPackageName;
    String mSku;
    String mDeveloperPayload;
    String mToken;
    /**
     * Kept exactly as received, because the signature check runs over this exact text.
     */
    String mOriginalJson;
    String mSignature;

    /**
     * optString yields "" for absent keys, so missing fields never come back null, while text that
     * is not JSON throws JSONException.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException
    {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(mOriginalJson);
        mOrderId = o.optString("orderId");
        mPackageName = o.optString("packageName");
        mSku = o.optString("productId");
        mDeveloperPayload = o.optString("developerPayload");
        // Reads "token" first and falls back to "purchaseToken"; with neither key the token is "",
        // which consumeAsync rejects.
        mToken = o.optString("token", o.optString("purchaseToken"));
        mSignature = signature;
    }

    public String getItemType() { return mItemType; }
    public String getOrderId() { return mOrderId; }
    public String getPackageName() { return mPackageName; }
    public String getSku() { return mSku; }
    public String getDeveloperPayload() { return mDeveloperPayload; }
    public String getToken() { return mToken; }
    public String getOriginalJson() { return mOriginalJson; }
    public String getSignature() { return mSignature; }
}
