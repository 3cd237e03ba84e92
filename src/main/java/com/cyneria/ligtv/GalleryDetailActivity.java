/*
 * Shows one gallery as a swipeable pager with an ad page after every five images. onCreate reads a
 * gallery id or rewrite id from the intent and, if either is present, starts AsyncTaskForGallery.
 * That task's onPostExecute installs FragmentStatePagerAdapterForGallery and jumps to the page for
 * the requested start image. The adapter and the page-change listener each derive the same
 * position-to-image mapping from AD_FREQUENCY, so changing one means changing the other. The index
 * and caption overlays are hidden by a Handler 15 seconds after the last scroll and toggled by a
 * tap on the pager.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageResizer;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Gallery;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class GalleryDetailActivity extends AppCompatActivity {

    Context mContext;
    int mStartPosition = 0;
    /**
     * -1 means no id was passed; the fetch uses the id only when it is above 0 and otherwise falls
     * back to mGalleryRewriteId.
     */
    int mGalleryId = -1;
    String mGalleryRewriteId;

    // UI
    ProgressBar mProgressBar;
    ViewPager mViewPager;
    TextView mTextViewPageIndex;
    TextView mTextViewCaption;

    // Image worker
    ImageResizer mImageWorker;

    // Async Task
    AsyncTaskForGallery mAsyncTaskForGallery;

    // Gallery Item
    Gallery mGalleryItem;

    // Ad
    private final static int AD_FREQUENCY = 6;
    private final static int AD_INDEX = 4;
    private static int AD_COUNT;

    /**
     * Delay before the overlays hide; each page scroll restarts it.
     */
    private final static int IMAGE_LAYERS_TIMEOUT = 15000; // 15 seconds
    /**
     * Created on the UI thread, so the posted runnable runs there and may change views.
     */
    final Handler handlerForImageIndex = new Handler();
    final Runnable runnableForImageIndex = new Runnable() {
        @Override
        public void run() {
            hideImageLayers();
        }
    };

    FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // Assign context
        mContext = this;

        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            // Show no network error message
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            // Set new content view
            setContentView(R.layout.gallery_detail);

            // UI
            mFrameLayout = (FrameLayout) findViewById(R.id.flGalleryDetail);
            mViewPager = (ViewPager) findViewById(R.id.vpGalleryDetail);
            mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.viewPager_pageMargin));
            mViewPager.setOnPageChangeListener(onPageChangeListenerForGallery);

            mProgressBar = (ProgressBar) findViewById(R.id.pbGalleryDetail);
            mTextViewPageIndex = (TextView) findViewById(R.id.tvGalleryDetailImageIndex);
            mTextViewCaption = (TextView) findViewById(R.id.tvGalleryDetailItemCaption);
            mViewPager.setOnTouchListener(onTouchListenerForViewPager);

            // Gets gallery id value from intent
            Intent intent = getIntent();
            // The key matches the one GalleryActivity puts. start_position is a 0-based image
            // index and defaults to the first image.
            mGalleryId = intent.getIntExtra("galleryId", -1);
            mGalleryRewriteId = intent.getStringExtra("gallerRewriteId");

            // Checks gallery id and rewrite id
            if (mGalleryId != -1 || !Utils.StringHelper.IsNullOrWhiteSpace(mGalleryRewriteId)) {
                // Set gallery item
                mStartPosition = intent.getIntExtra("start_position", 0);

                // Set imageworker parameters
                setImageWorkerParameters(mGalleryId);

                // Get and show detail item
                mAsyncTaskForGallery = new AsyncTaskForGallery();
                mAsyncTaskForGallery.execute();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending fetch is cancelled so its onPostExecute does not touch the views of a
        // destroyed activity.
        if (mAsyncTaskForGallery != null && mAsyncTaskForGallery.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskForGallery.cancel(true);
        }
    }

    // ImageWorker parameters
    private void setImageWorkerParameters(int galleryId) {
        // Get screen height and width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        int longest = height > width ? height : width;

        // Built, like the grid's fetcher, with the screen's longer side; images here appear
        // without fade-in.
        mImageWorker = new ImageFetcher(mContext, longest);
        mImageWorker.setImageFadeIn(false);
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, "gallery_detail"));
    }

    /**
     * Hides image index and caption layers
     */
    private void hideImageLayers() {
        mTextViewPageIndex.setVisibility(View.INVISIBLE);
        mTextViewCaption.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles both overlays together, keyed only on the index view's current visibility.
     */
    private void showHideImageLayers() {
        if (mTextViewPageIndex.getVisibility() == View.INVISIBLE) {

            mTextViewPageIndex.setVisibility(View.VISIBLE);
            mTextViewCaption.setVisibility(View.VISIBLE);
        } else {
            mTextViewPageIndex.setVisibility(View.INVISIBLE);
            mTextViewCaption.setVisibility(View.INVISIBLE);
        }
    }

    // Getter
    public ImageWorker getImageWorker() {
        // Null until setImageWorkerParameters runs, which happens only when a network and an id
        // are present.
        return mImageWorker;
    }

    /**
     * Asynchronously fetches Gallery's data and sets adapter
     */
    private class AsyncTaskForGallery extends AsyncTask<Void, Void, Gallery> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Gallery doInBackground(Void... params) {
            // Fetches gallery data
            if (mGalleryId > 0) {
                // A positive id takes priority; an id of 0 or below falls through to the rewrite
                // id.
                return Gallery.GalleryData.GetGalleryById(mGalleryId);
            } else if (!Utils.StringHelper.IsNullOrWhiteSpace(mGalleryRewriteId)) {
                return Gallery.GalleryData.GetGalleryByRewriteId(mGalleryRewriteId);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Gallery result) {
            super.onPostExecute(result);
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }

            mGalleryItem = result;
            // A null result leaves the pager without an adapter. Otherwise the image start index
            // is shifted by one per five, e.g. image 7 becomes page 7 + 7 / 5 = 8.
            if (mGalleryItem != null) {
                // GoogleAnalytics
                GoogleAnalyticsHelper.SendView(mContext, "/galeriler/" + mGalleryItem.RewriteId);

                // Sets viewPager adapter
                mViewPager.setAdapter(new FragmentStatePagerAdapterForGallery(getSupportFragmentManager(), mGalleryItem));

                // Calculates start position for viewpager wrt. ad count
                int startPosition = mStartPosition + (mStartPosition / (AD_FREQUENCY - 1));
                // Sets currentItem
                mViewPager.setCurrentItem(startPosition);

                // Sets image index and caption
                mTextViewPageIndex.setText(String.valueOf(mStartPosition + 1) + " / " + mGalleryItem.Images.size());
                // The overlay text is written here directly from mStartPosition rather than
                // through the page-change listener.
                mTextViewCaption.setText(mGalleryItem.Images.get(mStartPosition).Description);

                // Sets image with layers visibility handler
                handlerForImageIndex.removeCallbacks(runnableForImageIndex);
                // Starts the 15-second hide timer for the first page; removing first keeps only
                // one hide pending.
                handlerForImageIndex.postDelayed(runnableForImageIndex, IMAGE_LAYERS_TIMEOUT);
            }
        }
    }

    final ViewPager.OnPageChangeListener onPageChangeListenerForGallery = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Ad pages are recognised by this value being a nonzero multiple of 5, which matches
            // the adapter's rule (position + 1) % 6 == 0. Position 5 gives 5 (ad), position 11
            // gives 11 - 1 = 10 (ad), and position 6 gives 6 - 1 + 1 = 6 (image).
            int adIndex = (position - (position / AD_FREQUENCY));
            if (position % AD_FREQUENCY == 0) {
                adIndex++;
            }

            if (adIndex != 0 && adIndex % (AD_FREQUENCY - 1) == 0) {
                // Ad pages show R in place of an image number and hide and clear the caption.
                mTextViewPageIndex.setText("R / " + mGalleryItem.Images.size());
                mTextViewCaption.setVisibility(View.INVISIBLE);
                mTextViewCaption.setText("");
            } else {
                // The ads before this position number position / 6, so position 7 shows image
                // index 6, labelled 7 + 1 - 1 = 7 of the total.
                int adCount = (position / AD_FREQUENCY);
                mTextViewPageIndex.setText((position + 1) - adCount + " / " + mGalleryItem.Images.size());
                mTextViewCaption.setText(mGalleryItem.Images.get(position - adCount).Description);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any scroll shows both overlays and restarts the hide timer, so they stay up while
            // the user swipes.
            mTextViewPageIndex.setVisibility(View.VISIBLE);
            mTextViewCaption.setVisibility(View.VISIBLE);

            // Sets image index with layers visibility handler
            handlerForImageIndex.removeCallbacks(runnableForImageIndex);
            handlerForImageIndex.postDelayed(runnableForImageIndex, IMAGE_LAYERS_TIMEOUT);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    // View page touch listener
    final View.OnTouchListener onTouchListenerForViewPager = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap cancels the pending hide before toggling, so visible overlays stay until
                // the next tap or scroll.
                handlerForImageIndex.removeCallbacks(runnableForImageIndex);
                showHideImageLayers();
            }
            // Returning false leaves the event to the pager, so swipes still change pages.
            return false;
        }
    };

    /**
     * Fragment Pager adapter class for gallery item in viewpager
     */
    private class FragmentStatePagerAdapterForGallery extends FragmentStatePagerAdapter {
        private final Gallery _galleryItem;

        public FragmentStatePagerAdapterForGallery(FragmentManager fm, Gallery galleryItem) {
            super(fm);
            this._galleryItem = galleryItem;
        }

        @Override
        public int getCount() {
            // Images plus one ad per full five: 12 images give 12 + 12 / 5 = 14 pages, with ads at
            // positions 5 and 11.
            return _galleryItem.Images.size() + (_galleryItem.Images.size() / (AD_FREQUENCY - 1));
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            int index = position + 1;
            // Every sixth page, at positions 5, 11, 17 and so on, is an ad.
            if (index != 0 && index % AD_FREQUENCY == 0) {
                AD_COUNT++;
                fragment = new AdFragment();
            } else {
                // Subtracts the ads before this position, so position 7 maps to image 7 - 7 / 6 =
                // 6.
                int imageIndex = position - (position / AD_FREQUENCY);
                fragment = GalleryImageFragment.NewInstance(_galleryItem.Images.get(imageIndex));
            }

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Each ad page builds its own ad view and requests an ad when its view is created, with the
     * custom targeting key set in onCreateView.
     */
    public static class AdFragment extends Fragment {
        WebView mWebView;
        PublisherAdView mPublisherAdView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.ad_item_galley_dfp, container, false);
            mPublisherAdView = (PublisherAdView) v.findViewById(R.id.publisherAdView);

            PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity()).addCustomTargeting("kategori", "foto_galeri_detay").build();
            mPublisherAdView.loadAd(adRequest);

            return v;
        }

        @Override
        public void onDestroyView() {
            // Destroys the ad view before the fragment's view goes away and drops the reference,
            // so a later onCreateView builds a fresh one.
            if (mPublisherAdView != null) {
                mPublisherAdView.destroy();
                mPublisherAdView = null;
            }
            super.onDestroyView();
        }
    }
}
