/*
 * Answers the billing helper's API from static, in-process values and delivers every result on the
 * main thread through mHandler. startSetup must run first. After that, launchPurchaseFlow,
 * queryInventoryAsync and consumeAsync each check that the helper is not disposed and is set up,
 * then claim the single async slot (mAsyncInProgress), so only one of them runs at a time. The
 * purchase flow builds a result Intent from sPurchaseData and sPurchaseSignature and passes it to
 * handleActivityResult, which frees the slot, verifies the signature and calls mPurchaseListener.
 * The inventory query reads sOwnedPurchases, and consume removes items from it.
 */
package com.cyneria.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the store's billing service (Google Play In-app Billing v3, through the IabHelper
 * API the screens call). No store is reached: this class answers in its place, and it answers
 * unpaid. The user owns nothing and the purchase screen comes back cancelled, unless a test sets
 * the store's answer for its own call (sOwnedPurchases; sPurchaseData with sPurchaseSignature).
 * Whatever the store answers, each purchase is checked against the app's public key as the store's
 * helper does, so with an empty key nothing passes.
 */
public class IabHelper
{
    private static final String TAG = "IabHelper";

    /**
     * Codes 0 and 8 are store response codes and the negative ones are the helper's own; IabResult
     * counts only 0 as success.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_INVALID_CONSUMPTION = -1010;

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    /**
     * Intent extra keys that launchPurchaseFlow writes and handleActivityResult reads back.
     */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    /**
     * The store's answer. Items the user owns (none by default).
     */
    public static final List<Purchase> sOwnedPurchases = new ArrayList<Purchase>();
    /**
     * The purchase JSON and signature the purchase screen returns; a null sPurchaseData (the
     * default) means the user cancels.
     */
    public static String sPurchaseData = null;
    public static String sPurchaseSignature = null;

    Context mContext;
    /**
     * The Base64 X.509 public key passed to every verifyPurchase call; if it is null or empty,
     * every check fails.
     */
    String mSignatureBase64;
    boolean mSetupDone = false;
    boolean mDisposed = false;
    /**
     * The single async slot: flagStartAsync sets it and flagEndAsync clears it, and
     * mAsyncOperation names the holder for the error message.
     */
    boolean mAsyncInProgress = false;
    String mAsyncOperation = "";
    /**
     * Request code, listener and item type of the pending purchase, saved by launchPurchaseFlow
     * for handleActivityResult to use.
     */
    int mRequestCode;
    String mPurchasingItemType;
    OnIabPurchaseFinishedListener mPurchaseListener;
    /**
     * Bound to the main looper, so every listener runs on the main thread and only after the call
     * that started it has returned.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    public IabHelper(Context ctx, String base64PublicKey)
    {
        // Keeps the application context rather than the passed one, so the helper does not hold on
        // to a calling activity.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public interface OnIabSetupFinishedListener
    {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener
    {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener
    {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener
    {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Thrown when an operation is started while another one is still running.
     */
    public static class IabAsyncInProgressException extends Exception
    {
        public IabAsyncInProgressException(String message)
        {
            super(message);
        }
    }

    /**
     * The billing service is there: setup ends successfully.
     */
    public void startSetup(final OnIabSetupFinishedListener listener)
    {
        // Setup is allowed once per helper; after disposeWhenFinished, checkNotDisposed throws
        // before setup can run again.
        checkNotDisposed();
        if (mSetupDone)
            throw new IllegalStateException("IAB helper is already set up.");
        // Marked done before the callback is posted, so calls made right after startSetup returns
        // already pass checkSetupDone.
        mSetupDone = true;
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!mDisposed && listener != null)
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void disposeWhenFinished()
    {
        // mAsyncInProgress is left as it is; every posted callback checks mDisposed and then skips
        // its listener call.
        mSetupDone = false;
        mDisposed = true;
        mPurchaseListener = null;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException
    {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException
    {
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    /**
     * The store's purchase screen answers with sPurchaseData, or cancelled; its result comes back
     * through handleActivityResult as from onActivityResult.
     */
    private void launchPurchaseFlow(Activity act, String sku, String itemType, final int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException
    {
        // These checks run before the slot is claimed, so a disposed or unset helper throws
        // IllegalStateException and the slot stays free.
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");

        // Saved before the post, so handleActivityResult can match the request code and build the
        // Purchase with the right item type.
        mRequestCode = requestCode;
        mPurchaseListener = listener;
        mPurchasingItemType = itemType;

        final Intent data = new Intent();
        // With sPurchaseData null the code is RESULT_CANCELED, which handleActivityResult turns
        // into IABHELPER_USER_CANCELLED (-1005) with a null purchase.
        final int resultCode = sPurchaseData == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        // The response code is always OK here, so the branch for RESULT_OK with an error code is
        // reached only by results passed in from outside.
        data.putExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        data.putExtra(RESPONSE_INAPP_PURCHASE_DATA, sPurchaseData);
        data.putExtra(RESPONSE_INAPP_SIGNATURE, sPurchaseSignature);
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!mDisposed)
                    handleActivityResult(requestCode, resultCode, data);
            }
        });
    }

