/*
 * Loads the goal-of-the-week candidates in the background, lists them with one banner-ad row
 * inserted, and lets the user vote once per round. Control runs from onCreate, which checks the
 * network, sizes thumbnails, sets up the image worker and starts AsyncTaskGoalOfTheWeek, to
 * bindAsyncTaskGoalsOfTheWeek, which sets isVotingEnded and isVoted from the first item and
 * attaches GoalsAdapter over goals. A vote button click starts AsyncTaskGoalOfTheWeekVote behind a
 * progress dialog, and its completion calls refreshScreen, which stores the round as voted and
 * redraws the rows with vote percentages. goals, isVoted and isVotingEnded are shared by the
 * adapter, both click listeners and the tasks, and all are read on the UI thread. A thumbnail
 * click opens VideoPlayerExo with the goal's details as extras.
 */
package com.cyneria.ligtv;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.GoalOfTheWeekHelper;
import com.cyneria.ligtv.models.MarathonVideoItem;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

public class GoalOfTheWeekActivity extends BaseFragmentActivity {
	ListView mGoalsList;
	ProgressBar mProgressBarGoals;
	TextView mEmptyList;
	TextView mTotalVote;
	GoalsAdapter mAdapter;
	AsyncTaskGoalOfTheWeek mAsyncTaskGoalOfTheWeek;
	AsyncTaskGoalOfTheWeekVote mAsyncTaskGoalOfTheWeekVote;
	ProgressDialog mProgressDialog;
	List<MarathonVideoItem> goals;
	ImageWorker mImageWorker;
	int mImageThumbWidth;
	int mImageThumbHeight;
	/**
	 * Round id of the last stored vote, read once in onCreate and compared with the RoundId of the
	 * first loaded item.
	 */
	int lastVotedRound;
	boolean isVoted = false;
	boolean isVotingEnded = false;
	/**
	 * Thumbnail height is width times this ratio; a width of 600 gives a height of 414.
	 */
	double mWidthHeightRatio = 0.69;
	PublisherInterstitialAd mPublisherInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
			Toast.makeText(
					mContext,
					getResources().getString(R.string.message_no_network_connection),
					Toast.LENGTH_SHORT).show();
		} else { 
			setContentView(R.layout.goal_of_the_week);
			
			mActionBar.setDisplayShowTitleEnabled(true);
			mActionBar.setTitle(R.string.screen_title_video_league_goal_of_the_week);
			mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_video_league_new);
			
			mGoalsList = (ListView) findViewById(R.id.lvGoals);
			mTotalVote = (TextView) findViewById(R.id.tvTotalVote);
			mProgressBarGoals = (ProgressBar) findViewById(R.id.pbGoalOfTheWeek);		
			mEmptyList = (TextView) findViewById(R.id.tvGotwEmptyMessage); 			
 
			// Must be read before the load task binds results, because the binding compares
			// against it.
			lastVotedRound = GoalOfTheWeekHelper.GetLastVotedWeek(mContext);
 
			// Frame layout image size calculation
			mImageThumbWidth = calculateItemSize();
			mImageThumbHeight = (int) (mImageThumbWidth * mWidthHeightRatio);
			initImageWorker();
			
			GoogleAnalyticsHelper.SendView(mContext, "/video-lig/haftanin-golu");
			
			mAsyncTaskGoalOfTheWeek = new AsyncTaskGoalOfTheWeek();
			mAsyncTaskGoalOfTheWeek.execute();			
		}	
	}
	@Override
	protected void onDestroy() {
		// cancel(false) lets a running vote request finish, but onCancelled then runs instead of
		// onPostExecute, so refreshScreen does not touch this destroyed activity.
		if (mAsyncTaskGoalOfTheWeekVote != null) {
			mAsyncTaskGoalOfTheWeekVote.cancel(false);
		}
		if (mProgressDialog != null) {
			// The dialog belongs to this activity's window and is dismissed before the activity
			// goes away.
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}
	private void initImageWorker() {
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
		
		// memory for cache.
		cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
		cacheParams.compressQuality = 100;
		cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
		
		// Sized from the team logo dimension and not from the thumbnail width; row thumbnails in
		// getView are loaded with Picasso.
		mImageWorker = new ImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
		mImageWorker.setLoadingImage(R.drawable.loading_image);
	}
	private void bindAsyncTaskGoalsOfTheWeek(List<MarathonVideoItem> result) {
		mProgressBarGoals.setVisibility(View.GONE);
		if (result != null && result.size() > 0) {
			mEmptyList.setVisibility(View.GONE);
			
			// Only the first item's end date and round id decide the voting state for the whole
			// list.
			String voteEndDate = result.get(0).VoteEndDate;

			// Keeps the text between "(" and "+", e.g. "/Date(1400000000000+0300)/" becomes
			// "1400000000000", read as epoch milliseconds; if either character is missing, indexOf
			// returns -1 and substring or parseLong throws.
			voteEndDate = voteEndDate.substring(voteEndDate.indexOf("(") + 1, voteEndDate.indexOf("+"));
			Calendar cal = Calendar.getInstance();
			if (cal.getTimeInMillis() > Long.parseLong(voteEndDate)) {
			 
				isVotingEnded = true;
			}
			
			// For example, a stored round of 12 and a loaded RoundId of 12 mark the round as
			// already voted.
			if (lastVotedRound >= result.get(0).RoundId) {
				isVoted = true;
			}

			// Totals are shown once no further vote is possible, either because this round was
			// voted or because the end time has passed.
			if (isVoted || isVotingEnded) {
				String strResult = "Toplam <b>" + Long.toString(result.get(0).TotalVoteCount) + "</b> kişi oy kullandı.";
				mTotalVote.setText(Html.fromHtml(strResult));						
				mTotalVote.setVisibility(View.VISIBLE);
			} else {
				mTotalVote.setVisibility(View.GONE);				
			}
			
			// Assigned before the adapter is created, because every adapter method reads goals.
			goals = result;
			mAdapter = new GoalsAdapter();
			mGoalsList.setAdapter(mAdapter);	
		} else {
			// On a null or empty result goals stays unset and no adapter is attached, so the list
			// stays blank under the empty message.
			mEmptyList.setVisibility(View.VISIBLE);			
		}
	}
	private void refreshScreen() {
		if (mProgressDialog != null) {			
			mProgressDialog.dismiss();
		}
		isVoted = true;
		// Records the first item's round so that a later launch starts with isVoted true; the
		// total shown is the count loaded earlier and is not fetched again.
		GoalOfTheWeekHelper.SetLastVotedWeek(mContext, goals.get(0).RoundId);
		String strResult = "Toplam <b>" + Long.toString(goals.get(0).TotalVoteCount) + "</b> kişi oy kullandı.";
		mTotalVote.setText(Html.fromHtml(strResult));
		mTotalVote.setVisibility(View.VISIBLE);
		// Redraws every row so that vote buttons switch to showing the percentage.
		mAdapter.notifyDataSetChanged();
		
		Toast.makeText(mContext, "Oy verme işleminiz başarıyla gerçekleştirildi.",
				Toast.LENGTH_SHORT).show();
	}
	
	private class AsyncTaskGoalOfTheWeek extends AsyncTask<Void, Void, List<MarathonVideoItem>> {
		@Override
		protected void onPreExecute() { 
			super.onPreExecute();			
			if (mProgressBarGoals.getVisibility() != View.VISIBLE) mProgressBarGoals.setVisibility(View.VISIBLE);  
		}

		@Override
		protected List<MarathonVideoItem> doInBackground(Void... params) {
			// Runs the network request off the UI thread; a null result is handled by the bind
			// step.
			return MarathonVideoItem.MarathonVideoItemData.getGoalOfTheWeekItems();
		}

		@Override
		protected void onPostExecute(List<MarathonVideoItem> result) {
			super.onPostExecute(result);
			bindAsyncTaskGoalsOfTheWeek(result);
		}
	}

 	private class AsyncTaskGoalOfTheWeekVote extends AsyncTask<Void, Void, Void> {
		private long _goalId;
		
		AsyncTaskGoalOfTheWeekVote(long goalId) {
			_goalId = goalId;
		}

		@Override
		protected void onPreExecute() { 
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread; refreshScreen is reached only through onPostExecute, after
			// this call returns.
			MarathonVideoItem.MarathonVideoItemData.voteVideoItem(_goalId);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			refreshScreen();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// The request still completes, so the round is stored as voted.
			GoalOfTheWeekHelper.SetLastVotedWeek(mContext, goals.get(0).RoundId);
		}
	} 
 	
 	private class GoalsAdapter extends BaseAdapter {
		private static final int TYPE_ITEM = 0;
		private static final int TYPE_AD = 1;
		
		/**
		 * Position of the banner ad in the list
		 * 
		 * @return -1 when there are no goals, 1 for a single goal, otherwise 2
		 */
		public int getAdIndex() {
			// With 1 goal the ad row sits at position 1, after it; with 5 goals it sits at 2, so
			// rows 0 and 1 are goals, then the ad, then the remaining three.
			if (goals == null || goals.size() == 0) { 
				return -1; 
			}
			else if (goals.size() < 2) { return 1; } else { return 2; }
		}
		
		@Override
		public int getCount() {
			// Adds one row for the ad whenever there is at least one goal; 5 goals give 6 rows.
			return getAdIndex() > 0 ? goals.size() + 1 : goals.size();
		}
		
		@Override
		public int getViewTypeCount() {
			// Banner ad and regular items
			return 2;
		}		
 
		@Override
		public int getItemViewType(int position) {
			// Two view types let the list recycle ad rows and goal rows separately, so a recycled
			// view always matches its layout.
			return position == getAdIndex() ? TYPE_AD : TYPE_ITEM;
		}		
		
		@Override
		public Object getItem(int position) {
			return position == getAdIndex() ? null : goals.get(position);
		}

		@Override
		public long getItemId(int position) {
			return -1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GoalViewHolder holder;
			switch (getItemViewType(position)) {
			case TYPE_ITEM:
				if (convertView == null) {
					convertView = View.inflate(mContext,	R.layout.goal_of_the_week_item, null);
					holder = new GoalViewHolder();
					holder.mVideoThumb = (ImageView) convertView
							.findViewById(R.id.imgVideoThumbnail);
					// frame layout size of the thumbnail image
					holder.mVideoThumb.setLayoutParams(new FrameLayout.LayoutParams(mImageThumbWidth, mImageThumbHeight));
					holder.mVideoCaption = (TextView) convertView.findViewById(R.id.tvVideoCaption);
					FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.mVideoCaption.getLayoutParams();
					layoutParams.width = mImageThumbWidth;
					// Caption height is a fixed 40dp, converted to pixels for this screen density.
					layoutParams.height = CalculatePixel(mContext, 40);
					holder.mVideoCaption.setLayoutParams(layoutParams);
					holder.mBtnVote = (Button)convertView.findViewById(R.id.btnVote);
					
					convertView.setTag(holder);
				} else {
					holder = (GoalViewHolder) convertView.getTag();
				}

				// Maps the list position past the ad back to a goals index: with 5 goals, position
				// 3 becomes goal 2 and position 5 becomes goal 4.
				if (getAdIndex() > 0 && position > getAdIndex() ) {
					position = position - 1;
				}
				// The mapped index is stored on the thumbnail for mOnClickListenerVideo to read
				// back.
				holder.mVideoThumb.setTag(Integer.valueOf(position));
				holder.mVideoThumb.setOnClickListener(mOnClickListenerVideo);
				
				MarathonVideoItem item = goals.get(position);
				holder.mVideoCaption.setText(item.PlayerName);
				
				// Prefers the wide thumbnail and falls back to the normal one; with neither, the
				// image view keeps what it showed before.
				if (!Utils.StringHelper.IsNullOrWhiteSpace(item.ThumbnailWide)) {
					Picasso.with(mContext).load(item.ThumbnailWide).into(holder.mVideoThumb);
				} else if (!Utils.StringHelper.IsNullOrWhiteSpace(item.Thumbnail)) {
					Picasso.with(mContext).load(item.Thumbnail).into(holder.mVideoThumb);
				}	
				
				
				// No click listener is removed here, so a recycled button may keep one; the early
				// return in mOnClickListener stops such clicks from voting.
				if (isVoted || isVotingEnded) {					
					holder.mBtnVote.setLayoutParams(new LinearLayout.LayoutParams((mImageThumbWidth / 2), mImageThumbHeight));
					// Shows the item's VoteRate as a large bold number after a "%" sign.
					holder.mBtnVote.setText(Html.fromHtml("% <b><big><big>" + String.valueOf(item.VoteRate) + "</big></big></b>"));
					holder.mBtnVote.setTextColor(getResources().getColor(R.color.Black));
					holder.mBtnVote.setBackgroundColor(getResources().getColor(R.color.LightGrey));
				} else {
					// Vote button width: half of the thumbnail width
					LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.mBtnVote.getLayoutParams();
					layoutParams2.width = mImageThumbWidth / 2;
					holder.mBtnVote.setLayoutParams(layoutParams2);
					// The goal id travels on the button tag and is read back in mOnClickListener.
					holder.mBtnVote.setTag(Long.valueOf(item.Id));
					holder.mBtnVote.setOnClickListener(mOnClickListener);				
				}				
				
				break;
			case TYPE_AD:
				if (convertView == null) {
					// The ad layout has no per-row data, so a recycled ad view is returned
					// unchanged.
					convertView = View.inflate(mContext, R.layout.ad_item_static_320_50, null);
				}
				break;
			} 
			return convertView;
		}
	}
 	
 	
 	private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (isVoted || isVotingEnded) { return; } 
			// Allows one vote request at a time; a second click while one runs only shows a wait
			// message.
			if (mAsyncTaskGoalOfTheWeekVote != null && mAsyncTaskGoalOfTheWeekVote.getStatus() == AsyncTask.Status.RUNNING) {
				Toast.makeText(mContext, "İşleminiz gerçekleştiriliyor, lütfen bekleyiniz!",
						Toast.LENGTH_SHORT).show();
			} else {
				// Modal, indeterminate dialog, dismissed in refreshScreen or onDestroy.
				mProgressDialog = ProgressDialog.show(mContext,	null, "İşleminiz gerçekleştiriliyor...", true);
				long goalId = (Long) v.getTag();
				mAsyncTaskGoalOfTheWeekVote = new AsyncTaskGoalOfTheWeekVote(goalId);				
				mAsyncTaskGoalOfTheWeekVote.execute();				
			}
		} 				
	};
 	
 	private final View.OnClickListener mOnClickListenerVideo = new View.OnClickListener() {
 		public void onClick(View v) {
 			int position = (Integer)v.getTag();
 			MarathonVideoItem item = goals.get(position);
			
			Intent intent = new Intent(mContext, VideoPlayerExo.class);
			
			intent.putExtra("video_player_video_type", Enums.VideoType.Goal.getCode());
			// The rewrite id is assembled from the player name, minute, organization, season,
			// stage and round of the clicked goal.
			String rewriteId = "haftanin-golu/" + item.PlayerName + "-minute-" + item.Minute + "-organization-" + item.OrganizationId
					+ "-season-" + item.SeasonId + "-stage-" + item.StageId + "-round-" + item.RoundId;
			
			intent.putExtra("videoPlayerGoalRewriteId",rewriteId);
			intent.putExtra("videoPlayerGoalId", item.Id);
			intent.putExtra("videoPlayerGoalCDN", item.CdnUrlErstream);
			// The second CDN extra is sent empty and flagged as not ready.
			intent.putExtra("videoPlayerGoalCDNOctoshape", "");
			intent.putExtra("videoPlayerGoalCDNOctoshapeIsReady", false);
			intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueGOTW.getCode());

			startActivity(intent);
 		}
 	};
 	
	private int calculateItemSize() { 
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int dh = metrics.heightPixels;
		int dw = metrics.widthPixels;
	    // Uses the shorter screen side, so the size does not depend on orientation at launch.
	    int deviceWidth = dw < dh ? dw : dh; 
	    // For a 720-pixel side at density 2 this gives (720 - 48) / 3 = 224; the empty branch
	    // keeps this value for tablets and landscape.
	    int itemWidth = (deviceWidth - CalculatePixel(mContext, 24)) / 3;
	    
		if (getResources().getBoolean(R.bool.IsTablet)
				|| getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE) { 
			
		} else {
			// Phone portrait uses a 16dp margin and divides by 3.1: (720 - 32) / 3.1 = 221.9,
			// truncated to 221.
			itemWidth = (int)((deviceWidth - CalculatePixel(mContext, 16)) /  3.1);
		}
		
		// Doubles the value, so the example gives 448 or 442 pixels wide.
		itemWidth = itemWidth * 2;
		return itemWidth;
	}

	public static int CalculatePixel(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 24dp at density 1.5 is 36.0 +
		// 0.5, giving 36.
		return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * Holds each goal row's views so that recycled rows skip findViewById.
	 */
	static class GoalViewHolder {
		ImageView mVideoThumb;
		TextView mVideoCaption;
		Button mBtnVote;
	}

}
