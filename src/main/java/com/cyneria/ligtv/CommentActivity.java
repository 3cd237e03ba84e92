/*
 * Shows one news item with its paged comment list and lets the user post top-level comments, reply
 * to comments and vote on them. The news id comes from the launching intent, and one background
 * task loads the item into a header while another loads comment pages. Each page is appended to a
 * shared list that the adapter reads. Pull-to-refresh resets paging and scrolling to the end loads
 * the next page. Posting and voting run as further background tasks. Logged-out users are sent to
 * the login screen instead of posting.
 */
package com.cyneria.ligtv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.bll.Utils.NetworkHelper;
import com.cyneria.ligtv.models.Comment;
import com.cyneria.ligtv.models.Comment.CommentData;
import com.cyneria.ligtv.models.Comment.CommentPostModel;
import com.cyneria.ligtv.models.Comment.CommentPostResultModel;
import com.cyneria.ligtv.models.CommentHelper;
import com.cyneria.ligtv.models.CommentHelper.CommentClientValidationModel;
import com.cyneria.ligtv.models.News;
import com.cyneria.ligtv.models.User.UserLoginModel;
import com.cyneria.ligtv.models.UserHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Enums.ActivityType;
import com.cyneria.ligtv.utils.Globals;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Fetch tasks and the adapter share mComments, mPageIndexForComments and the loading flags, all
 * read and written on the UI thread in listeners, onPreExecute and onPostExecute.
 */
public class CommentActivity extends BaseFragmentActivity {
	PullToRefreshListView mListView;
	ProgressBar mProgressBar, mProgressBarNext;

	AdapterForComments mAdapter;

	/**
	 * Set by a pull-to-refresh and cleared when a non-empty result replaces the list, so a
	 * refreshed first page replaces the old comments instead of being appended.
	 */
	boolean mPullToRefreshWorking;
	/**
	 * True from a comment task's onPreExecute until its onPostExecute, so scroll events cannot
	 * start a second page load while one is running.
	 */
	boolean mLoadingComments;
	/**
	 * One-based page number sent to the comment fetch; reset to 1 on refresh and incremented
	 * before each scroll-triggered load.
	 */
	int mPageIndexForComments = 1;
	/**
	 * Set once a page comes back null or empty, which stops further scroll-triggered loads until a
	 * refresh clears it.
	 */
	boolean mCommentsFinished = false;

	TextView mTextNewsTitle, mTextNewsSummary;
	ImageWorker mImageWorker;
	ImageView mImageNewsThumb;
	LinearLayout mLinearLayoutComment;
	EditText mEditTextCommentBody;
	Button mButtonCommentPost;
	boolean mFlagPostFirstComment;
	
	long mNewsId;
	News mNewsItem;
	List<Comment> mComments;

	AsyncTaskNews mAsyncTaskNews;
	AsyncTaskComment mAsyncTaskComment;
	/**
	 * Holds whichever of the two post task types is running, so onDestroy can cancel it.
	 */
	AsyncTask<Void, Void, CommentPostResultModel> mAsyncTaskPost;
	ProgressDialog mProgressDialog;
	/**
	 * Static, so a reply draft saved when the reply dialog is cancelled survives into later
	 * dialogs and later instances of this activity; cleared only after a successful reply post.
	 */
	static String mCommentBodyForContent = "";

