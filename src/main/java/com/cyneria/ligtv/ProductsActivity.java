/*
 * Shows a list of products passed in by the launching screen, lets the user enter a numeric
 * coupon, and starts Google Play in-app billing purchases through IabHelper. A coupon goes from
 * the dialog to AsyncTaskCheckCoupon, then CheckCoupon, then AsyncTaskProductList, and
 * bindProductList swaps in the coupon's packages. A tapped row goes to PurchaseClick, which starts
 * a purchase flow. mPurchaseFinishedListener updates the coupon status and starts
 * AsyncTaskVerifyAndSave, whose success calls AddNewItem to return the bought SKU to the caller.
 * mCoupon, mProducts and mHelper are shared by the dialogs, lifecycle callbacks and background
 * tasks, all of which report back on the UI thread.
 */
package com.cyneria.ligtv;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.cyneria.billing.util.IabHelper;
import com.cyneria.billing.util.IabResult;
import com.cyneria.billing.util.Inventory;
import com.cyneria.billing.util.Purchase;
import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Coupon;
import com.cyneria.ligtv.models.Product;
import com.cyneria.ligtv.models.PurchaseHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that drives both the coupon check and the billing flows; its state is only read and
 * written on the UI thread, except where the background tasks read fields directly.
 */
public class ProductsActivity extends BaseFragmentActivity {

    /**
     * String form of the list from getAccountNames; sent as purchase payload and with every coupon
     * service call.
     */
    String mAccount = "";
    /**
     * Firebase token; billing setup and coupon handling in onCreate run only when it is not blank,
     * and it is also sent when a purchase is saved.
     */
    String mRegistrationId;
    /**
     * Coupon from the last check, or null. Its StatusId is changed locally by the purchase
     * listener and then reported to the server from onStop and before a new check.
     */
    Coupon mCoupon;
    ListView mListViewProducts;
    ProgressDialog mProgressDialog;
    AsyncTaskProductList mTask;
    AsyncTaskCheckCoupon mTaskCoupon;
    AsyncTaskCouponStatus mTaskCouponStatus;
    TextView tvCPTitle, tvCouponInfo;
    /**
     * Rows shown by the list; starts as the intent's list, is cleared in place while a coupon is
     * checked and is replaced by bindProductList.
     */
    List<Product> mProducts;
    /**
     * SKUs saved during this activity's life, returned to the caller in AddNewItem.
     */
    List<String> mNewSkus;
    ImageWorker mImageWorker;

    final int REQUEST_CODE_ACCOUNTS_PERMISSION = 11;
    private boolean isPermissionOK = true;

    /**
     * Purchases of this SKU or ITEM_FULL_PAKET_TEST are consumed right after they succeed, so they
     * can be bought again.
     */
    static final String ITEM_SKU = "android.test.purchased";
    static final String ITEM_FULL_PAKET_TEST = "test_super_lig_full_paket_yonetilen";

    IabHelper mHelper;

    private Button buyButton, clickButton;
    private String consumedSKU;

    private boolean isCouponPurchase;

    AccountManager mAccountManager;
    private String TAG = "ProductsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.products);

        String base64EncodedPublicKey = "";

        Intent intent = getIntent();
        // The caller must supply the list under "pList"; the adapter below calls size() on it at
        // once.
        mProducts = (List<Product>) intent.getSerializableExtra("pList");
        isCouponPurchase = intent.getBooleanExtra("CouponPurchase", false);
        mNewSkus = new ArrayList<String>();

        mIsInterstitialActive = false;

        buyButton = (Button) findViewById(R.id.buyButton);
        clickButton = (Button) findViewById(R.id.clickButton);
        tvCPTitle = (TextView) findViewById(R.id.tvCPTitle);
        tvCouponInfo = (TextView) findViewById(R.id.tvCInfo);
        tvCouponInfo.setText("Kuponu kullanabilmek için bir sonraki adımda kredi kartı bilgilerini girmeniz gerekiyor. Ödeme bilgileri Google tarafından zorunlu tutulan bir alandır. Kupon bilgilerinde belirtilen sürenin sonuna kadar herhangi bir ücretlendirme yapılmayacaktır.");

