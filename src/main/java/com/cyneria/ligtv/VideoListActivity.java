/*
 * Loads one video gallery named by intent extras and lists its videos, each row with a caption and
 * a thumbnail. Tapping a row opens a player with the whole list and the tapped position. onCreate
 * checks the network, wires up the list and the progress bar, reads the gallery id and rewrite id,
 * and starts AsyncTaskForGallery only if one of them is present. The task fills mVideos on its
 * first result and appends to it on any later one, and the adapter and the click listener both
 * read that shared list. The image worker's exit flag follows onPause and onResume, and a running
 * task is cancelled in onDestroy.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageResizer;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.VideoGallery;
import com.cyneria.ligtv.models.VideoList;
import com.cyneria.ligtv.utils.Enums;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseFragmentActivity {
    AsyncTaskForGallery mAsyncTaskForGallery;
    AdapterForGallery mAdapter;


    ListView mListView;
    int mGalleryId;
    String mGalleryRewriteId;
    /**
     * Null until the first result arrives. The adapter treats null as empty, and the click
     * listener hands this same list to the player.
     */
    List<VideoGallery.VideoGalleryItem> mVideos;
    ProgressBar mProgressBar;
    /**
     * True from the task's onPreExecute until its onPostExecute.
     */
    boolean mGalleriesLoading;
    boolean mGalleriesFinished = false;

    int mImageThumbSize;
    ImageResizer mImageWorker;
    GridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //  ---------------------------- Check network ----------------------------------
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            // ---------------------------- Set screen layout ----------------------------------
            setContentView(R.layout.video_gallery_detail);


            // ---------------------------- Set actionbar icon ------------------------------
            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle("Video Liste");
            mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_video_league);

            //--------------------------List of videos----------------------------------------
            mListView = (ListView) findViewById(R.id.lvVideoList);
            mListView.setOnItemClickListener(onItemClickListenerForGalleries);

            mProgressBar = (ProgressBar) findViewById(R.id.pbGallery);


            // ---------------------------- Read gallery id and rewrite id from intent ----------------------------------
            Intent intent = getIntent();
            // -1 marks a missing id. Either a present id or a non-blank rewrite id on its own is
            // enough to start loading.
            mGalleryId = intent.getIntExtra("galleryId", -1);
            mGalleryRewriteId = intent.getStringExtra("gallerRewriteId");
            if (mGalleryId != -1 || !Utils.StringHelper.IsNullOrWhiteSpace(mGalleryRewriteId) ) {
                setImageWorkerParameters();
                mAsyncTaskForGallery = new AsyncTaskForGallery(mGalleryId);
                mAsyncTaskForGallery.execute();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when no task was started, so the check is required.
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mImageWorker != null) {
            // While paused the worker is told to exit its tasks early; onResume clears that flag.
            mImageWorker.setExitTasksEarly(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels with interruption only when the task is pending or running. A cancelled
        // AsyncTask calls onCancelled instead of onPostExecute, so the views of a destroyed
        // activity are not touched.
        if (mAsyncTaskForGallery != null && mAsyncTaskForGallery.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskForGallery.cancel(true);
        }
    }

    private void setImageWorkerParameters() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // The larger screen side is used, so a 1080 by 1920 display gives 1920.
        int imageThumbSize = (height > width ? height : width);
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("gallery_grid");
        // The multiplication runs before the division; a memory class of 64 gives 1024*1024*64/3 =
        // 22,369,621 bytes.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3; // Let's use 1/3 of the available memory

        //------------------------------ ImageResizer-----------------------------------------------
        mImageWorker = new ImageFetcher(mContext, imageThumbSize);
        mImageWorker.setLoadingImage(R.drawable.loading_image);
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
    }

    private class AsyncTaskForGallery extends AsyncTask<Void, Void, VideoList> {
        int _galleryId;

        public AsyncTaskForGallery(int galleryId) {
            _galleryId = galleryId;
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
        protected VideoList doInBackground(Void... voids) {
            VideoList gallery = null;
            // Both branches fetch by mGalleryRewriteId. If the id is not positive and the rewrite
            // id is blank, nothing is fetched and null is returned.
            if (mGalleryId > 0) {
                gallery = VideoList.VideoListData.GetGalleryByRewriteId(mGalleryRewriteId);
            } else if (!Utils.StringHelper.IsNullOrWhiteSpace(mGalleryRewriteId)) {
                gallery = VideoList.VideoListData.GetGalleryByRewriteId(mGalleryRewriteId);
            }
            return gallery;
        }

        @Override
        protected void onPostExecute(VideoList result) {
            super.onPostExecute(result);

            mGalleriesLoading = false;

            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }

            // A null result shows a long toast and leaves any videos already loaded unchanged.
            if (result == null) {
                Toast.makeText(mContext, "Galeri bulunamadı.", Toast.LENGTH_LONG).show();
            } else {
                // The first result becomes the backing list and the adapter is created once. Later
                // results are appended to the same list and the adapter is notified, so mAdapter
                // is set whenever mVideos is.
                if (mVideos == null) {
                    mVideos = result.VideoGalleryItems;

                    mAdapter = new AdapterForGallery();
                    mListView.setAdapter(mAdapter);

                } else if (mVideos != null && result != null) {
                    // ---------------------- Add data to images list -----------------------------
                    mVideos.addAll(result.VideoGalleryItems);

                    // ---------------------- Notify listview to add new items ------------------------
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    final AdapterView.OnItemClickListener onItemClickListenerForGalleries = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // The list is cast to ArrayList to pass it as an extra, so mVideos must be an
            // ArrayList at runtime. startIndex is the tapped row, and the video type and calling
            // screen go as their enum codes.
            Intent intent = new Intent(mContext, VideoPlayerExo.class);
            intent.putExtra("video_player_video_type", Enums.VideoType.Gallery.getCode());
            intent.putExtra("playList", (ArrayList<VideoGallery.VideoGalleryItem>) mVideos);
            intent.putExtra("startIndex", position);
            intent.putExtra("calling_activity", Enums.CallingActivity.VideoListActivity.getCode());
            startActivity(intent);
        }
    };

    static class ViewHolder {
        ImageView imgThumb, imgPlayVideo;
        TextView tvCaption;
    }
    private class AdapterForGallery extends BaseAdapter {

        @Override
        public int getCount() {
            // Null-safe before the first result: the count is 0, getItem returns null and
            // getItemId returns -1.
            return (mVideos == null) ? 0 : mVideos.size();
        }

        @Override
        public Object getItem(int i) {
            return (mVideos != null) ? mVideos.get(i) : null;
        }

        @Override
        public long getItemId(int i) {
            // Row ids are each video's own Id.
            return (mVideos != null) ? mVideos.get(i).Id : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates only when no recycled view is offered; the holder caches the thumbnail and
            // caption views for reuse.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.video_gallery_list_item, null);

                holder = new ViewHolder();
                holder.imgThumb = (ImageView) convertView.findViewById(R.id.imgGalleryThumb);
                holder.tvCaption = (TextView) convertView.findViewById(R.id.tvGalleryCaption);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            VideoGallery.VideoGalleryItem video = (VideoGallery.VideoGalleryItem) getItem(position);

            // A null item leaves the recycled row showing its previous caption and image.
            if (video != null) {
                holder.tvCaption.setText(video.ItemDescription);

                if (!Utils.StringHelper.IsNullOrWhiteSpace(video.ItemThumbnail)) {

                    Picasso.with(mContext).load(video.ItemThumbnail)
                            .into(holder.imgThumb);
                } else {
                    // Cancelling the pending load and clearing the image stops a recycled row from
                    // showing, or later receiving, another video's thumbnail.
                    Picasso.with(mContext).cancelRequest(holder.imgThumb);
                    holder.imgThumb.setImageDrawable(null);
                }
            }

            return convertView;
        }
    }

}
