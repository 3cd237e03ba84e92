/*
 * Shows live matches and the user's purchased subscription packages on one scrolling screen, and
 * routes the user to match videos, purchase screens and notification settings. On creation it
 * starts two background loads: the product list for this device and the matches now playing. Each
 * task's onPostExecute runs on the UI thread and hands its result to a bind method that fills a
 * list view. Those bind methods also fill shared fields (mAllProducts, ownedProducts,
 * otherProducts, mLiveMatches, mFixtures) that the click handlers and adapters read later. Results
 * from the purchase screen and from a billing inventory query both trigger a fresh product load.
 */
package com.cyneria.ligtv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.billing.util.IabHelper;
import com.cyneria.billing.util.IabResult;
import com.cyneria.billing.util.Inventory;
import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.FixtureDoubleMatch;
import com.cyneria.ligtv.models.FixtureDoubleMatchHelper;
import com.cyneria.ligtv.models.FixtureHelper;
import com.cyneria.ligtv.models.LiveScore;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.Product;
import com.cyneria.ligtv.models.PurchaseHelper;
import com.cyneria.ligtv.models.Round;
import com.cyneria.ligtv.models.RoundHelper;
import com.cyneria.ligtv.models.Season;
import com.cyneria.ligtv.models.Stage;
import com.cyneria.ligtv.models.StageHelper;
import com.cyneria.ligtv.utils.AppHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * mContext and mActionBar are not declared in this class, so they come from BaseFragmentActivity;
 * every handler here reads mContext rather than this.
 */
public class CepteGolActivity extends BaseFragmentActivity {

    /**
     * Setup runs in a fixed order: check the network, read the extras, wire the views, create the
     * image worker, then start the product and live-score tasks. The tasks come last because their
     * bind methods touch the views found here.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // With no network the method returns before setContentView, so no view is found, no image
        // worker is created and no task starts. Later callbacks that check for null (onResume,
        // onPause) still work.
        if(!Utils.NetworkHelper.isNetworkAvailable(mContext)){
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        
        setContentView(R.layout.cepte_gol);
        
        Intent i = getIntent();
        // When the extras are missing, the screen falls back to football and the
        // OrganizationHelper league id, so the live-score query always has an organization to ask
        // for.
        mSportId = i.getIntExtra("sportId", Enums.SportType.Football.getCode());
        mOrganizationId = i.getIntExtra("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);
        aId = i.getStringExtra("affiliate_id");
        // An affiliate id opens a 1,200,000 ms (20 minute) window. If it arrives at time T,
        // AIdValidDate becomes T + 1,200,000, and onActivityResult credits a purchase to the
        // affiliate only before that moment.
        if(aId != null){
            Globals.Application.AffiliateId = i.getStringExtra("affiliate_id");
            Globals.Application.AIdValidDate = System.currentTimeMillis() + 1200000;
        }
        
        mIsInterstitialActive = false;
        
        // Both lists start empty rather than null. CheckPermissions then shows the purchase
        // dialog, and the purchase buttons send an empty list, until ProductListTask replaces
        // them. They must be ArrayLists because btnPurchaseClick casts otherProducts to ArrayList
        // for the intent extra.
        ownedProducts = new ArrayList<com.cyneria.ligtv.models.Product>();
        otherProducts = new ArrayList<com.cyneria.ligtv.models.Product>();

        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setTitle(R.string.screen_title_ceptegol);
        mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_live_score);
        
        Display display = getWindowManager().getDefaultDisplay();
        mScreenWidth = display.getWidth(); 
        mOrientation = getResources().getConfiguration().orientation;
        
        mProgressBarFixture = (ProgressBar)findViewById(R.id.pbFixture);
        mProgressBarProduct = (ProgressBar)findViewById(R.id.pbProduct);
        mTextPurchasedEmpty = (TextView)findViewById(R.id.tvPurchasedEmptyMessage);
        mTextPurchasedTitle = (TextView)findViewById(R.id.tvPurchasedTitle);
        mTextPurchasedEmpty.setText("Mevcut aboneliğiniz bulunmamaktadır.");
        mTextSync = (TextView)findViewById(R.id.txtSync);
        // The underline paint flag makes these plain text views look like links; it does not add
        // any click behaviour.
        mTextSync.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTextInfo = (TextView)findViewById(R.id.txtInfo);
        mTextInfo.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTextContactUs = (TextView)findViewById(R.id.tvContactUs);
        mTextContactUs.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);        
        mFixture = (Button)findViewById(R.id.btnFixture);
        mCoupon = (Button)findViewById(R.id.btnCoupon);
        mTextOngoingTitle = (TextView)findViewById(R.id.tvOngoingMatches);        
        mScrollView = (ScrollView)findViewById(R.id.svCepteGol);        
        // Rows in the ongoing-matches list go to CheckPermissionsN, which indexes mLiveMatches by
        // row position. Rows in the purchased list go to packetClick.
        mListViewOnGoingMatches = (ListView)findViewById(R.id.lvOngoingMatches);        
        mListViewOnGoingMatches.setClickable(true);
        mListViewOnGoingMatches.setOnItemClickListener(itemClick);
        mPurchasedItems = (ListView)findViewById(R.id.lvPurchasedItems);
        mPurchasedItems.setClickable(true);
        mPurchasedItems.setOnItemClickListener(packetClick);

        // The image cache must exist before any adapter is built.
        setImageWorkerParameters();
        
        // mTaskProducts is kept in a field because btnSyncClick and both purchase buttons check
        // its status and refuse to act while it is RUNNING.
        mTaskProducts = new ProductListTask();
        mTaskProducts.execute();
        
        mTaskLiveScore = new LiveScoreTask();
        mTaskLiveScore.execute();
        
        // Scrolling to the top here, and again after each list is bound, keeps the view at the
        // header after the lists change height.
        mScrollView.scrollTo(0, 0);
        
        GoogleAnalyticsHelper.SendView(mContext, "/cepte-gol");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check matters because onCreate may return early without creating mImageWorker.
        // Resuming lets queued image work finish normally again.
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(false);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // While paused, the image worker is told to exit its tasks early, so pending loads stop
        // instead of decoding bitmaps for a hidden screen.
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(true);
        }
    }
    
    private void setImageWorkerParameters(){
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");        
        // The memory cache gets a third of the app's memory class, in bytes. For example, a memory
        // class of 64 gives 1024*1024*64/3 = 22,369,621 bytes, with the integer division dropping
        // the remainder.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3;     
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        // Fetched images are sized to the fixture team-logo dimension and cached as PNG under the
        // "team_logo_fixture" cache name.
        mImageWorker = new ImageFetcher(mContext, getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }
    
    /**
     * Gate for a fixture row. The position must be a valid index into mFixtures. The owned
     * products and both team ids go to Product.ProductData.CheckContent. Only a true result opens
     * MatchVideoActivity, with the fixture object itself as an extra; otherwise the purchase
     * dialog appears.
     */
    public void CheckPermissions(int position) {
        Fixture item = mFixtures.get(position);
        int homeTeamId = item.HomeTeamId;
        int awayTeamId = item.AwayTeamId;

        // An empty or null owned list skips the content check and goes straight to the purchase
        // prompt, so a user with no subscriptions always sees the dialog.
        if (ownedProducts != null && ownedProducts.size() > 0) {
            if (Product.ProductData.CheckContent(ownedProducts, homeTeamId, awayTeamId)) {
                Intent i = new Intent(this, MatchVideoActivity.class);
                i.putExtra("sportId", mFixtures.get(position).SportType_2.getCode());
                i.putExtra("matchId", mFixtures.get(position).MatchId);
                i.putExtra("fixtureItem", mFixtures.get(position));
                i.putExtra("videoLeagueComingFromVideoLeagueLanding", false);
                startActivity(i);
            } else {
                alertPurchase();
            }
        } else {
            alertPurchase();
        }
    }

