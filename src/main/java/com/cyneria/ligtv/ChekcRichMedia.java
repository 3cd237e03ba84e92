/*
 * Fetches a rich-media ad address in the background and, if it is reachable and usable, opens
 * RichMediaActivity with it. The object is built directly with the calling activity, then check()
 * starts the task and stop() cancels it while running. The background step picks a tablet or phone
 * ad slot, resolves the address through AdHelper and tests it with RestClient. onPostExecute then
 * discards null, blank or document.write responses before launching.
 */
package com.cyneria.ligtv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;

import com.cyneria.bll.RestClient;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.AppHelper;

public class ChekcRichMedia extends AppCompatActivity {

    AsyncPostRichMediaUrlTask mAsyncPostRichMediaUrlTask;
    private static final String TAG = "CHECK-RICH-MEDIA";
    ConnectivityManager mConnectivityManager;
    Boolean mRichMediaUrlExistence = false;
    WebView mWebView;
    /**
     * The default holds a document.write snippet, which onPostExecute treats the same as no ad.
     */
    String strUrl = "document.write('<!-- no ad -->')";
    /**
     * Static, so every new instance overwrites it with the latest activity's base context.
     */
    private static Context mContext;
    private Activity mActivity;
    boolean mIsTablet = false;

    public ChekcRichMedia(Activity activity,boolean isTablet){
        mActivity = activity;
        mIsTablet = isTablet;
        mContext = activity.getBaseContext();
    }

    public void check(){
        mAsyncPostRichMediaUrlTask = new AsyncPostRichMediaUrlTask();
        mAsyncPostRichMediaUrlTask.execute();
    }

    public void stop(){
        if (mAsyncPostRichMediaUrlTask != null) {
            if (mAsyncPostRichMediaUrlTask.getStatus() == AsyncTask.Status.RUNNING) {
                // cancel(false) lets the running request finish, but onPostExecute is then
                // skipped, so no activity is launched.
                mAsyncPostRichMediaUrlTask.cancel(false);
            }
        }
    }

    private class AsyncPostRichMediaUrlTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                if(mIsTablet){
                    strUrl = AdHelper.GetAdvertUrlResponse(mContext,"http://ad.reklamport.com/rpgetad.ashx?tt=ligtv_android_richmedia_tablet_450x580");
                }else{
                    strUrl = AdHelper.GetAdvertUrlResponse(mContext,"http://ad.reklamport.com/rpgetad.ashx?tt=ligtv_android_richmedia_phone_450x580");
                }
                mRichMediaUrlExistence = RestClient.checkUrlExists(mContext,strUrl);
                return mRichMediaUrlExistence;
            } catch (Exception ex) {
                Log.i(TAG, "RESPONSE-CODE : " + ex.getMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                if(strUrl == null){
                    strUrl = "";
                }
                // Responses containing document.write count as no ad and are blanked so the next
                // check skips them.
                if (strUrl.indexOf("document.write") > -1) {
                    strUrl="";
                }
                if(!AppHelper.IsNullOrWhiteSpace(strUrl)){
                    Intent intent = new Intent(mContext, RichMediaActivity.class);
                    intent.putExtra("RICH-MEDIA-URL",strUrl);
                    // Launched from the stored activity rather than from mContext, which is only a
                    // base context.
                    mActivity.startActivity(intent);
                }
            }
        }
    }

}
