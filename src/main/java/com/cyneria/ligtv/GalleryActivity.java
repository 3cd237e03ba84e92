/*
 * Shows a paged grid of galleries and opens a tapped one in GalleryDetailActivity. onCreate checks
 * the network, wires the grid's click and scroll listeners, sizes the square thumbnails from the
 * screen, then starts an AsyncTaskForGalleries for page 1. Each task fetches one page in the
 * background. Its onPostExecute either installs AdapterForGalleries on the first result or appends
 * later pages to the shared mGalleries list. The scroll listener starts the next page only when
 * the end of the grid is visible and mGalleriesLoading is false, and it stops after page
 * mPageCountLimit. Thumbnails are bound through Picasso, and the ImageFetcher's exit-early flag
 * follows onPause and onResume.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageResizer;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Gallery;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryActivity extends BaseFragmentActivity {

    /**
     * 1-based index of the last page requested; the scroll listener increments it before each
     * further fetch.
     */
    int mPageIndex = 1;
    /**
     * Highest page index fetched; once mPageIndex equals it, the next end-of-list scroll sets
     * mGalleriesFinished instead of fetching.
     */
    final static int mPageCountLimit = 20;

    // UI
    GridView mGridView;
    ProgressBar mProgressBar;

    // Async Task
    AsyncTaskForGalleries mAsyncTaskForGalleries;

    // ImageWorker
    ImageResizer mImageWorker;
    /**
     * Side length in pixels of each square thumbnail, computed once in onCreate by getImageSize
     * and used for both the grid column width and each item's image layout.
     */
    int mImageThumbSize;

    // Galleries
    List<Gallery> mGalleries;
    AdapterForGalleries mAdapter;
    /**
     * Set true in onPreExecute and false in onPostExecute, so the scroll listener cannot start a
     * second fetch while one is running.
     */
    boolean mGalleriesLoading;
    /**
     * Once true, no further pages are requested for the life of the activity.
     */
    boolean mGalleriesFinished = false;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // Without a network only a toast is shown and setContentView is never called, so every
        // view, the image worker and the task stay null; the lifecycle methods below null-check
        // for that reason.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            // Show no network error message
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            setContentView(R.layout.gallery);

            // GoogleAnalytics
            GoogleAnalyticsHelper.SendView(mContext, "/galeriler");

            // Action Bar
            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle(R.string.screen_title_galleries);
            mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_gallery);

            // UI
            mGridView = (GridView) findViewById(R.id.gvGallery);
            mGridView.setOnItemClickListener(onItemClickListenerForGalleries);
            mGridView.setOnScrollListener(onScrollListenerForGalleries);
            mProgressBar = (ProgressBar) findViewById(R.id.pbGallery);

            // Image Worker
            setImageWorkerParameters();
            // Column width and item size both come from getImageSize, so each thumbnail fills its
            // column exactly.
            mImageThumbSize = getImageSize();
            mGridView.setColumnWidth(mImageThumbSize);

            // Get and show galleries'
            mAsyncTaskForGalleries = new AsyncTaskForGalleries(mPageIndex);
            // Only the first page is started here; later pages are started from onScroll.
            mAsyncTaskForGalleries.execute();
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
            // Tells the fetcher to abandon pending work while the activity is not in the
            // foreground; onResume clears the flag again.
            mImageWorker.setExitTasksEarly(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running fetch is cancelled on destroy; AsyncTask then skips onPostExecute, so no
        // result reaches the grid of a destroyed activity.
        if (mAsyncTaskForGalleries != null && mAsyncTaskForGalleries.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskForGalleries.cancel(true);
        }
    }

    /**
     * Gets and shows galleries'
     */
    private class AsyncTaskForGalleries extends AsyncTask<Void, Void, List<Gallery>> {

        /**
         * Page requested by this task, fixed at construction so later increments of mPageIndex do
         * not change it.
         */
        int _pageIndex;

        public AsyncTaskForGalleries(int pageIndex) {
            this._pageIndex = pageIndex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mGalleriesLoading = true;
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs off the UI thread and asks for 16 galleries of the given page; it touches no views.
         */
        @Override
        protected List<Gallery> doInBackground(Void... params) {
            // Get galleries'
            return Gallery.GalleryData.GetGalleries(_pageIndex, 16);
        }

        @Override
        protected void onPostExecute(List<Gallery> result) {
            super.onPostExecute(result);

            mGalleriesLoading = false;

            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }

            // The first call installs the adapter even if result is null. In that case getCount
            // reports 0, onScroll never sees a non-empty list, and no further page is fetched.
            // Later non-null pages are appended in order, and a null later page is ignored.
            if (mGalleries == null) {
                mGalleries = result;
                mAdapter = new AdapterForGalleries();
                mGridView.setAdapter(mAdapter);
            } else if (mGalleries != null && result != null) {
                mGalleries.addAll(result);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private class AdapterForGalleries extends BaseAdapter {

        @Override
        public int getCount() {
            // Size of local data set
            return mGalleries == null ? 0 : mGalleries.size();
        }

        @Override
        public Object getItem(int position) {
            return mGalleries != null ? mGalleries.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The gallery's Id serves as the row id; -1 is returned only while there is no list.
            return mGalleries != null ? mGalleries.get(position).Id : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // New rows are inflated once and their child views cached in a ViewHolder tag.
            // Recycled rows reuse that holder, so the thumbnail size set here carries over.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.gallery_gridview_item, null);

                holder = new ViewHolder();
                holder.imgThumb = (ImageView) convertView.findViewById(R.id.imgGalleryGridThumb);
                holder.imgThumb.setLayoutParams(new FrameLayout.LayoutParams(mImageThumbSize, mImageThumbSize));
                holder.tvCaption = (TextView) convertView.findViewById(R.id.tvGalleryGridCaption);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Gets and binds gallery data to ui
            Gallery galleryItem = (Gallery) getItem(position);
            if (galleryItem != null) {

                // The caption is the description cut by Utils.StringHelper.Substring with a limit
                // of 50.
                holder.tvCaption.setText(Utils.StringHelper.Substring(galleryItem.Description, 50));

                // A blank ImageUrl starts no load; any pending load is cancelled and the recycled
                // ImageView is cleared.
                if (!Utils.StringHelper.IsNullOrWhiteSpace(galleryItem.ImageUrl)) {
                    Picasso.with(mContext)
                            .load(galleryItem.ImageUrl)
                            .into(holder.imgThumb);
                } else {
                    Picasso.with(mContext).cancelRequest(holder.imgThumb);
                    holder.imgThumb.setImageDrawable(null);
                }
            }

            return convertView;
        }
    }

    static class ViewHolder {
        ImageView imgThumb;
        TextView tvCaption;
    }

    // Set GridView and ImageWorker parameters
    private void setImageWorkerParameters() {
        // Get screen height and width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        int longest = height > width ? height : width;

        // Gets cache and creates cache
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("gallery_grid");
        // The memory cache gets a third of getMemoryClass scaled by 1024*1024; a class of 48 gives
        // 48 * 1048576 / 3 = 16777216 bytes.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3;

        // The fetcher is built with the screen's longer side, so a 480x800 screen passes 800.
        mImageWorker = new ImageFetcher(mContext, longest);
        mImageWorker.setLoadingImage(R.drawable.loading_image);
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
    }

    // Calculates Image width and height
    private int getImageSize() {

        int imageSize = 0;

        // Gets screen height and width
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int gridThumbSpace = getResources().getDimensionPixelSize(R.dimen.gallery_grid_thumb_space);
        int columnCountLessThanFourSpace, columnCountFourAboveSpace, fiveColumnSpace, sixColumnSpace;

        // Determines spaces on the base of sdk version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            columnCountLessThanFourSpace = 1;
            columnCountFourAboveSpace = 3;
            fiveColumnSpace = 4;
            sixColumnSpace = 5;
        } else {
            columnCountLessThanFourSpace = 3;
            columnCountFourAboveSpace = 5;
            fiveColumnSpace = 6;
            sixColumnSpace = 7;
        }

        // Determines screen orientation
        boolean isPortrait = screenHeight > screenWidth ? true : false;

        // Below GINGERBREAD only the screen width picks the column count: 2 up to 720 px, 4 up to
        // 1280 px, else 5.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            // Image width and height on the base of screen width below 2.3
            if (screenWidth <= 480) {
                imageSize = (screenWidth - (gridThumbSpace * columnCountLessThanFourSpace)) / 2;
            } else if (screenWidth > 480 && screenWidth <= 720) {
                imageSize = (screenWidth - (gridThumbSpace * columnCountLessThanFourSpace)) / 2;
            } else if (screenWidth > 720 && screenWidth <= 1280) {
                imageSize = (screenWidth - (gridThumbSpace * columnCountFourAboveSpace)) / 4;
            } else {
                imageSize = (screenWidth - (gridThumbSpace * fiveColumnSpace)) / 5;
            }

        } else {// Image width and height for Gingerbread and above devices
            // From GINGERBREAD on, size class and orientation pick the column count: large gives 3
            // portrait or 5 landscape, xlarge gives 4 or 6, and anything else gives 2 or 3.
            int screenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            switch (screenLayout) {
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    if (isPortrait) {
                        imageSize = (screenWidth - (gridThumbSpace * columnCountFourAboveSpace)) / 3;
                    } else {
                        imageSize = (screenWidth - (gridThumbSpace * fiveColumnSpace)) / 5;
                    }
                    break;

                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    if (isPortrait) {
                        imageSize = (screenWidth - (gridThumbSpace * columnCountFourAboveSpace)) / 4;
                    } else {
                        imageSize = (screenWidth - (gridThumbSpace * sixColumnSpace)) / 6;
                    }
                    break;

                default:
                    if (isPortrait) {
                        // For example, a 720 px wide portrait phone with a 10 px space on
                        // HONEYCOMB or later gets (720 - 10 * 1) / 2 = 355 px.
                        imageSize = (screenWidth - (gridThumbSpace * columnCountLessThanFourSpace)) / 2;
                    } else {
                        imageSize = (screenWidth - (gridThumbSpace * columnCountFourAboveSpace)) / 3;
                    }
                    break;
            }
        }

        return imageSize;
    }

    final AbsListView.OnScrollListener onScrollListenerForGalleries = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The end is reached when the last visible position reaches the item count; the
            // totalItemCount check keeps an empty grid from triggering loads.
            final boolean loadMore = (firstVisibleItem + visibleItemCount >= totalItemCount) && totalItemCount > 0;
            if (loadMore && !mGalleriesLoading && !mGalleriesFinished) {

                // Pages 1 through 20 can be fetched. At page 19 a scroll starts page 20, and the
                // next end-of-list scroll only marks the list finished.
                if (mPageCountLimit == mPageIndex) {
                    mGalleriesFinished = true;
                } else {
                    mPageIndex++;
                    // A new task is created for each page because an AsyncTask instance can be
                    // executed only once.
                    mAsyncTaskForGalleries = new AsyncTaskForGalleries(mPageIndex);
                    mAsyncTaskForGalleries.execute();
                }
            }
        }
    };

    final AdapterView.OnItemClickListener onItemClickListenerForGalleries = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the gallery through the adapter and passes only its Id, which
            // GalleryDetailActivity reads under the same galleryId key.
            Gallery galleryItem = (Gallery) parent.getItemAtPosition(position);

            Intent intent = new Intent(mContext, GalleryDetailActivity.class);
            intent.putExtra("galleryId", galleryItem.Id);
            startActivity(intent);
        }
    };
}