    /**
     * Same gate as CheckPermissions but for live-score rows from mLiveMatches. The sport id comes
     * from the screen's mSportId rather than from the row, and no fixture object is attached to
     * the intent.
     */
    public void CheckPermissionsN(int position) {
        LiveScore item = mLiveMatches.get(position);
        int homeTeamId = item.HomeTeamId;
        int awayTeamId = item.AwayTeamId;

        if (ownedProducts != null && ownedProducts.size() > 0) {
            if (Product.ProductData.CheckContent(ownedProducts, homeTeamId, awayTeamId)) {
                Intent i = new Intent(this, MatchVideoActivity.class);
                i.putExtra("sportId", mSportId);
                i.putExtra("matchId", mLiveMatches.get(position).MatchId);
                i.putExtra("videoLeagueComingFromVideoLeagueLanding", false);
                startActivity(i);
            } else {
                alertPurchase();
            }
        } else {
            alertPurchase();
        }
    }
    
    /**
     * Opens the league fixture screen for the current sport and organization, with a fixed tag
     * rewrite id for the league.
     */
    public void btnFixtureClick(View view){
        Intent i = new Intent(mContext, VideoLeagueFixtureActivity.class);
        i.putExtra("sportId", mSportId);
        i.putExtra("organizationId", mOrganizationId);
        i.putExtra("tagIdRewriteId", "spor-toto-super-lig");
        i.putExtra("videoLeagueComingFromVideoLeagueLanding", false);
        startActivity(i);
    }
    