    /**
     * True when the result belongs to the purchase flow; the purchase is then checked and handed
     * to the purchase listener.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A different request code, or no pending operation, returns false and changes nothing; a
        // second delivery of the same result also returns false, because the first one cleared the
        // slot.
        if (requestCode != mRequestCode || !mAsyncInProgress)
            return false;

        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // Frees the slot before the listener runs, so the listener may start the next operation.
        flagEndAsync();

        IabResult result;
        Purchase purchase = null;
        // A null Intent reads as response OK with null data and signature, and such a result never
        // ends in success.
        int responseCode = data == null ? BILLING_RESPONSE_RESULT_OK : data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data == null ? null : data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK)
        {
            try
            {
                // The Purchase is built before verification, so the listener receives it even when
                // the signature check fails; JSON that does not parse lands in the catch and
                // leaves purchase null.
                purchase = new Purchase(mPurchasingItemType, purchaseData, dataSignature);
                if (verifyPurchase(mSignatureBase64, purchaseData, dataSignature))
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                else
                    result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed for sku " + purchase.getSku());
            }
            catch (Exception e)
            {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        }
        else if (resultCode == Activity.RESULT_OK)
        {
            // The store's own code is passed through, e.g. 8 becomes a failed IabResult with code
            // 8.
            result = new IabResult(responseCode, "Problem purchashing item.");
        }
        else if (resultCode == Activity.RESULT_CANCELED)
        {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        }
        else
        {
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        }

        // This is null once disposeWhenFinished has run.
        if (mPurchaseListener != null)
            mPurchaseListener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /**
     * Lists the owned items that pass the signature check. The store lists no item details, so
     * querySkuDetails and the extra SKU lists change nothing.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
            final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException
    {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                Inventory inv = new Inventory();
                IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
                // Iterates a copy, so changes made to the shared list during the loop cannot
                // disturb it.
                for (Purchase p : new ArrayList<Purchase>(sOwnedPurchases))
                {
                    // One failed signature fails the whole query: the listener gets
                    // IABHELPER_VERIFICATION_FAILED and a null inventory, never a partial one. An
                    // empty list still succeeds with an empty inventory.
                    if (!verifyPurchase(mSignatureBase64, p.getOriginalJson(), p.getSignature()))
                    {
                        result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Error refreshing inventory (querying owned items).");
                        inv = null;
                        break;
                    }
                    inv.addPurchase(p);
                }
                // Frees the slot even if the helper was disposed in the meantime; only a live
                // helper then reports to the listener.
                flagEndAsync();
                if (!mDisposed && listener != null)
                    listener.onQueryInventoryFinished(result, inv);
            }
        });
    }

    /**
     * The inventory query run before a consume; the same checks apply.
     */
    public void queryInventoryAsyncForConsume(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
            QueryInventoryFinishedListener listener) throws IabAsyncInProgressException
    {
        // Uses the same slot as queryInventoryAsync, so it cannot overlap a query, purchase or
        // consume that is already running.
        queryInventoryAsync(querySkuDetails, moreItemSkus, moreSubsSkus, listener);
    }

    /**
     * Uses up an owned in-app item, so that it can be bought again.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws IabAsyncInProgressException
    {
        checkNotDisposed();
        checkSetupDone("consume");
        flagStartAsync("consume");
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                IabResult result;
                // Checks run in order: item type, then token, then ownership. A null purchase or a
                // subscription gives IABHELPER_INVALID_CONSUMPTION (-1010). Ownership is found
                // with List.remove, and Purchase has no equals of its own, so only the very object
                // held in sOwnedPurchases matches, such as one taken from the inventory; an
                // equal-looking copy gives ITEM_NOT_OWNED (8).
                if (purchase == null || !ITEM_TYPE_INAPP.equals(purchase.getItemType()))
                    result = new IabResult(IABHELPER_INVALID_CONSUMPTION, "Items of this type can't be consumed.");
                else if (TextUtils.isEmpty(purchase.getToken()))
                    result = new IabResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
                else if (sOwnedPurchases.remove(purchase))
                    result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
                else
                    result = new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Error consuming sku " + purchase.getSku());
                flagEndAsync();
                if (!mDisposed && listener != null)
                    listener.onConsumeFinished(purchase, result);
            }
        });
    }

    /**
     * The store's signature check: the purchase data must be signed (SHA1withRSA) with the key
     * whose public half is base64PublicKey. A missing key, data or signature fails.
     */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
    {
        // TextUtils.isEmpty treats null and "" alike, so a missing key, data or signature returns
        // false before any decoding.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature))
        {
            Log.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try
        {
            // Bad Base64, or a key that is not an X.509 RSA key, throws here and is reported as a
            // failed check.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // Verifies over the bytes of the exact JSON string as received, in the platform's
            // default charset.
            sig.update(signedData.getBytes());
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        }
        catch (Exception e)
        {
            Log.e(TAG, "Signature verification failed: " + e);
            return false;
        }
    }

    private void checkNotDisposed()
    {
        if (mDisposed)
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    private void checkSetupDone(String operation)
    {
        if (!mSetupDone)
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    /**
     * Throws the checked IabAsyncInProgressException while the slot is held, e.g. calling
     * queryInventoryAsync while a purchase result is still pending.
     */
    private void flagStartAsync(String operation) throws IabAsyncInProgressException
    {
        if (mAsyncInProgress)
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }

    private void flagEndAsync()
    {
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }
}
