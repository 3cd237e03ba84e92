/*
 * Shows a paged grid of image galleries or video galleries, chosen by the gallery type passed in
 * through newInstance. Each time the view is created it resets paging to page 1 and starts a
 * background task for the matching type. When the task finishes it either creates a new adapter or
 * appends to the existing list. The scroll listener then requests the next page whenever the grid
 * reaches its end, until the page limit is hit. Tapping a cell opens the matching detail activity
 * with the item's id. Both task types share the loading flag, the page counter and the progress
 * bar, so only one page request is in flight at a time.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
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
import com.cyneria.ligtv.models.VideoGallery;
import com.cyneria.ligtv.utils.Enums;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryFragment extends Fragment {
    GridView mGridView;
    int mImageThumbSize;

    ProgressBar mProgressBar;
    Enums.GalleryType mGalleryType;

    List<Gallery> mGalleries;
    AsyncTaskForGalleries mAsyncTaskForGalleries;
    AdapterForGalleries mAdapter;

    List<VideoGallery> mVideoGalleries;
    AsyncTaskForVideoGalleries mAsyncTaskForVideoGalleries;
    AdapterForVideoGalleries mVideoAdapter;

    boolean mGalleriesLoading;
    /**
     * Pages are 1-based; onCreateView resets this to 1 and onScroll advances it one page at a
     * time.
     */
    int mPageIndex = 1;
    boolean mGalleriesFinished = false;
    /**
     * The last page that is fetched: when the end is reached with mPageIndex already 20, paging
     * stops, so at most pages 1 to 20 (20 × 16 = 320 items) are loaded.
     */
    static final int mPageCountLimit = 20;

    ImageResizer mImageWorker;

    public GalleryFragment() {
    }

    /**
     * The fragment must be built here, because onCreateView reads "gallery_type" from the
     * arguments and would fail on a null arguments bundle.
     */
    public static GalleryFragment newInstance(Enums.GalleryType galleryType) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putInt("gallery_type", galleryType.getCode());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes and gets onCreate only
        // once, so the image worker is set up a single time while onCreateView still rebuilds the
        // grid.
        setRetainInstance(true);
        setHasOptionsMenu(false);

        setImageWorkerParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = null;

        //network check
        if (!Utils.NetworkHelper.isNetworkAvailable(getActivity())) {
            // With no network the method returns a null view, so the fragment shows nothing and no
            // load task is started.
            Toast.makeText(getActivity(), getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            // Inflate the gallery.xml
            rootView = inflater.inflate(R.layout.gallery, container, false);

            mGridView = (GridView) rootView.findViewById(R.id.gvGallery);
            mGridView.setOnItemClickListener(onItemClickListenerForGalleries);
            mGridView.setOnScrollListener(onScrollListenerForGalleries);
            mProgressBar = (ProgressBar) rootView.findViewById(R.id.pbGallery);

            // Calculate thumbnail size
            mImageThumbSize = getImageSize();

            Bundle arguments = getArguments();
            // Bundle.getInt returns 0 when the key is absent.
            int galleryType = arguments.getInt("gallery_type");

            mGalleryType = Enums.GalleryType.get(galleryType);

            // The grid column width matches the square thumbnail size, so each cell is exactly one
            // thumbnail wide.
            mGridView.setColumnWidth(mImageThumbSize);

            //execute async
            mPageIndex = 1;
            mGalleriesFinished = false;
            if (mGalleryType == Enums.GalleryType.ImageGallery) {
                // Clearing the list makes the next onPostExecute create and attach a fresh adapter
                // instead of appending to data from an earlier view.
                mGalleries = null;
                if (mAsyncTaskForGalleries != null) {
                    // A task left over from an earlier view is cancelled without interruption, so
                    // its onPostExecute is skipped and it cannot write into the new list.
                    mAsyncTaskForGalleries.cancel(false);
                }
                mAsyncTaskForGalleries = new AsyncTaskForGalleries(mPageIndex);
                mAsyncTaskForGalleries.execute();
            } else {
                mVideoGalleries = null;
                if (mAsyncTaskForVideoGalleries != null) {
                    mAsyncTaskForVideoGalleries.cancel(false);
                }
                mAsyncTaskForVideoGalleries = new AsyncTaskForVideoGalleries(mPageIndex);
                mAsyncTaskForVideoGalleries.execute();
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(true);
        }
    }

    // region AsyncTask for Galleries
    private class AsyncTaskForGalleries extends AsyncTask<Void, Void, List<Gallery>> {
        int _pageIndex;

        public AsyncTaskForGalleries(int pageIndex) {
            _pageIndex = pageIndex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the UI thread during execute(), before any later onScroll call, so repeated
            // scroll events cannot start a second request for the same page.
            mGalleriesLoading = true;

            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Gallery> doInBackground(Void... params) {
            // Each page holds 16 items; _pageIndex is the page number captured when the task was
            // created.
            return Gallery.GalleryData.GetGalleries(_pageIndex, 16);
        }

        @Override
        protected void onPostExecute(List<Gallery> result) {
            super.onPostExecute(result);
            mGalleriesLoading = false;

            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }

            // The first result after a reset becomes the list itself, even if it is null, in which
            // case the adapter reports 0 items. Later non-null results are appended and the
            // existing adapter is notified.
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

    final AdapterView.OnItemClickListener onItemClickListenerForGalleries = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked item is cast according to the current gallery type, which matches the
            // adapter set for that type.
            if (mGalleryType == Enums.GalleryType.ImageGallery) {
                final Gallery item = (Gallery) parent.getItemAtPosition(position);

                Intent intent = new Intent(getActivity(), GalleryDetailActivity.class);
                intent.putExtra("galleryId", item.Id);
                startActivity(intent);
            } else {
                final VideoGallery item = (VideoGallery) parent.getItemAtPosition(position);

                Intent intent = new Intent(getActivity(), VideoGalleryDetailActivity.class);
                intent.putExtra("galleryId", item.Id);
                startActivity(intent);
            }
        }
    };

    final AbsListView.OnScrollListener onScrollListenerForGalleries = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // True once the last visible position reaches the item count, e.g. first 8 + visible 8
            // >= total 16. The total > 0 check stops an empty grid (0 + 0 >= 0) from counting as
            // the end.
            final boolean isLastItem = firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 0;

            if (isLastItem && !mGalleriesLoading && !mGalleriesFinished) {
                //stop paging once the page limit is reached, otherwise load the next page
                if (mPageCountLimit == mPageIndex) {
                    mGalleriesFinished = true;
                } else {
                    mPageIndex++;

                    if (mGalleryType == Enums.GalleryType.ImageGallery) {
                        mAsyncTaskForGalleries = new AsyncTaskForGalleries(mPageIndex);
                        mAsyncTaskForGalleries.execute();
                    } else {
                        mAsyncTaskForVideoGalleries = new AsyncTaskForVideoGalleries(mPageIndex);
                        mAsyncTaskForVideoGalleries.execute();
                    }
                }
            }
        }
    };

    /**
     * Shared by both adapters because both inflate the same item layout with the same two child
     * views.
     */
    static class ViewHolder {
        ImageView imgThumb;
        TextView tvCaption;
    }

    private class AdapterForGalleries extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 until the first page arrives, so the grid shows no cells and the null
            // checks in getItem and getItemId are not reached.
            return mGalleries == null ? 0 : mGalleries.size();
        }

        @Override
        public Object getItem(int position) {
            return mGalleries != null ? mGalleries.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return mGalleries != null ? mGalleries.get(position).Id : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated and its holder stored in the tag only when there is no
            // recycled view. A recycled view reuses its holder without repeating the findViewById
            // lookups.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.gallery_gridview_item, null);
                holder = new ViewHolder();
                holder.imgThumb = (ImageView) convertView.findViewById(R.id.imgGalleryGridThumb);
                // The thumbnail is fixed to the square size from getImageSize, set once per
                // inflated cell.
                holder.imgThumb.setLayoutParams(new FrameLayout.LayoutParams(mImageThumbSize, mImageThumbSize));
                holder.tvCaption = (TextView) convertView.findViewById(R.id.tvGalleryGridCaption);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Gallery item = (Gallery) getItem(position);

            if (item != null) {
                // The description is passed to Substring with a length of 50 before being shown as
                // the caption.
                holder.tvCaption.setText(Utils.StringHelper.Substring(item.Description, 50));

                if (!Utils.StringHelper.IsNullOrWhiteSpace(item.ImageUrl)) {
                    // Picasso shows the loading drawable until the download completes and again if
                    // it fails. A null or whitespace-only URL loads the drawable directly instead.
                    Picasso.with(getActivity())
                            .load(item.ImageUrl)
                            .placeholder(R.drawable.loading_image)
                            .error(R.drawable.loading_image)
                            .into(holder.imgThumb);
                } else {
                    Picasso.with(getActivity())
                            .load(R.drawable.loading_image)
                            .into(holder.imgThumb);
                }
            }

            return convertView;
        }
    }
    // endregion

    //region AsyncTask for Video Galleries
    private class AsyncTaskForVideoGalleries extends AsyncTask<Void, Void, List<VideoGallery>> {
        int _pageIndex;

        public AsyncTaskForVideoGalleries(int pageIndex) {
            _pageIndex = pageIndex;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mGalleriesLoading = true;

            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<VideoGallery> doInBackground(Void... params) {
            // The same page size of 16 as the image gallery task.
            return VideoGallery.VideoGalleryData.GetVideoGalleries(_pageIndex, 16);
        }

        @Override
        protected void onPostExecute(List<VideoGallery> result) {
            super.onPostExecute(result);
            mGalleriesLoading = false;

            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }

            // Same first-result and append rule as the image task, applied to the video list and
            // its adapter.
            if (mVideoGalleries == null) {
                mVideoGalleries = result;
                mVideoAdapter = new AdapterForVideoGalleries();
                mGridView.setAdapter(mVideoAdapter);
            } else if (mVideoGalleries != null && result != null) {
                mVideoGalleries.addAll(result);
                mVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    private class AdapterForVideoGalleries extends BaseAdapter {

        @Override
        public int getCount() {
            // Mirrors the image adapter: 0 until the first video page arrives.
            return mVideoGalleries == null ? 0 : mVideoGalleries.size();
        }

        @Override
        public Object getItem(int position) {
            return mVideoGalleries != null ? mVideoGalleries.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return mVideoGalleries != null ? mVideoGalleries.get(position).Id : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.gallery_gridview_item, null);
                holder = new ViewHolder();
                holder.imgThumb = (ImageView) convertView.findViewById(R.id.imgGalleryGridThumb);
                holder.imgThumb.setLayoutParams(new FrameLayout.LayoutParams(mImageThumbSize, mImageThumbSize));
                holder.tvCaption = (TextView) convertView.findViewById(R.id.tvGalleryGridCaption);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final VideoGallery item = (VideoGallery) getItem(position);

            if (item != null) {
                holder.tvCaption.setText(Utils.StringHelper.Substring(item.Description, 50));

                // Video cells use the large thumbnail URL, falling back to the loading drawable
                // when that URL is blank.
                if (!Utils.StringHelper.IsNullOrWhiteSpace(item.ThumbnailLarge)) {
                    Picasso.with(getActivity())
                            .load(item.ThumbnailLarge)
                            .placeholder(R.drawable.loading_image)
                            .error(R.drawable.loading_image)
                            .into(holder.imgThumb);
                } else {
                    Picasso.with(getActivity())
                            .load(R.drawable.loading_image)
                            .into(holder.imgThumb);
                }
            }

            return convertView;
        }
    }
    //endregion

    //region Helpers
    private void setImageWorkerParameters() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // Sets the memory cache to a third of the app's memory class, converted from megabytes to
        // bytes. For example, a memory class of 96 gives 1024 × 1024 × 96 / 3 = 33,554,432 bytes.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        // The fetcher is sized by a dimension resource, and the cache cast below requires the host
        // activity to be an AppCompatActivity.
        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Returns a square thumbnail size in pixels that divides the screen width into columns with
     * gaps of "space" pixels between them.
     */
    private int getImageSize() {
        //calculates the itemsize to fit the screen for gallery
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        int result = 0;

        int space = getResources().getDimensionPixelSize(R.dimen.gallery_grid_thumb_space);

        // These counts set how many gaps are subtracted for the 2, 4, 5 and 6 column layouts. They
        // are lowered on HONEYCOMB and later.
        int fixedColumnTwoSpace = 3;
        int fixedColumnFourSpace = 5;
        int fixedColumnFiveSpace = 6;
        int fixedColumnSixSpace = 7;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            fixedColumnTwoSpace = 1;
            fixedColumnFourSpace = 3;
            fixedColumnFiveSpace = 4;
            fixedColumnSixSpace = 5;
        }

        boolean isPortrait = screenHeight > screenWidth;

        if (isPortrait) {
            // The default is 3 columns in portrait with 2 gaps, and 5 columns in landscape with 4
            // gaps. For example, at width 1080 with space 8 in portrait: (1080 − 16) / 3 = 354.
            result = (screenWidth - (2 * space)) / 3;
        } else {
            result = (screenWidth - (space * 4)) / 5;
        }

        // From GINGERBREAD on, only large and xlarge screens override the default. The width-based
        // branches below apply only to older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

            // On large screens the column counts stay at 3 and 5 but more gaps are subtracted. For
            // example, portrait at width 1080, space 8, on HONEYCOMB or later: (1080 − 3 × 8) / 3
            // = 352.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                if (isPortrait) {
                    result = (screenWidth - (fixedColumnFourSpace * space)) / 3;
                } else {
                    result = (screenWidth - (fixedColumnFiveSpace * space)) / 5;
                }
            }
            // On xlarge screens the grid uses 4 columns in portrait and 6 in landscape. For
            // example, portrait at width 1600, space 8, on HONEYCOMB or later: (1600 − 24) / 4 =
            // 394.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                if (isPortrait) {
                    result = (screenWidth - (fixedColumnFourSpace * space)) / 4;
                } else {
                    result = (screenWidth - (fixedColumnSixSpace * space)) / 6;
                }
            }
        } else if (screenWidth <= 480) {
            result = (screenWidth - (fixedColumnTwoSpace * space)) / 2;
        } else if (screenWidth > 480 && screenWidth <= 720) {
            result = (screenWidth - (fixedColumnTwoSpace * space)) / 2;
        } else if (screenWidth > 720 && screenWidth <= 1280) {
            result = (screenWidth - (fixedColumnFourSpace * space)) / 4;
        } else {
            result = (screenWidth - (fixedColumnFiveSpace * space)) / 5;
        }

        return result;
    }
    //endregion
}