	@Override
	protected void onCreate(Bundle savedBundleInstance) {
		super.onCreate(savedBundleInstance);

		// Without a network the layout is never set and no task starts, so the screen stays empty
		// apart from the toast.
		if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
			Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
		} else {
			setContentView(R.layout.comment);

			initImageWorker();
			mActionBar.setDisplayShowTitleEnabled(true);
			mActionBar.setTitle(R.string.screen_title_comments);

			mListView = (PullToRefreshListView)findViewById(R.id.lv_pull_comment);
			mListView.setOnScrollListener(onScrollListenerForComments);
			mListView.setOnRefreshListener(onRefreshListenerForComments);
			mProgressBar = (ProgressBar)findViewById(R.id.pbComment);
			mProgressBarNext = (ProgressBar)findViewById(R.id.pbCommentNext);

			mTextNewsTitle = (TextView)findViewById(R.id.tvCommentNewsTitle);
			mTextNewsSummary = (TextView)findViewById(R.id.tvCommentNewsSummary);
			mImageNewsThumb = (ImageView)findViewById(R.id.imgCommentNewsThumbnail);

			mLinearLayoutComment = (LinearLayout)findViewById(R.id.llCommentsCommentPost);
			mEditTextCommentBody = (EditText)findViewById(R.id.etCommentsCommentPostCommentBody);
			mButtonCommentPost = (Button)findViewById(R.id.btnCommentsCommentPostButton);

			Intent i = getIntent();
			// A missing extra gives 0, which is treated as "no news"; finish() only schedules
			// closing, so the code below still runs and starts both tasks with id 0.
			mNewsId = i.getLongExtra("newsId", 0);
			mFlagPostFirstComment = i.getBooleanExtra("postFirstComment", false);

			if (mNewsId == 0) {
				Toast.makeText(mContext, getResources().getString(R.string.message_news_not_found), Toast.LENGTH_SHORT).show();
				finish();
			}

			// On a new instance both task fields are null, so the else branches run and start the
			// news and comment loads in parallel.
			if (mAsyncTaskNews != null) {
				if (mAsyncTaskNews.getStatus() == Status.FINISHED) {
					bindDataAsyncTaskNews(mNewsItem);
				}
			}else {
				mAsyncTaskNews = new AsyncTaskNews();
				mAsyncTaskNews.execute();
			}

			if (mAsyncTaskComment != null) {
				if (mAsyncTaskComment.getStatus() == Status.FINISHED) {
					bindDataAsyncTaskComment(mComments);
				}
			} else {
				mAsyncTaskComment = new AsyncTaskComment();
				mAsyncTaskComment.execute();
			}
		}
	}

	@Override
	protected void onPause() {		
		super.onPause();

		// Tells the image worker to stop pending work while paused; onResume turns this back off.
		if (mImageWorker != null) {
			mImageWorker.setExitTasksEarly(true);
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
	protected void onDestroy() {		
		super.onDestroy();

		// Fetch tasks are cancelled with interruption so their results are dropped; AsyncTask then
		// calls onCancelled instead of onPostExecute, so bind methods do not touch the destroyed
		// views.
		if (mAsyncTaskComment != null && mAsyncTaskComment.getStatus() != Status.FINISHED) {
			mAsyncTaskComment.cancel(true);
		}

		if (mAsyncTaskNews != null && mAsyncTaskNews.getStatus() != Status.FINISHED) {
			mAsyncTaskNews.cancel(true);
		}

		// The post task is cancelled without interrupting its thread, so a comment submission
		// already under way is not cut off, but its result handling is skipped.
		if (mAsyncTaskPost != null && mAsyncTaskPost.getStatus() != Status.FINISHED) {
			mAsyncTaskPost.cancel(false);
		}

		// Dismissed here so the progress dialog is not left attached to the window of a destroyed
		// activity.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Returns true when logged in; otherwise shows a warning with the given message and returns
	 * false, and the login screen opens only if the user taps the dialog button.
	 */
	private boolean checkLoginBeforePostingComment(String message) {
		boolean flag = true;
		if (!Globals.Data.UserInfo.IsLoggedIn) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
			alertDialog.setTitle(getResources().getString(R.string.comment_warning));
			alertDialog.setMessage(message);
			alertDialog.setNeutralButton(getResources().getString(R.string.user_login_action_login), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(mContext, LoginActivity.class);
					i.putExtra("activityWhoSendMe", ActivityType.CommentActivity.getCode());
					i.putExtra("commentNewsId", mNewsId);
					startActivity(i);					
				}
			});

			alertDialog.show();
			flag = false;
		}

		return flag;
	}

	/**
	 * Body is left unset here; for replies it is filled from the dialog's text when the post
	 * button is clicked.
	 */
	private CommentPostModel getCommentPostModel(long parentId, long contentId) {
		CommentPostModel cpm = new Comment().new CommentPostModel();
		cpm.ParentId = parentId;
		cpm.ContentId = contentId;
		cpm.Ip = Utils.NetworkHelper.getLocalIpAddress();
		return cpm;
	}

	private void initImageWorker() {
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("news_thumbs");
		// Memory cache gets a third of the app's memory class in bytes; if the memory class is 48,
		// that is 1024 * 1024 * 48 / 3 = 16 MB.
		cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
		mImageWorker = new ImageFetcher(this, getResources().getInteger(R.integer.news_thumb_size));
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
		mImageWorker.setLoadingImage(R.drawable.loading_image);
	}

	//region refresh
	public final OnRefreshListener<ListView> onRefreshListenerForComments = new OnRefreshListener<ListView>() {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// Marks the next result as a full replacement, then restarts paging at page 1 and
			// re-enables loading after the list had been marked finished.
			mPullToRefreshWorking = true;

			mPageIndexForComments = 1;
			mCommentsFinished = false;
			mAsyncTaskComment = new AsyncTaskComment();
			mAsyncTaskComment.execute();
		}
	};
	//endregion

	//region scroll
	final OnScrollListener onScrollListenerForComments = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// True when the last visible row reaches the last item; the totalItemCount > 0 check
			// keeps an empty list from triggering loads before anything is bound.
			boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 0;
			if (loadMore) {
				if (!mLoadingComments) {
					if (!mCommentsFinished) {                    	
						// The page number is advanced before the task starts, because
						// doInBackground reads the field when it runs.
						mPageIndexForComments++;

						mAsyncTaskComment = new AsyncTaskComment();
						mAsyncTaskComment.execute();
					}
				}
			}
		}
	};
	//endregion

	private void bindDataAsyncTaskNews(News result) {
		// Runs on the UI thread from AsyncTaskNews; a null result means the fetch found nothing or
		// failed and leaves the header empty.
		if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
			mProgressBar.setVisibility(View.GONE);
		}

		mNewsItem = result;
		if (mNewsItem == null) {
			Toast.makeText(mContext, getResources().getString(R.string.message_news_not_found), Toast.LENGTH_SHORT).show();
		} else {
			// Records a screen view for this news item's comments page with the analytics helper.
			GoogleAnalyticsHelper.SendView(mContext, "/yorumlar/" + mNewsItem.RewriteId);

			mTextNewsTitle.setText(mNewsItem.Title);
			mTextNewsSummary.setText(mNewsItem.Summary);
			if (!Utils.StringHelper.IsNullOrWhiteSpace(mNewsItem.Thumbnail)) {
				Picasso.with(mContext).load(mNewsItem.Thumbnail).into(mImageNewsThumb);
			}
			
			// Post handlers are wired only after the news item loads, so the post button does
			// nothing until then.
			handleCommentPost();
		}
	}

	/**
	 * Ends the pull-to-refresh spinner and hides the paging spinner whatever the result was.
	 */
	private void bindDataAsyncTaskComment(List<Comment> result) {
		mListView.onRefreshComplete();
		if (mProgressBarNext != null && mProgressBarNext.getVisibility() == View.VISIBLE) {
			mProgressBarNext.setVisibility(View.GONE);
		}

		// Empty or null ends paging; the existing list and adapter are kept as they are.
		if(result == null || result.size() < 1) {
			mCommentsFinished = true;
		} else {
			// Appends a page to the current list, except on the first load (mComments null) or
			// after a refresh, where the result becomes the list and a new adapter is set.
			if (mComments != null && !mPullToRefreshWorking) {
				mComments.addAll(result);				
				mAdapter.notifyDataSetChanged();
			} else {
				mComments = result;
				mAdapter = new AdapterForComments();
				mListView.setAdapter(mAdapter);		

				mPullToRefreshWorking = false;
			}
		}
	}

	/**
	 * Both checks and records the vote: the id is stored in a comma-separated preference string
	 * when absent, and the method returns true only if it was already present.
	 */
	private boolean hasVotedBefore(long commentId) {		
		SharedPreferences settings = getSharedPreferences("shared_preferences_comment", 0);
		String votedCommentIds = settings.getString("shared_preferences_comment_like", "");
		boolean containsId = false;
		// First vote ever, or after a reset, stores just this id, so the method returns false and
		// the vote proceeds.
		if (Utils.StringHelper.IsNullOrWhiteSpace(votedCommentIds)) {
			Editor editor = settings.edit();
            editor.putString("shared_preferences_comment_like", String.valueOf(commentId));
            editor.commit();
		} else {
			// Exact string match per element, so id 12 is not found in "112,120".
			String[] strArray = votedCommentIds.split(",");
			for (int i = 0; i < strArray.length; i++) {
				if (String.valueOf(commentId).equals(strArray[i])) {
					containsId = true;
					break;
				}
			}
			
			// Appends the new id; for stored "5,9" and id 7 the value becomes "5,9,7".
			if (!containsId) {
				votedCommentIds += "," + String.valueOf(commentId);
				Editor editor = settings.edit();
	            editor.putString("shared_preferences_comment_like", votedCommentIds);
	            editor.commit();
			}
			
			// The stored id list is reset once it reaches 200 entries
			if (strArray.length == 200) {
				Editor editor = settings.edit();
				editor.putString("shared_preferences_comment_like", "");
				editor.commit();
			}
		}
		
		return containsId;
	}

	//region ListItem ViewHolder
	static class ViewHolder {
		/**
		 * Caches one row's views on its tag so recycled rows skip findViewById.
		 */
		public RelativeLayout rlContainer;
		public TextView tvUsername;
		public TextView tvDate;
		public TextView tvBody;
		public TextView tvClientInfo;
		public Button btnReply;
		public Button btnVoteUp;
		public Button btnVoteDown;
		public ImageView imgReplyItem;		
	}
	//endregion

	//region AsyncTask
	private class AsyncTaskNews extends AsyncTask<Void, Void, News> {
		/**
		 * Shows the main progress bar while the news item loads; bindDataAsyncTaskNews hides it.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (mProgressBar != null && mProgressBar.getVisibility() == View.GONE) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected News doInBackground(Void... params) {
			return News.NewsData.GetById(mNewsId);
		}

		@Override
		protected void onPostExecute(News result) {
			super.onPostExecute(result);

			bindDataAsyncTaskNews(result);
		}
	}

	private class AsyncTaskComment extends AsyncTask<Void, Void, List<Comment>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Set in onPreExecute, before the background work starts, so a scroll event cannot
			// slip in between and start a second load.
			mLoadingComments = true;
			if (mProgressBarNext != null && mProgressBarNext.getVisibility() == View.GONE) {
				mProgressBarNext.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected List<Comment> doInBackground(Void... params) {
			// Reads mPageIndexForComments at run time and passes it together with the fixed
			// arguments 10 and 50.
			return Comment.CommentData.GetCommentsForListView(mNewsId, mPageIndexForComments, 10, 50);
		}

		@Override
		protected void onPostExecute(List<Comment> result) {
			super.onPostExecute(result);

			bindDataAsyncTaskComment(result);

			// Cleared only after binding, so scroll events raised while the new rows are laid out
			// do not start another load.
			mLoadingComments = false;
		}
	}
	//endregion

	//region CommentAdapter
	private class AdapterForComments extends BaseAdapter {
		public AdapterForComments() {
		}

		@Override
		public int getCount() {
			// Reads the activity's shared list directly, so appended pages appear after
			// notifyDataSetChanged without rebuilding the adapter.
			return mComments.size();
		}

		@Override
		public Object getItem(int position) {
			return mComments.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row position is used as the id because the adapter has no stable ids.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// Inflate and cache the views only for new rows; recycled rows reuse the ViewHolder
			// from the tag.
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.comment_listview_item, null);
				holder = new ViewHolder();

				holder.rlContainer = (RelativeLayout)convertView.findViewById(R.id.rlCommentContainer);
				holder.tvUsername = (TextView)convertView.findViewById(R.id.tvCommentUserName);
				holder.tvDate = (TextView)convertView.findViewById(R.id.tvCommentDate);
				holder.tvBody = (TextView)convertView.findViewById(R.id.tvCommentBody);
				holder.tvClientInfo = (TextView)convertView.findViewById(R.id.tvCommentClient);
				holder.btnVoteUp = (Button)convertView.findViewById(R.id.btnCommentItemVoteUp);
				holder.btnVoteDown = (Button)convertView.findViewById(R.id.btnCommentItemVoteDown);
				holder.btnReply = (Button)convertView.findViewById(R.id.btnCommentReply);
				holder.imgReplyItem = (ImageView)convertView.findViewById(R.id.imgCommentListReplyItem);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}

			final Comment item = mComments.get(position);
			// Percentages are computed from vote counts, e.g. 3 up and 1 down gives 3/4 = 0.75, so
			// 75 and 25; with no votes both show 50.
			int sum = item.VoteUp + item.VoteDown;
			long upScore = 50;
			long downScore = 50;
			if (sum > 0) {
				double tempUpScore = (double)item.VoteUp / (double)sum;
				
				upScore = Math.round(tempUpScore * 100);
				downScore = 100 - upScore;				
			}
			
			holder.btnVoteUp.setText("%" + String.valueOf(upScore));
			// Listeners are set again on every bind because a recycled row may now show a
			// different comment; item is final so each click uses this row's comment.
			holder.btnVoteUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// hasVotedBefore also records the id, so a second tap on either button for the
					// same comment gets the already-voted toast.
					boolean containsId = hasVotedBefore(item.Id);
					if (containsId) {
						Toast.makeText(mContext, getResources().getString(R.string.message_comment_voted_before), Toast.LENGTH_SHORT).show();
					} else {
						AsyncTaskCommentVote asyncTaskCommentVote = new AsyncTaskCommentVote(item.Id, 1);
						asyncTaskCommentVote.execute();
					}
				}
			});
			
			holder.btnVoteDown.setText("%" + String.valueOf(downScore));
			holder.btnVoteDown.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean containsId = hasVotedBefore(item.Id);
					if (containsId) {
						Toast.makeText(mContext, getResources().getString(R.string.message_comment_voted_before), Toast.LENGTH_SHORT).show();
					} else {
						AsyncTaskCommentVote asyncTaskCommentVote = new AsyncTaskCommentVote(item.Id, -1);
						asyncTaskCommentVote.execute();
					}
				}
			});
			
			holder.tvUsername.setText(item.UserName);
			holder.tvDate.setText(CommentHelper.CommentDateFormated(item.CreationDate));
			holder.tvBody.setText(item.Body);
			holder.tvClientInfo.setText(CommentHelper.GetClientInfo(item.Client));

			// Answers show a reply marker instead of a reply button; INVISIBLE keeps the button's
			// space so the row layout does not shift.
			if (item.ListType == Enums.CommentListType.Answer) {
				holder.rlContainer.setPadding(10, 10, 10, 10);				
				holder.btnReply.setVisibility(View.INVISIBLE);
				holder.imgReplyItem.setVisibility(View.VISIBLE);
			} else {
				holder.rlContainer.setPadding(10, 10, 10, 10);
				holder.imgReplyItem.setVisibility(View.GONE);
				holder.btnReply.setVisibility(View.VISIBLE);

				holder.btnReply.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean loginFlag = true;
						// Logged-out users see the warning dialog and no reply dialog opens.
						loginFlag = checkLoginBeforePostingComment(getResources().getString(R.string.comment_reply_not_logged_in));

						if (loginFlag) {
							Dialog dialog = new Dialog(mContext, R.style.AlertDialogCustom);
							dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_comment_post, null));
							final EditText etComment = (EditText)dialog.findViewById(R.id.etCommentBody);
							// Restores any draft saved when an earlier reply dialog was cancelled.
							etComment.setText(mCommentBodyForContent);
							// Saves the text only on cancel, so a draft typed here is kept for the
							// next reply dialog opened.
							dialog.setOnCancelListener(new OnCancelListener() {								
								@Override
								public void onCancel(DialogInterface dialog) {
									mCommentBodyForContent = etComment.getText().toString();
								}
							});
							dialog.setTitle("Cevap Yaz");
							dialog.show();

							Button btnCommentReply = (Button)dialog.findViewById(R.id.btnCommentPost);
							// Parent is the tapped comment's id; the body is read from the dialog
							// text at click time.
							CommentPostModel cpm = getCommentPostModel(item.Id, mNewsId);
							btnCommentReply.setOnClickListener(new OnClickListenerForCommentPost(dialog, cpm));
						}
					}
				});
			}

			return convertView;
		}
	}

	/**
	 * Reply post task: it loads the stored credentials on the background thread and passes the
	 * dialog on so it can be closed after a successful post.
	 */
	private class AsyncTaskCommentPost extends AsyncTask<Void, Void, CommentPostResultModel> {
		Dialog _dialog;
		CommentPostModel _model;

		public AsyncTaskCommentPost(Dialog dialog, CommentPostModel model) {
			_model = model;
			_dialog = dialog;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setMessage(getResources().getString(R.string.comment_process));
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected CommentPostResultModel doInBackground(Void... params) {
			// Credentials are looked up on the background thread just before the add call.
			UserLoginModel ulm = UserHelper.GetDecryptedUserNameAndPassword(mContext);
			return CommentData.AddComment(ulm, _model);
		}

		@Override
		protected void onPostExecute(final CommentPostResultModel result) {
			super.onPostExecute(result);

			handleAsyncTaskCommentPostResult(_dialog, result);
		}
	}

	/**
	 * Top-level post task: it receives credentials already loaded on the UI thread and handles the
	 * result itself instead of through handleAsyncTaskCommentPostResult.
	 */
	private class AsyncTaskForCommentPost extends AsyncTask<Void, Void, CommentPostResultModel> {
		private UserLoginModel _userModel;
		private CommentPostModel _commentModel;
		
		public AsyncTaskForCommentPost(UserLoginModel userModel, CommentPostModel commentModel) {
			_userModel = userModel;
			_commentModel = commentModel;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setMessage(getResources().getString(R.string.comment_process));
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}
		
		@Override
		protected CommentPostResultModel doInBackground(Void... params) {
			// A null result means the add call produced no answer; IsPosted false carries the
			// server's message.
			return CommentData.AddComment(_userModel, _commentModel);
		}

		@Override
		protected void onPostExecute(CommentPostResultModel result) {
			super.onPostExecute(result);
			
			// The progress dialog is dismissed first so the result alert is not hidden behind it.
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			
			if (result == null) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);					
				alertDialog.setTitle(getResources().getString(R.string.comment_warning));
				alertDialog.setMessage(getResources().getString(R.string.comment_error));	
				alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
				alertDialog.show();
			} else {
				if (!result.IsPosted) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);					
					alertDialog.setTitle(getResources().getString(R.string.comment_warning));
					alertDialog.setMessage(result.Message);
					alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
					alertDialog.show();
				} else {
					// The inline box is cleared and the keyboard hidden only on success; on
					// failure the typed text stays for another try.
					mEditTextCommentBody.setText("");
					
					hideKeyboard(mEditTextCommentBody);
					
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);					
					alertDialog.setTitle(getResources().getString(R.string.comment_success_title));
					alertDialog.setMessage(getResources().getString(R.string.comment_success));	
					alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
					alertDialog.show();
				}
			}			
		}
	}

	/**
	 * Used for the reply dialog's post button: it copies the typed text into the model, validates
	 * it, and starts the reply post task.
	 */
	public class OnClickListenerForCommentPost implements View.OnClickListener {
		Dialog _dialog;
		CommentPostModel _model;

		public OnClickListenerForCommentPost(Dialog dialog, CommentPostModel model) {
			_model = model;
			_dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// With no dialog the model keeps whatever body it already has and goes straight to
			// validation.
			if (_dialog != null) {
				EditText txtComment = (EditText)_dialog.findViewById(R.id.etCommentBody);
				_model.Body = txtComment.getText().toString();
			}

			CommentClientValidationModel ccvm = CommentHelper.ValidateCommentModel(_model);
			if(!ccvm.IsValid) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);					
				alertDialog.setTitle(getResources().getString(R.string.comment_warning));
				alertDialog.setMessage(CommentHelper.GetFormatedValidationMessages(ccvm.Messages));
				alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
				alertDialog.show();
			} else {
				AsyncTaskCommentPost asyncTaskCommentPost = new AsyncTaskCommentPost(_dialog, _model);
				// Kept in the field so onDestroy can cancel it along with the other tasks.
				mAsyncTaskPost = asyncTaskCommentPost;
				asyncTaskCommentPost.execute();
			}
		}		
	}

	/**
	 * Sends one vote, +1 for up or -1 for down, for a comment id.
	 */
	private class AsyncTaskCommentVote extends AsyncTask<Void, Void, Void> {
		private long _commentId;
		private int _vote;

		public AsyncTaskCommentVote(long commentId, int vote) {
			_commentId = commentId;
			_vote = vote;
		}

		@Override
		protected Void doInBackground(Void... params) {
			Comment.CommentData.Vote(_commentId, _vote);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// The saved toast is shown once the call returns; no result is read, and the shown
			// percentages stay as they are until the list is reloaded.
			Toast.makeText(mContext, getResources().getString(R.string.message_comment_vote_saved), Toast.LENGTH_SHORT).show();
		}
	}
	//endregion

	//region comment action
	private void hideKeyboard(EditText editTextControl) {
		// Uses the field's window token so the keyboard opened for the comment box is the one
		// hidden.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);			
		imm.hideSoftInputFromWindow(editTextControl.getWindowToken(), 0);
	}	

	/**
	 * Sets up the inline comment box and post button according to login state at the time the news
	 * item binds.
	 */
	private void handleCommentPost() {
		if (!Globals.Data.UserInfo.IsLoggedIn) {
			// Logged out, the box cannot take focus; touching it opens the login screen instead.
			mEditTextCommentBody.setFocusable(false);
			mEditTextCommentBody.setHint(R.string.comment_oneline_hint_sign_in);
			mEditTextCommentBody.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						openLoginActivity();
					}
					
					// Returning false lets the touch go on to the view's normal handling.
					return false;
				}
			});
		} else {
			mEditTextCommentBody.setHint(R.string.comment_oneline_hint_add_comment);
		}
		
		mButtonCommentPost.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// openLoginActivity returns true only when it launched login, so posting goes
				// ahead only for logged-in users.
				if (!openLoginActivity()) {
					UserLoginModel ulm = UserHelper.GetDecryptedUserNameAndPassword(mContext);
					
					// Parent id 0 posts a top-level comment on this news item, unlike replies,
					// which pass the parent comment's id.
					CommentPostModel cpm = getCommentPostModel(0, mNewsId, mEditTextCommentBody.getText().toString());
					
					CommentClientValidationModel ccvm = CommentHelper.ValidateCommentModel(cpm);
					if(!ccvm.IsValid) {
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);					
						alertDialog.setTitle(getResources().getString(R.string.comment_warning));
						alertDialog.setMessage(CommentHelper.GetFormatedValidationMessages(ccvm.Messages));
						alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
						alertDialog.show();
					} else {
						AsyncTaskForCommentPost asyncTaskForCommentPost = new AsyncTaskForCommentPost(ulm, cpm);
						mAsyncTaskPost = asyncTaskForCommentPost;
						asyncTaskForCommentPost.execute();
					}
				}
			}
		});
	}
	
	// Opens the login screen when the user is not logged in; returns true if it was opened
	private boolean openLoginActivity() {
		// Passes the news id and this screen's type code so the login screen can return the user
		// here.
		boolean loginFlag = false;
		if (!Globals.Data.UserInfo.IsLoggedIn) {
			Intent intent = new Intent(mContext, LoginActivity.class);
			intent.putExtra("activityWhoSendMe", ActivityType.CommentActivity.getCode());
			intent.putExtra("commentNewsId", mNewsId);
			startActivity(intent);
			
			loginFlag = true;
		}
		
		return loginFlag;
	}
	
	/**
	 * Same as the two-argument overload but sets the body up front, for the inline box whose text
	 * is known at click time.
	 */
	private CommentPostModel getCommentPostModel(long parentId, long contentId, String body) {
		CommentPostModel cpm = new Comment().new CommentPostModel();
		cpm.ParentId = parentId;
		cpm.ContentId = contentId;
		cpm.Body = body;
		cpm.Ip = NetworkHelper.getLocalIpAddress();		
		return cpm;
	}
	
	/**
	 * Dismisses the progress dialog, then shows a generic error for a null result, the server
	 * message when not posted, or success.
	 */
	private void handleAsyncTaskCommentPostResult(Dialog dialog, final CommentPostResultModel result) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		
		if (result == null) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);					
			alertDialog.setTitle(getResources().getString(R.string.comment_warning));
			alertDialog.setMessage(getResources().getString(R.string.comment_error));	
			alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
			alertDialog.show();
		} else {
			if (!result.IsPosted) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);					
				alertDialog.setTitle(getResources().getString(R.string.comment_warning));
				alertDialog.setMessage(result.Message);
				alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
				alertDialog.show();
			} else {
				// The reply dialog closes only on success, so on failure the user keeps the typed
				// reply.
				if (dialog != null) {
					dialog.dismiss();
				}

				// The draft is cleared after a successful post, so the next reply dialog opens
				// empty.
				mCommentBodyForContent = "";
				
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);					
				alertDialog.setTitle(getResources().getString(R.string.comment_success_title));
				alertDialog.setMessage(getResources().getString(R.string.comment_success));	
				alertDialog.setNeutralButton(getResources().getString(R.string.comment_ok), null);
				alertDialog.show();
			}
		}			
	}
	//endregion
}