    /**
     * Expects the clicked button to sit directly inside a LinearLayout that also holds textView1,
     * as in the product_list_item2 row. The product title shown there is used to look up the
     * content id in ownedProducts.
     */
    public void btnNotificationClick(View view) {
        LinearLayout view1 = (LinearLayout) view.getParent();

        TextView listviewTxt = (TextView) view1.findViewById(R.id.textView1);
        String title = listviewTxt.getText().toString();
        int contentId = Product.ProductData.GetContentId(ownedProducts, title);
        
        Intent i = new Intent(mContext, NotificationActivity.class);
        i.putExtra("contentId", contentId);
        i.putExtra("notificationActivityComingFromCepteGolActivity", true);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i); 
    }

    private List<String> getAccountNames(){
        ArrayList<String> names = new ArrayList<String>();
        return names;
    }
    
    final int REQUEST_CODE_ACCOUNTS_PERMISSION = 11;
    private boolean isPermissionOK = true;
    
    /**
     * Blocks while the product list is still loading, because the inventory query needs skuList
     * from bindProductsTask. It then shows a progress dialog and builds a new billing helper on
     * each click. The dialog is dismissed here on setup failure, in mPListInventoryListener on
     * query failure or when nothing is owned, or later in bindCustomerProducts.
     */
    public void btnSyncClick(View view) {
        
        if (mTaskProducts != null && mTaskProducts.getStatus() == AsyncTask.Status.RUNNING){
            Toast.makeText(mContext, "Paket bilgileriniz yüklenirken lütfen bekleyiniz!", Toast.LENGTH_SHORT).show();
            return;
        }
        
        mProgressDialog = ProgressDialog.show(this, null,
                "Abonelik bilgileriniz güncelleniyor!", true);

        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {

            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    if(mProgressDialog != null)
                        mProgressDialog.dismiss();
                    alert("Error: " + result.getMessage());
                } else{
                    try {
                        // The server SKU list is passed in so the billing inventory covers exactly
                        // the products this screen knows about. The result arrives in
                        // mPListInventoryListener.
                        mHelper.queryInventoryAsync(true, null, skuList, mPListInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    } 
                }
            }
        });        
    }

    public void contactUsClick(View view) {
        // The helper may return null. In that case nothing is started, so no chooser is opened
        // with a null intent.
        Intent emailIntent = AppHelper.EmailCepteGolIntent(mContext);
        if (null != emailIntent) {            
            startActivity(Intent.createChooser(emailIntent, getString(R.string.info_contact_us)));
        }
    }
    
    public void btnInfoClick(View view){
        Intent i = new Intent(mContext, CepteGolDetailActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i); 
    }
    
    /**
     * Stage selection waits for seasons. A null list or a missing current season only shows a
     * toast. A season id already set (1 or more) is kept; otherwise the current season is used.
     * StageTask is created only once. If it already finished, the cached mStages are bound again;
     * if it is still running, its own onPostExecute will bind.
     */
    private void bindSeasonTask(List<Season> seasons) {
        if (seasons == null) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_season), Toast.LENGTH_SHORT).show();
        } else {
            Season currentSeason = Season.SeasonData.GetCurrentSeason(seasons);
            if (currentSeason == null) {
                Toast.makeText(mContext, getResources().getString(R.string.message_no_season_current), Toast.LENGTH_SHORT).show();
            } else {
                if (mSeasonId < 1) {
                    mSeasonId = currentSeason.Id;
                }

                mSeasons = seasons;

                if (mTaskStage != null) {
                    if (mTaskStage.getStatus() == AsyncTask.Status.FINISHED) {
                        bindStageTask(mStages);
                    }
                } else {
                    mTaskStage = new StageTask();
                    mTaskStage.execute();
                }
            }
        }
    }

    /**
     * Chooses the stage: the current stage when mStageId is unset (below 1), otherwise the stage
     * at the index StageHelper finds for mStageId. The choice sets mStageIsDoubleMatch, which
     * FixtureTask and FixtureAdapter read. Without a round and with no current round, the method
     * returns silently and no fixtures load.
     */
    private void bindStageTask(List<Stage> stages) {
        if (stages == null) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_stage), Toast.LENGTH_SHORT).show();
        } else {
            Stage wantedStage;
            
            mStages = stages;
            
            if (mStageId < 1) {
                wantedStage = Stage.StageData.GetCurrentStage(stages);
                if (wantedStage == null) {
                    Toast.makeText(mContext, getResources().getString(R.string.message_no_stage_current), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                wantedStage = mStages.get(StageHelper.GetStageIndexByStageId(mStages, mStageId));
            }
            
            mStageId = wantedStage.Id;
            mStageIsDoubleMatch = wantedStage.IsDoubleMatch;
            
            if (mRound < 1) {
                Round currentRound = RoundHelper.GetCurrentRound(wantedStage);

                if (currentRound == null)
                    return;

                mRound = currentRound.Round;
            }
            
            mRounds = wantedStage.Rounds;
            
            // Same run-once pattern as for StageTask. A finished FixtureTask has its cached
            // mFixtures bound again, a running one is left to finish, and a missing one is
            // created.
            if (mTaskFixture != null) {
                if (mTaskFixture.getStatus() == AsyncTask.Status.FINISHED) {
                    bindFixtureTask(mFixtures);
                }
            } else {
                mTaskFixture = new FixtureTask();
                mTaskFixture.execute();
            }
        }
    }

    /**
     * Keeps only fixtures that MatchHelper reports as playing. For example, 10 fixtures with 3 in
     * play give 3 rows. This list view is also the one bindLiveScoreTask fills, so whichever bind
     * runs last decides which adapter it shows.
     */
    private void bindFixtureTask(List<Fixture> fixtures) {
        if(mProgressBarFixture != null)
            mProgressBarFixture.setVisibility(View.GONE);
        
        // A null or empty result leaves the previous mFixtures and adapter unchanged and only
        // shows a toast.
        if (fixtures == null || fixtures.size() < 1) {
            Toast.makeText(mContext, R.string.message_no_fixture, Toast.LENGTH_SHORT).show();
            return;
        }
        
        mFixtures = new ArrayList<Fixture>();
        for (int i = 0; i < fixtures.size(); i++) {
            if (MatchHelper.IsMatchPlaying(fixtures.get(i).MatchStatus_2))
                mFixtures.add(fixtures.get(i));
        }
        
        // With nothing playing, the fixture button is offered instead of the ongoing-matches
        // title; the same toggle appears in bindLiveScoreTask.
        if (mFixtures.size() > 0){
            mFixture.setVisibility(View.GONE);
            mTextOngoingTitle.setVisibility(View.VISIBLE);
        }
        else{
            mFixture.setVisibility(View.VISIBLE);
            mTextOngoingTitle.setVisibility(View.GONE);
        }
        
        FixtureAdapter adapter = new FixtureAdapter(mContext);        
        ViewGroup.LayoutParams lp = mListViewOnGoingMatches.getLayoutParams();
        // The list is given an explicit height of one 65 dp row per item so that, inside the
        // scroll view, every row shows at once. For example, 3 rows at density 2.0 give 3 * 130 =
        // 390 px.
        int height = adapter.getCount() * CalculatePixel(mContext, 65);
        lp.height = height;      
        mListViewOnGoingMatches.setLayoutParams(lp);
        mListViewOnGoingMatches.setAdapter(adapter);
        mScrollView.scrollTo(0, 0);
    }  
    
    /**
     * Server products drive everything purchase-related. A null or empty list shows an error alert
     * and the empty state. Otherwise it builds skuList for billing queries and ownedSkus for the
     * display. If anything is owned, bindCustomerProducts fills the list; if not, only
     * subscription-type ("S") products are offered for sale.
     */
    private void bindProductsTask(List<Product> products){
        
        if(mProgressBarProduct != null)
            mProgressBarProduct.setVisibility(View.GONE);
        
        if (products == null || products.size() <= 0) {
            alert("Paket bilgileri alınırken hata oluştu!");
            mTextPurchasedEmpty.setVisibility(View.VISIBLE);
            mTextPurchasedTitle.setVisibility(View.GONE);
            return;
        }
        
        mAllProducts = products;
        
        skuList = Product.ProductData.GetSkuList(products);
        ownedSkus = Product.ProductData.GetAllOwnedSkus(products);
        if(ownedSkus.size() > 0){
            mTextPurchasedEmpty.setVisibility(View.GONE);
            mTextPurchasedTitle.setVisibility(View.VISIBLE);
            bindCustomerProducts(ownedSkus);
        }
        else{
            otherProducts = Product.ProductData.GetAllProductsByType(mAllProducts, "S");
            mTextPurchasedEmpty.setVisibility(View.VISIBLE);
            mTextPurchasedTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Both lists are recomputed from mAllProducts. The ownedSkus argument is not read. This is
     * also the point where a sync's progress dialog is dismissed after a reload that finds owned
     * products.
     */
    public void bindCustomerProducts(List<String> ownedSkus){
        ownedProducts = Product.ProductData.GetAllOwnedProducts(mAllProducts);
        otherProducts = Product.ProductData.GetProductListToSell(mAllProducts);
        
        if(mProgressDialog != null)
            mProgressDialog.dismiss();
        
        ProductsAdapter adapter = new ProductsAdapter(this, ownedProducts);

        ViewGroup.LayoutParams lp = mPurchasedItems.getLayoutParams();
        // Each purchased-package row counts as 46 dp, so two packages at density 1.5 give 2 * 69 =
        // 138 px of list height.
        int height = adapter.getCount() * CalculatePixel(mContext, 46);
        lp.height = height;      
        mPurchasedItems.setLayoutParams(lp);
        
        mPurchasedItems.setAdapter(adapter);    
        mScrollView.scrollTo(0, 0);
    }
    
    /**
     * Sends the products still for sale to ProductsActivity and waits for its result under
     * PURCHASE_ACTIVATION_REQUEST. The view argument is never read, which is why alertPurchase can
     * call this with null.
     */
    public void btnPurchaseClick(View view) {
        if (mTaskProducts != null && mTaskProducts.getStatus() == AsyncTask.Status.RUNNING){
            Toast.makeText(mContext, "Paket bilgileriniz yüklenirken lütfen bekleyiniz!", Toast.LENGTH_SHORT).show();
            return;
        }
        
        Intent i = new Intent(mContext, ProductsActivity.class);        
        i.putExtra("pList", (ArrayList<com.cyneria.ligtv.models.Product>)otherProducts);
        startActivityForResult(i, PURCHASE_ACTIVATION_REQUEST);      
    }    
    
    /**
     * Same as btnPurchaseClick, but the CouponPurchase flag tells ProductsActivity to use the
     * coupon flow.
     */
    public void btnPurchaseWithCouponClick(View view) {
        if (mTaskProducts != null && mTaskProducts.getStatus() == AsyncTask.Status.RUNNING){
            Toast.makeText(mContext, "Paket bilgileriniz yüklenirken lütfen bekleyiniz!", Toast.LENGTH_SHORT).show();
            return;
        }
        
        Intent i = new Intent(mContext, ProductsActivity.class);        
        i.putExtra("pList", (ArrayList<com.cyneria.ligtv.models.Product>)otherProducts);
        i.putExtra("CouponPurchase", true);
        startActivityForResult(i, PURCHASE_ACTIVATION_REQUEST);      
    }
    
    /**
     * The result is stored before the empty check because LiveMatchesAdapter and CheckPermissionsN
     * read mLiveMatches directly. A null or empty result shows the fixture button and leaves the
     * list's existing adapter in place.
     */
    private void bindLiveScoreTask(List<LiveScore> result) {
        if(mProgressBarFixture != null)
            mProgressBarFixture.setVisibility(View.GONE);
        
        mLiveMatches = result;
        
        if (mLiveMatches == null || mLiveMatches.size() < 1) {
            mFixture.setVisibility(View.VISIBLE);
            mTextOngoingTitle.setVisibility(View.GONE);
            return;
        }
        
        mFixture.setVisibility(View.GONE);
        mTextOngoingTitle.setVisibility(View.VISIBLE);
        
        LiveMatchesAdapter adapter = new LiveMatchesAdapter(mContext);        
        ViewGroup.LayoutParams lp = mListViewOnGoingMatches.getLayoutParams();
        // Same 65 dp per-row sizing as bindFixtureTask, so both adapters give the shared list the
        // same height per item.
        int height = adapter.getCount() * CalculatePixel(mContext, 65);
        lp.height = height;      
        mListViewOnGoingMatches.setLayoutParams(lp);
        mListViewOnGoingMatches.setAdapter(adapter);
        mScrollView.scrollTo(0, 0);
    }    

    final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CheckPermissionsN(position);
        }
    };
    
    /**
     * The row's Product comes from the list's own adapter, so the content id always matches the
     * row that was tapped. It opens the same notification screen as btnNotificationClick.
     */
    final AdapterView.OnItemClickListener packetClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int contentId = ((Product)mPurchasedItems.getItemAtPosition(position)).ContentId;
            Intent i = new Intent(mContext, NotificationActivity.class);
            i.putExtra("contentId", contentId);
            i.putExtra("notificationActivityComingFromCepteGolActivity", true);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i); 
        }
    };
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from ProductsActivity. In that case data is
        // dereferenced, so the result intent must not be null. A missing or non-List
        // "newPurchases" extra leaves newPurchases null, which skips all the work below.
        if (requestCode == PURCHASE_ACTIVATION_REQUEST && resultCode == Activity.RESULT_OK) {
            List<String> newPurchases = null;
            if(data.getSerializableExtra("newPurchases") != null && data.getSerializableExtra("newPurchases") instanceof List<?>)
                newPurchases = (List<String>)data.getSerializableExtra("newPurchases");
            String orderId = null;
            // A missing order id becomes an empty string, so the analytics path below never
            // contains "null".
            if(data.getStringExtra("orderId") == null)
                orderId = "";
            else
                orderId = data.getStringExtra("orderId");
            
            if(newPurchases != null && newPurchases.size() > 0){
                
                /* Google Analytics */
                boolean isAffiliateValid = false;

                // Negative time means the window has not ended yet. For example, with AIdValidDate
                // = T + 1,200,000 and a purchase at T + 600,000, time is -600,000 and the
                // affiliate is credited. If AIdValidDate was never set (0), time is positive and
                // nothing is credited.
                long time = System.currentTimeMillis() - Globals.Application.AIdValidDate;
                if(time >= 0){
                    isAffiliateValid = false;
                }else{
                    isAffiliateValid = true;
                }

                // An affiliate sale is reported as /cepte-gol/affiliateId/<id>/satis/<first
                // sku>/<orderId>. Only the first new SKU is reported even when several are
                // returned.
                if(Globals.Application.AffiliateId != null && Globals.Application.AffiliateId.length() != 0 && isAffiliateValid){
                    GoogleAnalyticsHelper.SendView(mContext, "/cepte-gol" + "/affiliateId/" + Globals.Application.AffiliateId + "/satis/" + newPurchases.get(0) + "/"+ orderId);
                }else{
                    // Outside the window, the affiliate data is cleared, so any later purchase in
                    // this process is also reported without the affiliate.
                    Globals.Application.AIdValidDate = 0L;
                    Globals.Application.AffiliateId = null;
                    GoogleAnalyticsHelper.SendView(mContext, "/cepte-gol" + "/satis/" + newPurchases.get(0));
                }
                /* Google Analytics */
                
                // Product List çekilir daha sonra yeni ürün listenin içine bakılır içine alınmış ürünler gösterilir.
                mTaskProducts = new ProductListTask();
                mTaskProducts.execute();
            }
        }
    }
    
    /**
     * Request code that onActivityResult matches against; both purchase buttons use it.
     */
    final int PURCHASE_ACTIVATION_REQUEST = 1;
    /**
     * mSeasonId, mStageId and mRound start at 0. The bind methods treat any value below 1 as "use
     * the current one".
     */
    int mSportId, mSeasonId, mStageId, mOrganizationId, mListViewPosition, mRound;
    int mScreenWidth, mOrientation;
    String aId;
    
    ListView mListViewOnGoingMatches;
    ListView mPurchasedItems;
    ScrollView mScrollView;
    TextView mTextContactUs;
    TextView mTextInfo;
    TextView mTextSync;
    TextView mTextOnGoingEmpty;
    TextView mTextOngoingTitle;
    TextView mTextPurchasedEmpty;
    TextView mTextPurchasedTitle;
    Button mFixture;
    Button mCoupon;
    Button mPurchase;
    ProgressBar mProgressBarFixture;
    ProgressBar mProgressBarProduct;
    ProgressDialog mProgressDialog;
    LiveScoreTask mTaskLiveScore;
    SeasonTask mTaskSeason;
    StageTask mTaskStage;
    FixtureTask mTaskFixture;
    ProductListTask mTaskProducts;
    /**
     * Written by bindStageTask on the UI thread, and read both by FixtureTask in the background
     * and by FixtureAdapter when grouping rows.
     */
    boolean mStageIsDoubleMatch;
    List<Round> mRounds;
    List<Stage> mStages;
    List<Season> mSeasons;
    List<Fixture> mFixtures;
    /**
     * Products still offered for sale. This list is passed to ProductsActivity; depending on which
     * path filled it, it holds either the to-sell list or only subscription-type products.
     */
    List<Product> otherProducts;
    List<String> ownedSkus;
    List<String> skuList;
    /**
     * Products the device already owns. The permission checks and btnNotificationClick read this
     * list.
     */
    List<Product> ownedProducts;
    List<LiveScore> mLiveMatches;
    /**
     * Full server product list. It is the source for ownedProducts and otherProducts, and for the
     * fallback in the inventory listener.
     */
    List<Product> mAllProducts;
    ImageWorker mImageWorker;
    IabHelper mHelper;
    Inventory mInventory;
    String base64EncodedPublicKey = "";
    String mSku;
    
    /**
     * Adapter over a fixed product list given at construction, one product_list_item2 row per
     * product. Every row reports item id 0, so callers use getItemAtPosition rather than ids.
     */
    private class ProductsAdapter extends BaseAdapter
    {              
        final List<Product> products;
        private Context _context;

        ProductsAdapter(Context context, List<Product> productList){
          products = productList;
          _context=context;
        }
       
        public int getCount() {
           return products.size();
        }
       
        public Object getItem(int position) {          
           return products.get(position);
        }
       
        public long getItemId(int position) {
           return 0;
        }        
        
        /**
         * Reuses convertView through a ProductViewHolder so findViewById runs only when a row is
         * first inflated.
         */
        public View getView(int position, View convertView, ViewGroup parent) {           
           Product item = (Product)getItem(position);
           
           ProductViewHolder holder;
           if (convertView==null) {
              convertView = View.inflate(mContext, R.layout.product_list_item2, null);
              holder = new ProductViewHolder();
              
              holder.imgProductLogo = (ImageView)convertView.findViewById(R.id.imageView1);              
              holder.tvProductTitle = (TextView)convertView.findViewById(R.id.textView1);
              holder.tvExpireDate = (TextView)convertView.findViewById(R.id.textView2);
              holder.btnNotification = (Button)convertView.findViewById(R.id.btnSendTweet);
              
              convertView.setTag(holder);
           } else {
              holder = (ProductViewHolder)convertView.getTag();
           }
           
           holder.tvProductTitle.setText(item.ProductTitle);
           // Only the first ten characters of ExpireDate are shown, so it must be non-null and at
           // least ten characters long, or substring throws.
           holder.tvExpireDate.setText("Bitiş Tarihi \n" + item.ExpireDate.substring(0, 10));
           
           // Picasso loads the logo asynchronously and is skipped for a null or blank URL.
           if(!Utils.StringHelper.IsNullOrWhiteSpace(item.ProductLogo))
               Picasso.with(mContext).load(item.ProductLogo).into(holder.imgProductLogo);
           
           return convertView;
        }            
    }
    
    static class ProductViewHolder {    
        ImageView imgProductLogo;    
        TextView tvProductTitle;
        TextView tvExpireDate;
        Button btnNotification;
     }    
    
    /**
     * Adapter over the activity's mLiveMatches field itself, not over a copy. bindLiveScoreTask
     * builds a new adapter on each bind, so the cached cell states always match the list they were
     * sized for.
     */
    private class LiveMatchesAdapter extends BaseAdapter
    {
      private static final int TYPE_ITEM = 0;     
      private static final int TYPE_AD = 1;  
      private static final int TYPE_COUNT = TYPE_AD + 1;
      
      private static final int STATE_UNKNOWN = 0;      
      private static final int STATE_SECTIONED_CELL = 1;
      private static final int STATE_REGULAR_CELL = 2;   
      
      private Context _context;
      
      /**
       * One cached state per row, sized once when the adapter is built. Every entry starts at 0
       * (STATE_UNKNOWN), which falls to the default branch in getView.
       */
      private int[] mCellStates = mLiveMatches == null ? null : new int[mLiveMatches.size()];
      
      public LiveMatchesAdapter(Context context)
      {
          _context = context;
      }
     
      public int getCount() {
         return mLiveMatches.size();
      }
     
      public Object getItem(int position) {          
         return mLiveMatches.get(position);
      }
     
      public long getItemId(int position) {
         return position;
      }
      
      /**
       * There is one view type, and getItemViewType always returns TYPE_ITEM, so every row goes
       * through the TYPE_ITEM branch and every recycled view has a FixtureViewHolder tag.
       */
      @Override
      public int getViewTypeCount() {
          return 1;
      }
      
      @Override
      public int getItemViewType(int position) {
          return TYPE_ITEM;
      }
     
      public View getView(int position, View convertView, ViewGroup parent) {           
         switch (getItemViewType(position)) {
         case TYPE_ITEM:           
         
            LiveScore fixtureItem = (LiveScore)getItem(position);
            
            FixtureViewHolder holder;
            if (convertView==null) {
               convertView = View.inflate(mContext, R.layout.fixture_listview_item, null);
               holder = new FixtureViewHolder();
               
               holder.imgHomeTeamLogo = (ImageView)convertView.findViewById(R.id.imgFixtureHomeTeamLogo);
               holder.imgAwayTeamLogo = (ImageView)convertView.findViewById(R.id.imgFixtureAwayTeamLogo);
               holder.tvHomeTeamTitle = (TextView)convertView.findViewById(R.id.tvFixtureHomeTeamTitle);
               holder.tvAwayTeamTitle = (TextView)convertView.findViewById(R.id.tvFixtureAwayTeamTitle);
               holder.tvMatchScore = (TextView)convertView.findViewById(R.id.tvFixtureMatchScore);
               holder.tvMatchTime = (TextView)convertView.findViewById(R.id.tvFixtureMatchTime);
               holder.tvMatchMinute = (TextView)convertView.findViewById(R.id.tvFixtureMatchMinute);
               holder.rlScoreContainer = (RelativeLayout)convertView.findViewById(R.id.rlFixtureScoreContainer);
               holder.tvSeparator = (TextView)convertView.findViewById(R.id.tvFixtureSeparator);
               holder.tvMatchDateForDoubleMatch = (TextView)convertView.findViewById(R.id.tvFixtureMatchDateForDoubleMatch); 
               
               convertView.setTag(holder);
            } else {
               holder = (FixtureViewHolder)convertView.getTag();
            }
            
            boolean isNewDateGroup = false;
            
            // The cell state is worked out once per position and cached
            switch (mCellStates[position]) {
            case STATE_SECTIONED_CELL:
            case STATE_REGULAR_CELL:
               break;
            default:
               // The first row always starts a date group. Any other row is compared with the row
               // above by calendar day. clear() zeroes the time fields, so a 20:00 match and a
               // 22:30 match on the same day compare equal and the later one becomes a regular
               // cell. Both sides use the same getYear offset, so the comparison holds.
               if (position == 0) {
                  isNewDateGroup = true;
               } else {
                  final LiveScore previousItem = (LiveScore) getItem(position - 1);                  
                  Calendar matchDate = Calendar.getInstance();
                  matchDate.clear();
                  matchDate.set(fixtureItem.MatchDate.getYear(), fixtureItem.MatchDate.getMonth(), fixtureItem.MatchDate.getDate());
                  
                  Calendar previousMatchDate = Calendar.getInstance();
                  previousMatchDate.clear();
                  previousMatchDate.set(previousItem.MatchDate.getYear(), previousItem.MatchDate.getMonth(), previousItem.MatchDate.getDate());
                  
                  isNewDateGroup = previousItem != null && !matchDate.equals(previousMatchDate);
               }

               mCellStates[position] = isNewDateGroup ? STATE_SECTIONED_CELL : STATE_REGULAR_CELL;
               break;
            }
            
            // The separator is hidden on every row whatever cell state was cached, so the grouping
            // does not change what is shown.
            holder.tvSeparator.setVisibility(View.GONE);
            
            holder.tvHomeTeamTitle.setText(fixtureItem.HomeTeamTitle);
                   
            holder.tvAwayTeamTitle.setText(fixtureItem.AwayTeamTitle);
            
            Enums.MatchStatus status = fixtureItem.MatchStatus_2;
            
            // Every live row is styled as playing: time and double-match date hidden, score and
            // minute shown, live colours. These are set on every call because a recycled view may
            // have been styled for another row.
            holder.tvMatchDateForDoubleMatch.setVisibility(View.GONE);
            holder.tvMatchTime.setVisibility(View.GONE);
            holder.tvMatchScore.setVisibility(View.VISIBLE);
            holder.tvMatchMinute.setVisibility(View.VISIBLE);
            holder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureLiveBackground));
            holder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextLive));
            
            // A blank score is shown as 0. For example, home "2" and away null display as "2 : 0".
            final String homeScore = Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.HomeTeamScore) ? "0" : fixtureItem.HomeTeamScore;
            final String s = Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.AwayTeamScore)? "0" : fixtureItem.AwayTeamScore;
            
            holder.tvMatchScore.setText(homeScore + " : " + s);
            
            if(!Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.HomeTeamLogo))
               Picasso.with(mContext).load(fixtureItem.HomeTeamLogo).into(holder.imgHomeTeamLogo);
            
            if(!Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.AwayTeamLogo))
               Picasso.with(mContext).load(fixtureItem.AwayTeamLogo).into(holder.imgAwayTeamLogo);            
            break;
         }         
         return convertView;
      }
    }  
    
    static class LiveMatchViewHolder
    {
        ImageView imgHomeTeamLogo;
        ImageView imgAwayTeamLogo;
        TextView tvHomeTeamTitle;
        TextView tvAwayTeamTitle;
        TextView tvMatchScore;
        TextView tvMatchTime;
        TextView tvMatchMinute;
        RelativeLayout rlScoreContainer;
        TextView tvSeparator;
        TextView tvMatchDateForDoubleMatch;
    }
    
    /**
     * Fixture adapter over mFixtures with the same holder layout as the live list. Unlike
     * LiveMatchesAdapter, it styles each row by its match status and can group rows by match-up
     * instead of by date.
     */
    private class FixtureAdapter extends BaseAdapter
    {
      private static final int TYPE_ITEM = 0;     
      private static final int TYPE_AD = 1;  
      private static final int TYPE_COUNT = TYPE_AD + 1;
      
      private static final int STATE_UNKNOWN = 0;      
      private static final int STATE_SECTIONED_CELL = 1;
      private static final int STATE_REGULAR_CELL = 2;
      
      private int[] mCellStates = mFixtures == null ? null : new int[mFixtures.size()];
      
      private final int _adIndex;
      
      private Context _context;
     
      public FixtureAdapter(Context context)
      {
          _adIndex = 0;
          
          _context = context;
      }
     
      public int getCount() {
         return mFixtures.size();
      }
     
      public Object getItem(int position) {          
         return mFixtures.get(position);
      }
     
      public long getItemId(int position) {
         return position;
      }
      
      @Override
      public int getViewTypeCount() {
          return 1;
      }
      
       @Override
      public int getItemViewType(int position) {
          return TYPE_ITEM;
      }
     
      public View getView(int position, View convertView, ViewGroup parent) {           
         switch (getItemViewType(position))
         {
         case TYPE_ITEM:           
            Fixture fixtureItem = (Fixture)getItem(position);
            
            FixtureViewHolder holder;
            if (convertView==null) {
               convertView = View.inflate(mContext, R.layout.fixture_listview_item, null);
               holder = new FixtureViewHolder();
               
               holder.imgHomeTeamLogo = (ImageView)convertView.findViewById(R.id.imgFixtureHomeTeamLogo);
               holder.imgAwayTeamLogo = (ImageView)convertView.findViewById(R.id.imgFixtureAwayTeamLogo);
               holder.tvHomeTeamTitle = (TextView)convertView.findViewById(R.id.tvFixtureHomeTeamTitle);
               holder.tvAwayTeamTitle = (TextView)convertView.findViewById(R.id.tvFixtureAwayTeamTitle);
               holder.tvMatchScore = (TextView)convertView.findViewById(R.id.tvFixtureMatchScore);
               holder.tvMatchTime = (TextView)convertView.findViewById(R.id.tvFixtureMatchTime);
               holder.tvMatchMinute = (TextView)convertView.findViewById(R.id.tvFixtureMatchMinute);
               holder.rlScoreContainer = (RelativeLayout)convertView.findViewById(R.id.rlFixtureScoreContainer);
               holder.tvSeparator = (TextView)convertView.findViewById(R.id.tvFixtureSeparator);
               holder.tvMatchDateForDoubleMatch = (TextView)convertView.findViewById(R.id.tvFixtureMatchDateForDoubleMatch); 
               
               convertView.setTag(holder);
            } else {
               holder = (FixtureViewHolder)convertView.getTag();
            }
            
            boolean isNewDateGroup = false;
            
            // The cell state is worked out once per position and cached
            switch (mCellStates[position]) {
            case STATE_SECTIONED_CELL:
            case STATE_REGULAR_CELL:
               break;
            default:
               if (position == 0) {
                  isNewDateGroup = true;
               } else {
                  final Fixture previousItem = (Fixture) getItem(position - 1);                  
                  // For single-match stages, rows are grouped by calendar day, as in
                  // LiveMatchesAdapter. For double-match stages, a new group starts whenever
                  // MatchUpId changes from the row above, so both legs of a tie share one group.
                  if(!mStageIsDoubleMatch){
                      Calendar matchDate = Calendar.getInstance();
                      matchDate.clear();
                      matchDate.set(fixtureItem.MatchDate.getYear(), fixtureItem.MatchDate.getMonth(), fixtureItem.MatchDate.getDate());
                      
                      Calendar previousMatchDate = Calendar.getInstance();
                      previousMatchDate.clear();
                      previousMatchDate.set(previousItem.MatchDate.getYear(), previousItem.MatchDate.getMonth(), previousItem.MatchDate.getDate());
                      
                      isNewDateGroup = previousItem != null && !matchDate.equals(previousMatchDate);
                  }else{
                      isNewDateGroup = previousItem != null && previousItem.MatchUpId != fixtureItem.MatchUpId;
                  }
               }

               mCellStates[position] = isNewDateGroup ? STATE_SECTIONED_CELL : STATE_REGULAR_CELL;
               break;
            }
            
            holder.tvSeparator.setVisibility(View.GONE);
            
            holder.tvHomeTeamTitle.setText(fixtureItem.HomeTeamTitle);
                   
            holder.tvAwayTeamTitle.setText(fixtureItem.AwayTeamTitle);
            
            Enums.MatchStatus matchStatus = fixtureItem.MatchStatus_2;
            
            // There are three display states, checked in order: playing (live score and minute),
            // completed or finished (final score and finished colours), and anything else
            // (kick-off time). Scores are printed as they are, with no blank-to-zero default.
            if (MatchHelper.IsMatchPlaying(matchStatus)){
                holder.tvMatchDateForDoubleMatch.setVisibility(View.GONE);
                holder.tvMatchTime.setVisibility(View.GONE);
                holder.tvMatchScore.setVisibility(View.VISIBLE);
                holder.tvMatchMinute.setVisibility(View.VISIBLE);
                holder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureLiveBackground));
                holder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextLive));
                holder.tvMatchScore.setText(fixtureItem.HomeTeamScore + " : " + fixtureItem.AwayTeamScore);
            }else if (fixtureItem.MatchIsCompleted || MatchHelper.IsMatchFinished(matchStatus)){
                holder.tvMatchDateForDoubleMatch.setVisibility(View.GONE);
                holder.tvMatchMinute.setVisibility(View.GONE);
                holder.tvMatchTime.setVisibility(View.GONE);
                holder.tvMatchScore.setVisibility(View.VISIBLE);
                holder.tvMatchTime.setTextColor(getResources().getColor(R.color.FixtureScoreTextNotStarted));
                holder.tvMatchScore.setText(fixtureItem.HomeTeamScore + " : " + fixtureItem.AwayTeamScore);
                holder.tvMatchScore.setTextColor(getResources().getColor(R.color.FixtureScoreTextFinished));
                holder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureFinishedBackground));
            } else{
                holder.tvMatchScore.setVisibility(View.GONE);
                holder.tvMatchMinute.setVisibility(View.GONE);
                holder.tvMatchTime.setVisibility(View.VISIBLE);
                
                // Rows of double-match stages also show the match date, because the legs of a tie
                // fall on different days.
                if(mStageIsDoubleMatch){
                    holder.tvMatchDateForDoubleMatch.setVisibility(View.VISIBLE);
                    holder.tvMatchDateForDoubleMatch.setText(Utils.DateTimeHelper.DateToStringWithoutDayName(fixtureItem.MatchDate));
                }else{
                    holder.tvMatchDateForDoubleMatch.setVisibility(View.GONE);
                }
                                  
                // The kick-off hour and minute are read from the Date and formatted by
                // FixtureHelper. A postponed match then has this text replaced with a fixed label.
                int hour = fixtureItem.MatchDate.getHours();
                int minute = fixtureItem.MatchDate.getMinutes();                
                holder.tvMatchTime.setText(FixtureHelper.GetFormatedMatchTime(hour, minute));
                
                if(matchStatus == Enums.MatchStatus.Postponed)
                    holder.tvMatchTime.setText("ERTELENDİ");
                            
                holder.tvMatchTime.setTextColor(getResources().getColor(R.color.White));
                holder.rlScoreContainer.setBackgroundColor(getResources().getColor(R.color.FixtureNotStartedBackground));
            }
                        
            // lazy load the images asynchronously
            if(!Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.HomeTeamLogo))
               Picasso.with(mContext).load(fixtureItem.HomeTeamLogo).into(holder.imgHomeTeamLogo);
            
            if(!Utils.StringHelper.IsNullOrWhiteSpace(fixtureItem.AwayTeamLogo))
               Picasso.with(mContext).load(fixtureItem.AwayTeamLogo).into(holder.imgAwayTeamLogo);  
            break;
            
         case TYPE_AD:
             if (convertView == null){
             convertView = View.inflate(mContext, R.layout.ad_item, null);

             WebView wvAd = (WebView) convertView.findViewById(R.id.wvAd);
             wvAd.getSettings().setJavaScriptEnabled(true);
             wvAd.loadUrl(getResources().getString(R.string.AD_URL_FIXTURE_LEAGUE));
             wvAd.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
             }
             
             break;   
         }         
         return convertView;
      }
    }  
    
    static class FixtureViewHolder
    {
        ImageView imgHomeTeamLogo;
        ImageView imgAwayTeamLogo;
        TextView tvHomeTeamTitle;
        TextView tvAwayTeamTitle;
        TextView tvMatchScore;
        TextView tvMatchTime;
        TextView tvMatchMinute;
        RelativeLayout rlScoreContainer;
        TextView tvSeparator;
        TextView tvMatchDateForDoubleMatch;
    }

    /**
     * Fetches the seasons for the current sport and organization off the UI thread and passes them
     * to bindSeasonTask, which starts the stage load.
     */
    private class SeasonTask extends AsyncTask<Void, Void, List<Season>>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        
        @Override
        protected List<Season> doInBackground(Void... params) {
            return Season.SeasonData.GetAll(mSportId, mOrganizationId);
        }

        @Override
        protected void onPostExecute(List<Season> seasons) {
            super.onPostExecute(seasons);   
            bindSeasonTask(seasons);
        }
    }

    /**
     * Reads the mSeasonId that bindSeasonTask set, so it must start only after a season has been
     * chosen.
     */
    private class StageTask extends AsyncTask<Void, Void, List<Stage>>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        
        @Override
        protected List<Stage> doInBackground(Void... params) {
            return Stage.StageData.GetForFixture(mSportId, mOrganizationId, mSeasonId);
        }
        
        @Override
        protected void onPostExecute(List<Stage> stages) {
            super.onPostExecute(stages);
            bindStageTask(stages);
        }
    }    
    
    /**
     * Loads one round's fixtures for the chosen stage. Double-match stages come back as
     * double-match records and are flattened into a plain Fixture list, so bindFixtureTask and
     * FixtureAdapter handle both kinds alike.
     */
    private class FixtureTask extends AsyncTask<Void, Void, List<Fixture>>
    {
       @Override
       protected void onPreExecute() {
           if(mProgressBarFixture != null)
            mProgressBarFixture.setVisibility(View.VISIBLE);
       }
       
       @Override
       protected List<Fixture> doInBackground(Void... params) {
           
           List<Fixture> result;
           
           if(!mStageIsDoubleMatch){
               result = Fixture.FixtureData.ForOrganization(mSportId, mOrganizationId, mSeasonId, mStageId, mRound);    
          }else{
              List<FixtureDoubleMatch> fixtureDoubleMatchList = FixtureDoubleMatch.FixtureDoubleMatchData.GetFixtureDoubleMatch(mSportId, mOrganizationId, mSeasonId, mStageId, mRound);
              result = FixtureDoubleMatchHelper.GetFixtureListFromDoubleMatchFixture(fixtureDoubleMatchList);
          }
          
           return result;
        }
       
       @Override
       protected void onPostExecute(List<Fixture> result) {
           super.onPostExecute(result);
           bindFixtureTask(result);
       }
    }
    
    /**
     * Shows the fixture progress bar and fetches the organization's matches now in play, with
     * false as the second argument. bindLiveScoreTask hides the bar again.
     */
    private class LiveScoreTask extends AsyncTask<Void, Void, List<LiveScore>>
    {
       @Override
       protected void onPreExecute() {
           super.onPreExecute();
           
           if(mProgressBarFixture != null)
            mProgressBarFixture.setVisibility(View.VISIBLE);
       }
       
       @Override
       protected List<LiveScore> doInBackground(Void... params) {
           
           List<LiveScore> result = LiveScore.LiveScoreData.GetNowPlaying(mOrganizationId, false);
            
           return result;
        }
       
       @Override
       protected void onPostExecute(List<LiveScore> result) {
           super.onPostExecute(result);
           bindLiveScoreTask(result);
       }
    }
    
    /**
     * Loads every product, with ownership, for this device's unique id. Ownership is therefore
     * tracked per device. It runs from onCreate, after a successful purchase, and after a billing
     * sync that finds owned SKUs.
     */
    private class ProductListTask extends AsyncTask<Void, Void, List<Product>>
    {
       @Override
       protected void onPreExecute() {    
           
           if(mProgressBarProduct != null)
               mProgressBarProduct.setVisibility(View.VISIBLE);
           
           super.onPreExecute();
       }

       @Override
       protected List<Product> doInBackground(Void... params) {
           String deviceId = Utils.OsHelper.DeviceUniqueId(mContext);
           List<Product> result = Product.ProductData.GetAll(deviceId);             
           return result;
        }
       
       @Override
       protected void onPostExecute(List<Product> result) {
           super.onPostExecute(result);
           bindProductsTask(result);
       }
    }
    
    /**
     * Fetches purchase information for mSku and this device from the server and shows the returned
     * text in a plain alert.
     */
    private class PacketTask extends AsyncTask<Void, Void, String>
    {
       @Override
       protected void onPreExecute() {
           super.onPreExecute();
       }

       @Override
       protected String doInBackground(Void... params) {
           String result = PurchaseHelper.PurchaseData.GetPurchaseInfoByDeviceId(mSku, Utils.OsHelper.DeviceUniqueId(mContext));
           return result;
        }
       
       @Override
       protected void onPostExecute(String result) {
           super.onPostExecute(result);
           alert(result);
       }
    }
    
    IabHelper.QueryInventoryFinishedListener mPListInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        // A failed query only dismisses the progress dialog. On success the inventory is kept. Any
        // owned SKU triggers a full product reload, and dismissing the dialog is left to
        // bindCustomerProducts. With no owned SKUs, the dialog is dismissed here and only
        // subscription-type products stay for sale.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (result.isFailure()) {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }
            else{ 
                if (mProgressBarProduct != null)
                    mProgressBarProduct.setVisibility(View.GONE);
                
                mInventory = inventory;
                List<String> newSkus =  inventory.getAllOwnedSkus();
                
                if(newSkus.size() > 0){
                    mTextPurchasedEmpty.setVisibility(View.GONE);
                    mTextPurchasedTitle.setVisibility(View.VISIBLE);
                    
                    // Product List çekilir daha sonra yeni ürün listenin içine bakılır içine alınmış ürünler gösterilir.
                    mTaskProducts = new ProductListTask();
                    mTaskProducts.execute();
                }else{
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    
                    otherProducts = Product.ProductData.GetAllProductsByType(mAllProducts, "S");
                    mTextPurchasedEmpty.setVisibility(View.VISIBLE);
                    mTextPurchasedTitle.setVisibility(View.GONE);
                }
            }
        }
    };
    
    /**
     * Shows a message with the app's warning title. It cannot be cancelled with Back; the single
     * OK button has no listener, so pressing it just closes the dialog.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
        bld.setIcon(R.drawable.logo_launch);
        bld.setTitle(R.string.info_warning);
        bld.setMessage(message);
        bld.setCancelable(false);
        bld.setNeutralButton(R.string.info_ok, null);
        bld.show();
    }
    
    /**
     * Cannot be cancelled with Back. The positive button runs the same flow as the purchase
     * button, including its wait while products are still loading; the negative button only
     * cancels the dialog.
     */
    void alertPurchase() {
        AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
        bld.setIcon(R.drawable.popup_dialog_icon);
        bld.setTitle("Bilgi");
        bld.setMessage("Bu maçın gollerini maç sırasında izleyebilmek için CepteGol Servisi'ne üye olmalısınız. Goller ücretsiz olarak sadece maç bittikten sonra izlenebilmektedir.");
        bld.setCancelable(false);
        
        bld.setPositiveButton("Satın Al", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                btnPurchaseClick(null);
            }
        });
           
        bld.setNegativeButton("Kapat", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        
        bld.show();
    }
    
    @Override
    public void onDestroy()
    {
       super.onDestroy(); 
      
       // mHelper exists only after a sync has been started. disposeWhenFinished lets any running
       // billing operation complete before the helper releases its service connection.
       if(mHelper != null) {
           mHelper.disposeWhenFinished();
           mHelper = null;
       }
    }
    
    /**
     * Scales by densityDpi/160. For example, at 320 dpi a 10 dp value becomes 10 * 2.0 = 20 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Inverse of convertDpToPixel: at 320 dpi, 20 px becomes 20 / 2.0 = 10 dp.
     */
    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }
    
    /**
     * Converts dp to whole pixels, rounding to the nearest pixel by adding 0.5 before truncating.
     * For example, 65 dp at density 1.5 gives 97.5 + 0.5 = 98 px. The list heights in both bind
     * methods use this.
     */
    public static int CalculatePixel(Context context, float pixels)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        int newPixel = (int) (pixels * scale + 0.5f);
        return newPixel;
    }    
}
