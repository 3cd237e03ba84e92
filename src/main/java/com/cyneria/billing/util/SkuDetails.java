/*
 * Reads one product's id and title from listing JSON; absent keys give empty strings, and
 * malformed JSON throws JSONException.
 */
package com.cyneria.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's listing of one product.
 */
public class SkuDetails
{
    String mSku;
    String mTitle;

    public SkuDetails(String jsonSkuDetails) throws JSONException
    {
        JSONObject o = new JSONObject(jsonSkuDetails);
        mSku = o.optString("productId");
        mTitle = o.optString("title");
    }

    public String getSku() { return mSku; }
    public String getTitle() { return mTitle; }
}
