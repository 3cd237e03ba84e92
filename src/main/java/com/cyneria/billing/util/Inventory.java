package com.cyneria.billing.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The items the user owns, as an inventory query found them.
 */
public class Inventory
{
    Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

    Inventory() {}

    /**
     * The purchase of the given SKU, or null when it is not owned.
     */
    public Purchase getPurchase(String sku)
    {
        return mPurchaseMap.get(sku);
    }

    public List<String> getAllOwnedSkus()
    {
        return new ArrayList<String>(mPurchaseMap.keySet());
    }

    void addPurchase(Purchase p)
    {
        mPurchaseMap.put(p.getSku(), p);
    }
}
