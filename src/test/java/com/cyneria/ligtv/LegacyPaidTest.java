/*
 * Robolectric tests of the paid goal service, the coupon and purchase flows, and the video
 * players, run against the stub server with LegacyScreensTest's helpers. IabHelper's static
 * purchase data and signature are set by one test to present a store purchase. The @After method
 * clears them, so every other test starts with none.
 */
package com.cyneria.ligtv;

import static com.cyneria.ligtv.LegacyScreensTest.message;
import static com.cyneria.ligtv.LegacyScreensTest.recorded;
import static com.cyneria.ligtv.LegacyScreensTest.runUntil;
import static com.cyneria.ligtv.LegacyScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.cyneria.billing.util.IabHelper;
import com.cyneria.ligtv.models.Product;
import com.cyneria.ligtv.testing.StubServerTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The paid goal service: the billing stand-in answers unpaid, so the paid screens offer the
 * purchase and every check stays in force.
 */
@RunWith(StubServerTestRunner.class)
public class LegacyPaidTest {

    @After
    public void storeAnswersUnpaid() {
        IabHelper.sPurchaseData = null;
        IabHelper.sPurchaseSignature = null;
    }

    @Test
    public void paidGoalScreenListsTheLiveMatchesAndWithoutAPackageOffersThePurchase() {
        CepteGolActivity a = start(CepteGolActivity.class, new Intent());
        // The cast through Object lets the task be checked as an AsyncTask whatever its declared
        // type. Waiting for FINISHED means the owned and other product lists are complete before
        // they are asserted.
        assertTrue(runUntil(() -> a.mLiveMatches != null && !a.mLiveMatches.isEmpty() && !a.otherProducts.isEmpty()
                && ((android.os.AsyncTask<?, ?, ?>) (Object) a.mTaskProducts).getStatus() == android.os.AsyncTask.Status.FINISHED));
        assertTrue(a.ownedProducts.isEmpty());
        // With no package owned, tapping a live match raises the offer dialog instead of opening
        // the match.
        a.mListViewOnGoingMatches.performItemClick(null, 0, 0);
        assertTrue(message().contains("CepteGol Servisi"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent purchase = LegacyScreensTest.started(a, ProductsActivity.class);
        // The purchase screen must receive exactly the products not yet owned, as a serializable
        // extra.
        assertEquals(a.otherProducts, purchase.getSerializableExtra("pList"));
    }

    @Test
    public void aCouponTheServerMarksActiveIsAcceptedAndAnUnknownOneRefused() {
        ProductsActivity a = products(true);
        enterCoupon("99999999");
        assertTrue(runUntil(() -> message().equals("Girmiş olduğunuz kupon numarası geçersiz.")));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal dialog is dismissed first, so enterCoupon waits for a fresh prompt.
        enterCoupon("20252025");
        assertTrue(runUntil(() -> a.mCoupon != null && !a.mProducts.isEmpty()));
        // String.valueOf makes the check independent of ContentType's numeric type.
        assertEquals("1", String.valueOf(a.mCoupon.ContentType));
    }

    @Test
    public void aPurchaseAttemptEndsUnpaidAndAStorePurchaseFailsTheEmptyKeysCheck() {
        ProductsActivity a = products(false);
        a.PurchaseClick(0);
        // A condition that is always false just pumps the looper for 2000 ms, letting the purchase
        // attempt run its course.
        runUntil(() -> false, 2000);
        // These values are what IabHelper hands back on the second attempt, so that attempt sees a
        // store purchase.
        IabHelper.sPurchaseData = "{\"productId\":\"ligtv.aylik\",\"purchaseToken\":\"t1\",\"orderId\":\"o1\"}";
        IabHelper.sPurchaseSignature = "c2ln";
        a.PurchaseClick(0);
        runUntil(() -> false, 2000);
        assertFalse(a.isFinishing());
        // Neither attempt may send anything containing a "purchase" key to the server.
        assertFalse(recorded().contains("\"purchase\""));
    }

    @Test
    public void aGoalVideoOpensItsPlayerPreparedWithThatUrl() {
        MatchVideoActivity a = start(MatchVideoActivity.class, new Intent().putExtra("matchId", 5101L).putExtra("sportId", 1));
        assertTrue(runUntil(() -> a.mVideos != null && !a.mVideos.isEmpty()));
        a.mListView.performItemClick(null, 0, 0);
        Intent play = LegacyScreensTest.started(a, VideoPlayerExo.class);
        String url = play.getStringExtra("videoPlayerGoalCDN");
        assertTrue(url, url.startsWith(System.getProperty("ligtv.baseUrl") + "/video/goal/5101"));
        VideoPlayerExo player = start(VideoPlayerExo.class, play);
        // field reads the player's private fields by reflection, since the player exposes neither.
        assertEquals(url, field(player, "mCdn"));
        assertTrue(field(player, "imaPlayer") != null);
    }

    @Test
    public void theOlderPlayerRequestsItsPrerollBeforeTheNewsVideo() {
        String url = System.getProperty("ligtv.baseUrl") + "/video/news/1.m3u8";
        VideoPlayerNew a = start(VideoPlayerNew.class, new Intent().putExtra("video_player_video_type", 3).putExtra("newsVideoUrl", url));
        assertEquals(url, a.mCdn);
        assertTrue(String.valueOf(field(a.mVideoPlayerController, "mAdTagUrl")).contains("HABEROZET_PREROLL"));
        assertTrue(field(a.mVideoPlayerController, "mAdsLoader") != null);
    }

    @Test
    public void theOlderPlayerPlaysAPaidGoalWithoutPreroll() {
        String url = System.getProperty("ligtv.baseUrl") + "/video/goal/5101-1.m3u8";
        VideoPlayerNew a = start(VideoPlayerNew.class, new Intent().putExtra("video_player_video_type", 0).putExtra("calling_activity", 5)
                .putExtra("videoPlayerGoalCDN", url));
        assertEquals(url, shadowOf((android.widget.VideoView) a.findViewById(R.id.ligtvVideoPlayer)).getVideoPath());
    }

    /**
     * Stores a push token first, then opens the products screen with a one-product list. The
     * coupon flag is passed as CouponPurchase, and the coupon test expects the coupon prompt after
     * opening with it.
     */
    static ProductsActivity products(boolean coupon) {
        LegacyScreensTest.pushToken();
        List<Product> list = new ArrayList<>();
        Product p = new Product();
        p.ProductId = "ligtv.aylik";
        p.ProductTitle = "Aylık Paket";
        p.ProductType = "subs";
        list.add(p);
        // The list is passed as an ArrayList so it travels as a Serializable extra.
        return start(ProductsActivity.class, new Intent().putExtra("pList", new ArrayList<>(list)).putExtra("CouponPurchase", coupon));
    }

    /**
     * Looks only at fields declared on the object's exact class, not inherited ones, and turns
     * reflection failures into assertion errors.
     */
    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void enterCoupon(String code) {
        // Waits for the coupon prompt, then types into the first visible EditText of the dialog
        // and confirms.
        assertTrue(runUntil(() -> message().startsWith("Kuponunuzu")));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) LegacyScreensTest.find(d.getWindow().getDecorView(), v -> v instanceof EditText);
        input.setText(code);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