        mListViewProducts = (ListView) findViewById(R.id.lvProductList);
        mListViewProducts.setOnItemClickListener(itemClick);

        ProductsAdapter adapter = new ProductsAdapter(mProducts);
        mListViewProducts.setAdapter(adapter);

        // Computed once; later coupon and purchase calls reuse this value.
        mAccount = getAccountNames().toString();

        mRegistrationId = FirebaseInstanceId.getInstance().getToken();
        // When the token is null or blank none of the setup below runs, so mHelper stays null and
        // no coupon dialog opens automatically.
        if (!Utils.StringHelper.IsNullOrWhiteSpace(mRegistrationId)) {
            // Configure image loading workers
            setImageWorkerParameters();

            mHelper = new IabHelper(this, base64EncodedPublicKey);

            // Setup finishes asynchronously; a failure shows alert(), whose OK button closes the
            // activity.
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        alert("Error: " + result.getMessage());
                    }
                }
            });

            GoogleAnalyticsHelper.SendView(mContext, "/cepte-gol/urunler");

            // Callers can open the coupon dialog straight away with the CouponPurchase extra.
            if (isCouponPurchase)
                purchaseWithCoupon();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.purchase_with_coupon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            case R.id.menu_purchase_with_coupon:
                // Blocks a second coupon check while one is still running, so two tasks never race
                // to set mCoupon.
                if (mTaskCoupon != null && mTaskCoupon.getStatus() == AsyncTask.Status.RUNNING) {
                    Toast.makeText(mContext, "Kupon bilgileri yüklenirken lütfen bekleyiniz!", Toast.LENGTH_SHORT).show();
                }
                else {
                    purchaseWithCoupon();
                }
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    /**
     * Builds the coupon dialog. Confirming reports any previous coupon's status, empties the list
     * and then checks the entered code; cancelling closes the activity only when no products are
     * listed.
     */
    public void purchaseWithCoupon() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("Kupon Girişi");
        alert.setMessage("Kuponunuzu aşağıdaki alana girerek onaylayınız." +
                "Daha sonra ilgili paketi seçerek işlemi tamamlayabilirsiniz.");
        alert.setIcon(R.drawable.ic_coupon);
        alert.setCancelable(false);

        LinearLayout ll = new LinearLayout(mContext);
        ll.setPadding(60,8,60,8);
        ll.setGravity(Gravity.CENTER);
        ll.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText input = new AppCompatEditText(mContext) {
        };

        input.setPadding(15, 15, 15, 15);
        input.setGravity(Gravity.CENTER);
        input.setLines(1);
        // Accepts up to 25 digits only, because the input type is numeric.
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(25) });
        input.setCursorVisible(true);
        input.setFocusable(true);

        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.addView(input);

        // Specifies the container elements which holds UI elements for dialog
        alert.setView(ll);

        alert.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Reports the status held for the previous coupon before it is replaced by the new
                // check's result.
                if (mCoupon != null) {
                    mTaskCouponStatus = new AsyncTaskCouponStatus(mCoupon.CouponId, mCoupon.StatusId);
                    mTaskCouponStatus.execute();
                }

                // Clears the shared list in place and rebinds, so no old packages can be tapped
                // while the coupon is checked.
                mProducts.clear();
                ProductsAdapter adapter = new ProductsAdapter(mProducts);
                mListViewProducts.setAdapter(adapter);

                // An empty code is rejected at once without a network call, and the retry dialog
                // is offered.
                if (input.getText().toString().length() == 0) {
                    alertInvalidCoupon("Girmiş olduğunuz kupon numarası geçersiz.");
                } else {
                    mProgressDialog = ProgressDialog.show(mContext, null,
                            "Kupon bilgileri kontrol ediliyor!", true);

                    mTaskCoupon = new AsyncTaskCheckCoupon(input.getText().toString());
                    mTaskCoupon.execute();
                }
            }
        });

        alert.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // After a confirm has cleared the list there is nothing to buy, so cancelling
                // leaves the screen.
                if (mProducts.size() == 0)
                    finish();
            }
        });

        alert.show();
    }

    /**
     * Called on the UI thread by AsyncTaskCheckCoupon with the server's answer. A null result
     * shows "invalid". A status other than Active shows "could not be verified". An Active coupon
     * starts AsyncTaskProductList for its ContentType.
     */
    public void CheckCoupon(Coupon coupon) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();

        // Stored even when null, which clears the previous coupon.
        mCoupon = coupon;

        if (mCoupon == null) {
            alertInvalidCoupon("Girmiş olduğunuz kupon numarası geçersiz.");
        }
        else if (mCoupon.StatusId != Enums.CouponStatus.Active.getCode()) {
            alertInvalidCoupon("Girmiş olduğunuz kupon numarası doğrulanamadı!");
        }
        else {
            mProgressDialog = ProgressDialog.show(this, null,
                    "Kupon doğrulandı, geçerli paket listesi çekiliyor!", true);
            mTask = new AsyncTaskProductList();
            mTask.execute();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mCoupon != null) {
            mProducts.clear();
            ProductsAdapter adapter = new ProductsAdapter(mProducts);
            mListViewProducts.setAdapter(adapter);
            mProgressDialog = ProgressDialog.show(mContext, null,
                    "Kupon bilgileri kontrol ediliyor!", true);
            mTaskCoupon = new AsyncTaskCheckCoupon(mCoupon.CouponId);
            mTaskCoupon.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Lets image loading resume after onPause stopped it.
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Asks pending image tasks to stop early while the screen is hidden.
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(true);
        }

        // Sends the coupon's current local status, for example Used after a successful purchase or
        // Active after a failed one, each time the activity stops.
        if (mCoupon != null) {
            mTaskCouponStatus = new AsyncTaskCouponStatus(mCoupon.CouponId, mCoupon.StatusId);
            mTaskCouponStatus.execute();
        }
    }

    private void setImageWorkerParameters() {
        final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // Memory cache gets a third of the app's memory class in bytes; for a memory class of 96
        // that is 1048576 * 96 / 3 = 33554432 bytes, or 32 MiB.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        // The fetcher scales images to the team logo dimension; loading_image is shown until a
        // bitmap arrives.
        mImageWorker = new ImageFetcher(mContext, getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    public void btnNotificationClick(View view){

    }

    /**
     * Forwards the tapped row's position to PurchaseClick, which indexes mProducts with it.
     */
    final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            PurchaseClick(position);
        }
    };

    /**
     * Products whose ProductType is not "subs" use the one-time purchase flow with mAccount as
     * payload. Subscriptions use the subscription flow with a payload that carries the coupon id.
     * Both use request code 10001, which mHelper receives back in onActivityResult.
     */
    public void PurchaseClick(int position) {
        if (!mProducts.get(position).ProductType.equals("subs"))
        {
            try {
                mHelper.launchPurchaseFlow(ProductsActivity.this, mProducts.get(position).ProductId, 10001,
                        mPurchaseFinishedListener, mAccount);
            } catch (IabHelper.IabAsyncInProgressException e) {
                // Thrown when another billing operation is running; it is only printed, so the tap
                // has no effect.
                e.printStackTrace();
            }
        }
        else {
            String devPay = "";
            if (mCoupon != null) {
                // A coupon subscription clears the stored affiliate id and its valid date before
                // buying.
                Globals.Application.AffiliateId = null;
                Globals.Application.AIdValidDate = 0;

                // For coupon "123" the payload becomes "[CouponId:123]" followed by the account
                // string; without a coupon it is only the account string.
                devPay = "[CouponId:" + mCoupon.CouponId + "]";
            }
            devPay += mAccount;

            try {
                mHelper.launchSubscriptionPurchaseFlow(ProductsActivity.this, mProducts.get(position).ProductId, 10001,
                        mPurchaseFinishedListener, devPay);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
            catch(Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Runs when the billing flow ends. A failure resets the coupon to Active, so onStop reports it
     * as still usable. A success marks it Used and saves the purchase on the server.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {

            if (result.isFailure()) {
                if (mCoupon != null) {
                    mCoupon.StatusId = Enums.CouponStatus.Active.getCode();
                }
            }
            else {
                // Only the two SKU constants are consumed; consumedSKU tells the inventory
                // listener which purchase to consume.
                if (info.getSku().equals(ITEM_SKU) || info.getSku().equals(ITEM_FULL_PAKET_TEST)) {
                    consumedSKU = info.getSku();
                    consumeItem();
                }

                if (mCoupon != null) {
                    mCoupon.StatusId = Enums.CouponStatus.Used.getCode();
                }

                // Server verification runs in the background; only its success finishes the
                // activity through AddNewItem.
                AsyncTaskVerifyAndSave mTask = new AsyncTaskVerifyAndSave(info);
                mTask.execute();
            }
        }
    };

    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new
            IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                // After the inventory query succeeds, the purchase for consumedSKU is passed to
                // consumeAsync, which reports to mConsumeFinishedListener.
                if (!result.isFailure()) {
                    try {
                        mHelper.consumeAsync(inventory.getPurchase(consumedSKU), mConsumeFinishedListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
                }
            };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Billing results must reach mHelper first to complete the pending purchase flow; other
        // results go to the base class.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Adds the SKU, returns all SKUs collected so far with the latest order id as RESULT_OK, and
     * closes the activity.
     */
    public void AddNewItem(Purchase info) {
        mNewSkus.add(info.getSku());
        final Intent resultData = new Intent();
        resultData.putExtra("newPurchases", (ArrayList<String>) mNewSkus);
        resultData.putExtra("orderId", info.getOrderId());
        setResult(RESULT_OK, resultData);
        finish();
    }

    /**
     * Runs on the UI thread with the coupon's packages. A null list shows the "no product" message
     * with a retry option. Otherwise the coupon headers are shown and the list is replaced; an
     * empty list simply shows no rows.
     */
    private void bindProductList(List<Product> pList) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();

        if (pList == null) {
            alertInvalidCoupon("Kupona bağlı ürün bulunamadı!");
        }
        else {
            tvCPTitle.setVisibility(View.VISIBLE);
            tvCouponInfo.setVisibility(View.VISIBLE);

            mProducts = pList;
            ProductsAdapter adapter = new ProductsAdapter(mProducts);
            mListViewProducts.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the billing helper once any running operation ends, and drops the reference.
        if (mHelper != null){
            mHelper.disposeWhenFinished();
            mHelper = null;
        }
    }

    /**
     * Information dialog that cannot be cancelled; its only button closes the activity, so it is
     * used when billing setup fails.
     */
    void alert(String message) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setIcon(R.drawable.popup_dialog_icon);
        dialog.setTitle("Bilgi");
        dialog.setMessage(message);
        dialog.setCancelable(false);

        dialog.setNeutralButton(R.string.info_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Dialog that cannot be cancelled: retry reopens the coupon dialog, cancel closes the
     * activity.
     */
    void alertInvalidCoupon(String msg) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setIcon(R.drawable.popup_dialog_icon);
        dialog.setTitle("Bilgi");
        dialog.setMessage(msg);
        dialog.setCancelable(false);

        dialog.setPositiveButton("TEKRAR DENE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                purchaseWithCoupon();
            }
        });

        dialog.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });

        dialog.show();
    }

    private List <String> getAccountNames () {
        List <String> names = new ArrayList <String>();
        return names;
    }

    /**
     * Receives consumeAsync results; no follow-up action is taken.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener(){
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (result.isSuccess()) {
            }
        }
    };

    /**
     * Enables the buy button in place of the click button.
     */
    public void buttonClicked(View view)
    {
        clickButton.setEnabled(false);
        buyButton.setEnabled(true);
    }

    /**
     * Starts the one-time purchase flow for ITEM_SKU with an empty payload; its result goes
     * through mPurchaseFinishedListener like any other purchase.
     */
    public void buyClick(View view) {
        try {
            mHelper.launchPurchaseFlow(ProductsActivity.this, ITEM_SKU, 10001,
                    mPurchaseFinishedListener, "");
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries owned purchases so that mReceivedInventoryListener can find and consume consumedSKU.
     */
    public void consumeItem() {
        try {
            mHelper.queryInventoryAsyncForConsume(true, null, null, mReceivedInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a completed purchase on the server with the device id, registration token and the Save
     * operation code, then calls AddNewItem on the UI thread when the call reports true.
     */
    private class AsyncTaskVerifyAndSave extends AsyncTask<Void, Void, Boolean> {

        Purchase purchase;

        public AsyncTaskVerifyAndSave(Purchase purchaseItem) {
            super();

            purchase = purchaseItem;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean result = PurchaseHelper.PurchaseData.SPurchase(purchase,
                    Utils.OsHelper.DeviceUniqueId(mContext), mRegistrationId, mContext,
                    Enums.PurchaseOperationType.Save.getCode());
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result)
                AddNewItem(purchase);
        }
    }

    /**
     * Loads the packages for the coupon's ContentType. mCoupon is read on the background thread,
     * so CheckCoupon sets it before starting this task.
     */
    private class AsyncTaskProductList extends AsyncTask<Void, Void, List<Product>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<Product> doInBackground(Void... params) {
            List<Product> result = Product.ProductData.GetAllByCouponType(Utils.OsHelper.DeviceUniqueId(mContext), mCoupon.ContentType);
            return result;
        }

        @Override
        protected void onPostExecute(List<Product> result) {
            super.onPostExecute(result);
            bindProductList(result);
        }
    }

    /**
     * Takes the coupon id and status when it is built, so later changes to mCoupon do not alter
     * what this task reports.
     */
    private class AsyncTaskCouponStatus extends AsyncTask<Void, Void, Void> {

        String _couponId;
        int _statusId;

        public AsyncTaskCouponStatus(String couponId, int statusId) {
            super();

            _couponId = couponId;
            _statusId = statusId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Coupon.CouponData.SetCouponStatus(Utils.OsHelper.DeviceUniqueId(mContext), mAccount, _couponId, _statusId);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Checks the entered or stored coupon id for this device and account, then passes the result,
     * possibly null, to CheckCoupon.
     */
    private class AsyncTaskCheckCoupon extends AsyncTask<Void, Void, Coupon> {

        String _couponId;

        public AsyncTaskCheckCoupon(String couponId) {
            super();

            _couponId = couponId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Coupon doInBackground(Void... params) {
            Coupon result = Coupon.CouponData.CheckCoupon(Utils.OsHelper.DeviceUniqueId(mContext), mAccount, _couponId);
            return result;
        }

        @Override
        protected void onPostExecute(Coupon result) {
            super.onPostExecute(result);
            CheckCoupon(result);
        }
    }

    /**
     * Keeps a reference to the given list, not a copy, so callers set a new adapter after changing
     * the list to refresh the rows.
     */
    private class ProductsAdapter extends BaseAdapter {
        final List<Product> products;

        ProductsAdapter(List<Product> productList) {
            products = productList;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row has the same id, so ids cannot tell rows apart.
            return -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ProductViewHolder holder;
            View v = convertView;

            // Inflates and caches the row's views only for new rows; recycled rows reuse the
            // holder stored in the tag.
            if (v == null) {
                v = View.inflate(mContext, R.layout.product_list_item2, null);

                holder = new ProductViewHolder();

                holder.imgProductLogo = (ImageView) v.findViewById(R.id.imageView1);
                holder.tvProductTitle = (TextView) v.findViewById(R.id.textView1);
                holder.tvExpireDate = (TextView) v.findViewById(R.id.textView2);
                holder.btnNotification = (Button) v.findViewById(R.id.btnSendTweet);

                v.setTag(holder);
            }
            else
                holder = (ProductViewHolder) v.getTag();

            final Product item = (Product) getItem(position);

            // Date and notification button are hidden on every bind, so recycled rows never show
            // them.
            holder.tvExpireDate.setVisibility(View.GONE);
            holder.btnNotification.setVisibility(View.GONE);
            holder.tvProductTitle.setText(item.ProductTitle);

            // Picasso loads the logo URL only when one is set; otherwise the image view is left as
            // it is.
            if (!Utils.StringHelper.IsNullOrWhiteSpace(item.ProductLogo)) {
                Picasso.with(mContext).
                        load(item.ProductLogo).
                        into(holder.imgProductLogo);
            }

            return v;
        }
    }

    /**
     * Caches the row's child views so getView avoids repeated findViewById calls.
     */
    static class ProductViewHolder {
        ImageView imgProductLogo;
        TextView tvProductTitle;
        TextView tvExpireDate;
        Button btnNotification;
    }
}
