/*
 * Shows one gallery's images as a grid of square thumbnails for a match, and opens a detail screen
 * when a thumbnail is tapped. newInstance packs the ids and the match or fixture into the
 * arguments bundle, and onViewCreated reads them back. When the gallery id is positive, a
 * background task loads the gallery and, on the main thread, stores its image list in
 * mGalleryImages and attaches the adapter. The adapter reads that shared list on every call and
 * loads each cell with Picasso at the square size getImageSize computed when the view was created.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageResizer;
import com.cyneria.bitmap.Utils;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Gallery;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.utils.Enums;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MatchGalleryFragment extends Fragment {

    /********** ASYNC TASK **********/
    private class AsyncTaskForGallery extends AsyncTask<Void, Void, Gallery> {
        long _galleryId;

        public AsyncTaskForGallery(long galleryId){
            _galleryId = galleryId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar != null)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Gallery doInBackground(Void... params) {
            // The stored long id is narrowed to int for the lookup.
            return Gallery.GalleryData.GetGalleryById((int)_galleryId);
        }

        @Override
        protected void onPostExecute(Gallery result) {
            super.onPostExecute(result);

            if (mProgressBar != null)
                mProgressBar.setVisibility(View.GONE);

            mGallery = result;

            // A null gallery shows the empty message. A gallery whose Images is null attaches no
            // adapter, so the grid stays blank.
            if (mGallery == null) mTextEmptyMessage.setVisibility(View.VISIBLE);
            else {
                mGalleryImages = mGallery.Images;

                if (mGalleryImages != null) {
                    // The adapter keeps no copy of the images and reads mGalleryImages directly,
                    // so the list must be assigned before the adapter is set.
                    mAdapter = new AdapterForGalleries();
                    mGridView.setAdapter(mAdapter);
                }
            }
        }
    }

    /********** VIEWS **********/
    ProgressBar mProgressBar;
    GridView mGridView;

    /********** VALUES **********/
    int mSportId;
    long mMatchId;
    Match mMatch;
    Fixture mFixture;
    Enums.MatchStatus mMatchStatus;
    long mGalleryId;
    Gallery mGallery;

    /********** DATA SOURCE **********/
    List<Gallery.GalleryImage> mGalleryImages;
    /********** ADAPTER **********/
    AdapterForGalleries mAdapter;

    ImageResizer mImageWorker;
    int mImageThumbSize;
    TextView mTextEmptyMessage;

    public MatchGalleryFragment(){}

    /**
     * The bundle keys written here must match the ones onViewCreated reads. The match is stored
     * under "matchMatchItem" and the fixture under "fixtureItem".
     */
    public static MatchGalleryFragment newInstance(int sportId, long matchId, Fixture fixture, Match match, long galleryId){
        MatchGalleryFragment fragment = new MatchGalleryFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putLong("matchId", matchId);
        args.putSerializable("matchMatchItem", match);
        args.putSerializable("fixtureItem", fixture);
        args.putLong("galleryId", galleryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the fields across configuration changes, while the views
        // are looked up again in onCreateView.
        setRetainInstance(true);
        setHasOptionsMenu(false);

        // This runs in onCreate because it needs getActivity() and the resources, which are
        // available once the fragment is attached.
        setImageWorkerParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_gallery_fragment, container, false);

        mGridView = (GridView)view.findViewById(R.id.gvMatchGallery);
        mGridView.setOnItemClickListener(onItemClickListenerForGallery);

        mProgressBar = (ProgressBar)view.findViewById(R.id.pbMatchGallery);

        mTextEmptyMessage = (TextView)view.findViewById(R.id.tvMatchGalleryEmptyMessage);

        // The size is computed before any cell exists, because getView sizes every thumbnail from
        // mImageThumbSize.
        mImageThumbSize = getImageSize();
        mGridView.setColumnWidth(mImageThumbSize);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing sport id falls back to the football code.
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mMatchId = getArguments().getLong("matchId", 0);
        mMatch = (Match)getArguments().getSerializable("matchMatchItem");
        mFixture = (Fixture)getArguments().getSerializable("fixtureItem");
        mGalleryId = getArguments().getLong("galleryId", 0);

        // The status comes from the match when one was passed and otherwise from the fixture, so
        // at least one of them must be non-null here.
        if (mMatch != null) mMatchStatus = mMatch.MatchStatus_2;
        else mMatchStatus = mFixture.MatchStatus_2;

        // A gallery id of 0, which is also the default when the key is absent, skips loading and
        // shows the empty message straight away.
        if (mGalleryId > 0) {
            AsyncTaskForGallery task = new AsyncTaskForGallery(mGalleryId);
            task.execute();
        }
        else mTextEmptyMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming lets the image worker finish its tasks again after onPause told it to stop
        // early.
        if (mImageWorker != null) mImageWorker.setExitTasksEarly(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mImageWorker != null) mImageWorker.setExitTasksEarly(true);
    }

    /**
     * Passes the gallery id and the tapped grid position, so the detail screen can open at the
     * same image.
     */
    final AdapterView.OnItemClickListener onItemClickListenerForGallery = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), GalleryDetailActivity.class);
            intent.putExtra("galleryId", (int)mGalleryId);
            intent.putExtra("start_position", position);
            startActivity(intent);
        }
    };

    private class AdapterForGalleries extends BaseAdapter {
        @Override
        public int getCount() {
            // With no list loaded, a count of 0 keeps the grid from calling getItem.
            return mGalleryImages == null ? 0 : mGalleryImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mGalleryImages != null ? mGalleryImages.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Returns -1 as the id when no list is loaded.
            return mGalleryImages != null ? mGalleryImages.get(position).Id : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Cells are inflated once and then reused. The ViewHolder is stored in the view's tag
            // so that recycled cells skip findViewById.
            if (convertView == null){
                convertView = View.inflate(getActivity(), R.layout.gallery_gridview_item, null);

                viewHolder = new ViewHolder();

                viewHolder.imgThumb = (ImageView)convertView.findViewById(R.id.imgGalleryGridThumb);
                // Each thumbnail is forced to a square of mImageThumbSize, matching the grid's
                // column width.
                viewHolder.imgThumb.setLayoutParams(new FrameLayout.LayoutParams(mImageThumbSize, mImageThumbSize));

                viewHolder.tvCaption = (TextView)convertView.findViewById(R.id.tvGalleryGridCaption);

                convertView.setTag(viewHolder);
            }
            else viewHolder = (ViewHolder)convertView.getTag();

            Gallery.GalleryImage item = (Gallery.GalleryImage) getItem(position);

            if (item != null){
                // The caption is hidden on every cell, including recycled ones.
                viewHolder.tvCaption.setVisibility(View.GONE);

                if (!StringHelper.IsNullOrWhiteSpace(item.Url))
                    Picasso.with(getActivity()).load(item.Url).into(viewHolder.imgThumb);
                else {
                    // On a recycled cell, cancelling any pending Picasso request stops an earlier
                    // image from arriving after the drawable is cleared.
                    Picasso.with(getActivity()).cancelRequest(viewHolder.imgThumb);
                    viewHolder.imgThumb.setImageDrawable(null);
                }
            }

            return (convertView);
        }
    }

    static class ViewHolder {
        ImageView imgThumb;
        TextView tvCaption;
    }

    private void setImageWorkerParameters(){
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // The memory cache gets a third of the app's memory class, converted from megabytes to
        // bytes. For example, a memory class of 96 gives 1024*1024*96/3 = 33,554,432 bytes.
        cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        // The fetcher is sized from the team logo dimension and uses the cache named
        // "team_logo_fixture".
        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity)getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Picks a square thumbnail side in pixels by dividing the screen width, less some gaps, by a
     * column count chosen from orientation and screen size class.
     */
    private int getImageSize(){
        int availableHeight = getResources().getDisplayMetrics().heightPixels;
        int availableWidth = getResources().getDisplayMetrics().widthPixels;
        int thumbSpace = getResources().getDimensionPixelSize(R.dimen.gallery_grid_thumb_space);

        // These are gap multipliers, not column counts. Each is smaller on Honeycomb and later.
        int portraitPhone = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 1 : 3;
        int portraitTablet = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 3 : 5;
        int landscapePhone = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 4 : 6;
        int landscapeTablet = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 5 : 7;

        // The screen counts as portrait only when its height is strictly greater than its width,
        // so a square screen takes the landscape branch.
        boolean portraitMode = availableHeight > availableWidth;

        // The base layout uses two columns in portrait and three in landscape. For example, on
        // Honeycomb or later with a thumb space of 8, a 1080-wide portrait screen gives
        // (1080-8*1)/2 = 536 and a 1920-wide landscape screen gives (1920-8*3)/3 = 632.
        int imageSize = portraitMode ? (availableWidth - (thumbSpace * portraitPhone)) / 2 : (availableWidth - (thumbSpace * portraitTablet)) / 3;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Large screens use three columns in portrait and five in landscape. Only one of the
            // two size checks can match, so the extra-large one never overrides a large result.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                imageSize = portraitMode ? (availableWidth - (thumbSpace * portraitTablet)) / 3 : (availableWidth - (thumbSpace * landscapePhone)) / 5;
            }

            // Extra-large screens use four columns in portrait and six in landscape.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                imageSize = portraitMode ? (availableWidth - (thumbSpace * portraitTablet)) / 4 : (availableWidth - (thumbSpace * landscapeTablet)) / 6;
            }
        }
        else {
            // Before Gingerbread the width alone chooses the layout: two columns up to 720 pixels,
            // four up to 1280, and five above that.
            imageSize =
                    availableWidth <= 480 ? (availableWidth - (thumbSpace * portraitPhone)) / 2 :
                            availableWidth > 480 && availableWidth <= 720 ? (availableWidth - (thumbSpace * portraitPhone)) / 2 :
                                    availableWidth > 720 && availableWidth <= 1280 ? (availableWidth - (thumbSpace * portraitTablet)) / 4 :
                                            (availableWidth - (thumbSpace * landscapePhone)) / 5;
        }

        return imageSize;
    }
}
