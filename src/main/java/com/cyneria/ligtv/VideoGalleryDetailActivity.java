/*
 * Loads one video gallery, chosen by a numeric id or a rewrite id from the launching intent, and
 * lists its videos with thumbnails and captions. Without a network connection only a toast appears
 * and no layout is set. The background task keeps the first result as mVideos and appends any
 * later result to it. A tap passes the whole list and the tapped position to VideoPlayerExo.
 * mImageWorker is built only when a load starts, and it is told to stop work early while paused
 * and to resume on return.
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
import com.cyneria.ligtv.models.VideoHighlightHelper;
import com.cyneria.ligtv.utils.Enums;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoGalleryDetailActivity extends BaseFragmentActivity {
	ListView mListView;
	GridView mGridView;
	ProgressBar mProgressBar;
	ImageResizer mImageWorker;
	AsyncTaskForGallery mAsyncTaskForGallery;
	AdapterForGallery mAdapter;

	int mGalleryId;
	String mGalleryRewriteId;
	List<VideoGallery.VideoGalleryItem> mVideos;
	boolean mGalleriesLoading;
	boolean mGalleriesFinished = false;
	int mImageThumbSize;

	final int VIDEO_GALLERY_REQUEST = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
			Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
		} else {
			setContentView(R.layout.video_gallery_detail);

			mActionBar.setDisplayShowTitleEnabled(true);
			mActionBar.setTitle("Video Galeri");
			mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_video_league);

			mListView = (ListView) findViewById(R.id.lvVideoList);
			mListView.setOnItemClickListener(onItemClickListenerForGalleries);

			mProgressBar = (ProgressBar) findViewById(R.id.pbGallery);

			Intent i = getIntent();
			// -1 marks a missing numeric id.
			mGalleryId = i.getIntExtra("galleryId", -1);
			mGalleryRewriteId = i.getStringExtra("gallerRewriteId");

			// Either identifier is enough to start a load. With neither, the list stays empty and
			// no progress bar appears.
			if (mGalleryId != -1 || !Utils.StringHelper.IsNullOrWhiteSpace(mGalleryRewriteId)) {
				setImageWorkerParameters();
				mAsyncTaskForGallery = new AsyncTaskForGallery(mGalleryId);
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
			// Pending image work is told to exit early while the activity is not visible, and
			// onResume clears the flag. Both calls are skipped when no load was started.
			mImageWorker.setExitTasksEarly(true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancelling a running load keeps onPostExecute from touching the list or showing a toast
		// after destroy.
		if (mAsyncTaskForGallery != null && mAsyncTaskForGallery.getStatus() != AsyncTask.Status.FINISHED) {
			mAsyncTaskForGallery.cancel(true);
		}
	}

	private void setImageWorkerParameters() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		// The larger display side bounds the fetched image size, so the same limit holds in either
		// orientation.
		int maxSize = height > width ? height : width;

		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("gallery_grid");
		// Gives a third of the memory class in bytes, taking that class as megabytes: a class of
		// 48 gives 1024*1024*48/3 = 16,777,216. Multiplying before dividing means the integer
		// division only rounds the final result.
		cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3;

		mImageWorker = new ImageFetcher(mContext, maxSize);
		mImageWorker.setLoadingImage(R.drawable.loading_image);
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
	}

	/**
	 * Computes a thumbnail edge in pixels. It subtracts the gaps between columns from the screen
	 * width and divides by a column count picked from the orientation and the screen size class.
	 */
	private int getImageSize() {
		int screenHeight = getResources().getDisplayMetrics().heightPixels;
		int screenWidth = getResources().getDisplayMetrics().widthPixels;

		int thumbSpace = getResources().getDimensionPixelSize(R.dimen.gallery_grid_thumb_space);

		int columnSpaceForPortrait = 3;
		int columnSpaceForLandScape = 5;
		int columnSpaceForExtraLandScape = 6;
		int columnSpaceForTablet = 7;
		// From Honeycomb on, fewer gap widths are subtracted for the same column count.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			columnSpaceForPortrait = 1;
			columnSpaceForLandScape = 3;
			columnSpaceForExtraLandScape = 4;
			columnSpaceForTablet = 5;
		}

		int imageSize;
		boolean isOrientationPortrait = screenHeight > screenWidth;

		if (isOrientationPortrait) {
			// Example on Honeycomb or later, with a 720 px wide portrait screen and a thumb space
			// of 8 px: (720 - 8*1)/2 = 356.
			imageSize = (screenWidth - (thumbSpace * columnSpaceForPortrait)) / 2;
		} else {
			imageSize = (screenWidth - (thumbSpace * columnSpaceForLandScape)) / 3;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// Large and extra-large screens override the phone value. A 720 px wide large portrait
			// screen with the same 8 px gives (720 - 8*3)/3 = 232.
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				if (isOrientationPortrait) {
					imageSize = (screenWidth - (thumbSpace * columnSpaceForLandScape)) / 3;
				} else {
					imageSize = (screenWidth - (thumbSpace * columnSpaceForExtraLandScape)) / 5;
				}
			}

			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				if (isOrientationPortrait) {
					imageSize = (screenWidth - (thumbSpace * columnSpaceForLandScape)) / 4;
				} else {
					imageSize = (screenWidth - (thumbSpace * columnSpaceForTablet)) / 6;
				}
			}
		} else {
			// Before Gingerbread the size class is not checked and the width alone picks the
			// formula. Widths up to 720 px share the same divide-by-two formula.
			if (screenWidth <= 480) {
				imageSize = (screenWidth - (thumbSpace * columnSpaceForPortrait)) / 2;
			}
			else if (screenWidth > 480 && screenWidth <= 720){
				imageSize = (screenWidth - (thumbSpace * columnSpaceForPortrait)) / 2;
			}
			else if (screenWidth > 720 && screenWidth <= 1280){
				imageSize = (screenWidth - (thumbSpace * columnSpaceForLandScape)) / 4;
			}
			else{
				imageSize = (screenWidth - (thumbSpace * columnSpaceForExtraLandScape)) / 5;
			}
		}

		return imageSize;
	}

	final AdapterView.OnItemClickListener onItemClickListenerForGalleries = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String galleryAdCustomTag = "kategori=video_galeri&rewrite_id=" + mGalleryRewriteId;

			// Each tap hands the player every video in the gallery together with the index of the
			// tapped one.
			Intent i = new Intent(mContext, VideoPlayerExo.class);
			i.putExtra("video_player_video_type", Enums.VideoType.Gallery.getCode());
			// The cast requires mVideos to be an ArrayList at run time; it is whatever list the
			// gallery result carried.
			i.putExtra("playList", (ArrayList<VideoGallery.VideoGalleryItem>) mVideos);
			i.putExtra("startIndex", position);
			i.putExtra("ad_custom_tag", VideoHighlightHelper.GetVideoAdTag(null, -1, null, galleryAdCustomTag));
			startActivity(i);
		}
	};

	private class AsyncTaskForGallery extends AsyncTask<Void, Void, VideoGallery> {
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
		protected VideoGallery doInBackground(Void... params) {
			// A positive numeric id wins over the rewrite id. An id of 0 with no rewrite id
			// returns null, which onPostExecute reports with a toast.
			if (mGalleryId > 0) {
				return VideoGallery.VideoGalleryData.GetGalleryById(_galleryId);
			} else if (!Utils.StringHelper.IsNullOrWhiteSpace(mGalleryRewriteId)) {
				return VideoGallery.VideoGalleryData.GetGalleryByRewriteId(mGalleryRewriteId);
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(VideoGallery result) {
			super.onPostExecute(result);

			mGalleriesLoading = false;
			if (mProgressBar != null) {
				mProgressBar.setVisibility(View.GONE);
			}

			// A null result shows a long toast and leaves any list already shown as it is.
			if (result == null) {
				Toast.makeText(mContext, "Galeri bulunamad\u0131.", Toast.LENGTH_LONG).show();
				return;
			}

			// The first result becomes the list the adapter reads. Any later result is appended to
			// it and the adapter refreshed, instead of replacing it.
			if (mVideos == null) {
				mVideos = result.Videos;
				mAdapter = new AdapterForGallery();
				mListView.setAdapter(mAdapter);
			} else {
				if (mVideos != null && result != null) {
					mVideos.addAll(result.Videos);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	private class AdapterForGallery extends BaseAdapter {

		@Override
		public int getCount() {
			return mVideos == null ? 0 : mVideos.size();
		}

		@Override
		public Object getItem(int i) {
			return mVideos != null ? mVideos.get(i) : null;
		}

		@Override
		public long getItemId(int i) {
			// The video's own Id is used as the row id, not its position.
			return mVideos != null ? mVideos.get(i).Id : -1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.video_gallery_list_item, null);

				holder = new ViewHolder();
				holder.imgThumb = (ImageView) convertView.findViewById(R.id.imgGalleryThumb);
				holder.tvCaption = (TextView) convertView.findViewById(R.id.tvGalleryCaption);

				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			VideoGallery.VideoGalleryItem video = (VideoGallery.VideoGalleryItem) getItem(position);
			if (video != null) {
				holder.tvCaption.setText(video.ItemDescription);
				
				// A blank thumbnail URL skips the image load and clears the recycled image.
				if(!Utils.StringHelper.IsNullOrWhiteSpace(video.ItemThumbnail)){
					// Picasso tracks requests per ImageView, so this load replaces any older one
					// still pending for a recycled row.
					Picasso.with(mContext).load(video.ItemThumbnail).into(holder.imgThumb);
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
		ImageView imgPlayVideo;
		TextView tvCaption;
	}
}
