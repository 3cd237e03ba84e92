/*
 * Shows a match's social screen: a header with team support percentages, the match hashtag, an ad
 * WebView and a spinner of search tabs, above a pull-to-refresh list of tweets. When the view is
 * created, the fragment reads its match arguments and starts DownloadMatchSocial, whose result
 * setSocialData binds to the header, the spinner and the list adapter. Picking a spinner tab
 * clears the list and starts DownloadTwitterTask for that tab's phrase; scrolling to the bottom
 * starts more searches, whose results setSearchList appends to lstTweets. The flags mTweetsLoading
 * and mPullToRefreshWorking keep these tasks from overlapping. Support buttons and tweet rows hand
 * off to the installed Twitter app through intents, and an alert dialog is shown when that app is
 * absent.
 */
package com.cyneria.ligtv;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.MatchSocial;
import com.cyneria.ligtv.models.Social;
import com.cyneria.ligtv.utils.Enums;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class MatchSocialFragment extends Fragment {

	/**
	 * These hold the most recently started tasks. onDestroy cancels them, and DownloadTwitterTask
	 * compares itself with mTaskTwitter to drop results from an older search.
	 */
	DownloadMatchSocial mTaskMatchSocial;
	DownloadTwitterTask mTaskTwitter;
	int mScrWidth;
	/**
	 * Computed in onCreateView as half of the screen width left after 70dp. For example, 1080 px
	 * at density 3 gives 70dp = 210 px and (1080 - 210) / 2 = 435 px.
	 */
	int mImgHeight;
    MatchSocial mMatchSocial;
	/**
	 * Backing list of SocialItemsAdapter. It stays null until the first non-empty search result
	 * arrives. A tab change clears it in place, so the same list object stays bound to the
	 * adapter.
	 */
	List<Social> lstTweets;
	
    long mMatchId;
	int mSportId;
	Enums.MatchStatus mMatchStatus;
	Match mMatch;
	Fixture mFixture;
    String mLigTvHashTag =  "";
    
    /**
     * Cached in each row's tag so that recycled rows skip the findViewById lookups.
     */
    static class MsgViewHolder {
        ImageView imgLogo;
        ImageView imgMsg;
        TextView tvMsg;
        TextView tvFavorite;
        TextView tvForward;
        TextView tvReTweet;
    }

    ImageWorker mImageWorker;
    ListView mListViewRefreshable;
    SocialItemsAdapter mAdapter;
    /**
     * Reset to -1 on view creation and on every tab change. setSearchList sets it to the id of the
     * last tweet in the latest non-empty batch.
     */
    long mLastTweetId = -1;
    /**
     * Phrase of the selected spinner tab. It is blank until a tab is chosen, and while it is blank
     * neither scrolling nor tab selection starts a search.
     */
    String mSearchHash;
    PullToRefreshListView mListViewTweets;
    Spinner mSpinnerAccounts;
    TextView mHomePercent, mAwayPercent, mMatchHashTag, mTextEmptyMessage;
    Button mSupportHome, mSupportAway, mTweet;
    ProgressBar mTeamPercentage, mProgressBar;
    String mHomeTeamHashTag, mAwayTeamHashTag, mPlayersHashTag;
    /**
     * True from a Twitter task's onPreExecute until its onPostExecute, so the scroll listener
     * cannot start overlapping searches.
     */
    boolean mTweetsLoading;
    /**
     * Makes a pull ignored while a pull-started DownloadMatchSocial is still running.
     * onPostExecute clears it.
     */
    boolean mPullToRefreshWorking = false;
    WebView mWebView;
    /**
     * Spinner position saved before a refresh. setSocialData passes it to the spinner's new
     * adapter so the same tab stays selected.
     */
    int mSelectedIndex = 0;
    
    //Click animation for buttons
    private AlphaAnimation mbuttonClick = new AlphaAnimation(1F, 0.5F);
    
    /**
     * A pull reloads the whole social data, not only the tweets. The tab position is saved first
     * because setSocialData replaces the spinner adapter.
     */
    public  final PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        	if(!mPullToRefreshWorking) {
        		mPullToRefreshWorking = true;
        		mSelectedIndex = mSpinnerAccounts.getSelectedItemPosition();
                mTaskMatchSocial = new DownloadMatchSocial();
    			mTaskMatchSocial.execute();
        	}
        }
    };

    /**
     * Does nothing until the match social data has loaded. It then shares the home-team phrase
     * through ForwardToTwitter.
     */
    final View.OnClickListener supportHomeClick = new View.OnClickListener() {
        public void onClick(View btn) {
        	try {
        		if(mMatchSocial != null) {
        			btn.startAnimation(mbuttonClick);
        			String msg = mMatchSocial.getSharingText(Enums.PhraseType.HomeTeam);
            		ForwardToTwitter(msg);
        		}
            }
            catch (android.content.ActivityNotFoundException anfe) {
            	Log.i("MatchSocial", "no twitter native", anfe);
            }
        }  
    };
    
    /**
     * Same as supportHomeClick, but shares the away-team phrase.
     */
    final View.OnClickListener supportAwayClick = new View.OnClickListener() {
        public void onClick(View btn) {
        	try {
        		if(mMatchSocial != null) {
        			btn.startAnimation(mbuttonClick);
            		String msg = mMatchSocial.getSharingText(Enums.PhraseType.AwayTeam);
            		ForwardToTwitter(msg);
            	}
            }
            catch (android.content.ActivityNotFoundException anfe) {
            	Log.i("MatchSocial", "no twitter native", anfe);
            }
        }  
    };
    
    final AbsListView.OnScrollListener listViewScrollListener = new AbsListView.OnScrollListener(){
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Fires when the last visible row reaches the end of the adapter count, and that count
			// includes header rows. Example: first 5, visible 6, total 11 gives 11 >= 11, so
			// loadMore is true. The totalItemCount > 0 check skips the callbacks that come before
			// any content exists.
			boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 0;
            	// onScroll keeps firing while the bottom stays in view. mTweetsLoading, set in
            	// onPreExecute, blocks repeat tasks until the running one posts its result.
            	if(loadMore && !mTweetsLoading && !Utils.StringHelper.IsNullOrWhiteSpace(mSearchHash)) {
                	mTaskTwitter = new DownloadTwitterTask();
                	mTaskTwitter.execute();
            }
		}

		@Override
		public void onScrollStateChanged(AbsListView arg0, int scrollState) {
			
		}
    };
    
    final AdapterView.OnItemClickListener listViewOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View v, int pos, long id) {
			// The code treats the first two list positions as non-tweet rows, one of them being
			// the header added in onCreateView. So position 2 maps to lstTweets index 0. The tweet
			// id string is parsed as a long.
			if(lstTweets != null && pos - 2 >= 0 && pos - 2 < lstTweets.size())
				OpenTweetonTwitterApp(Long.parseLong(lstTweets.get(pos - 2).id));
		}
  	};
    
    /**
     * Also fires after setSocialData installs a new adapter and calls setSelection, which is how
     * the first search of each load starts.
     */
    final AdapterView.OnItemSelectedListener spOnItemSelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
			// Clears the old tab's tweets in place so the adapter shows an empty list before the
			// new search returns.
			mLastTweetId = -1;
			if(mAdapter != null && lstTweets != null) {
				lstTweets.clear();
				mAdapter.notifyDataSetChanged();
			}
			
			mSearchHash = ((MatchSocial.SocialTab)parent.getSelectedItem()).Phrase;
        	if(!Utils.StringHelper.IsNullOrWhiteSpace(mSearchHash)) {
        		mTaskTwitter = new DownloadTwitterTask();
            	mTaskTwitter.execute();
        	}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {}
    };
    
    /**
     * Loads the MatchSocial for mMatchId off the UI thread. A null result makes setSocialData show
     * the empty-message view.
     */
    private class DownloadMatchSocial extends AsyncTask<String, Void, MatchSocial> {
    
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(mProgressBar != null)
				mProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected MatchSocial doInBackground(String... params) {
			return MatchSocial.MatchSocialData.GetMatchSocialData(mMatchId);
		}

		@Override
		protected void onPostExecute(MatchSocial result) {

			if(mProgressBar != null)
				mProgressBar.setVisibility(View.GONE); 
 
			// Cleared here so the next pull can start another download.
			mPullToRefreshWorking = false;
			setSocialData(result);
		}       
    }
    
    /**
     * Runs one search for the current mSearchHash. The scroll listener and the spinner create a
     * new instance each time, because an AsyncTask runs only once.
     */
    private class DownloadTwitterTask extends AsyncTask<String, Void, List<Social>> {
	    
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mTweetsLoading = true;
			if(mProgressBar != null)
				mProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected List<Social> doInBackground(String... params) {
			// Reads the field when the background work starts, not when the task was created.
			return Social.SocialData.GetTwitterSearchResult(mSearchHash);
		}

		@Override
		protected void onPostExecute(List<Social> result) {
			// If the task is cancelled the flag stays true. That happens only from onDestroy.
			// Results of a task that is no longer the current one are ignored.
			if(this != mTaskTwitter)
				return;
			// Not reached for a cancelled task, because AsyncTask skips onPostExecute after
			// cancellation.
			mTweetsLoading = false;
			if(mProgressBar != null)
				mProgressBar.setVisibility(View.GONE); 
			
			setSearchList(result);
		}       
    }
    
    /**
     * Packs the arguments under the keys that onViewCreated reads back. Match and Fixture go in as
     * Serializable values.
     */
    public static MatchSocialFragment newInstance(int sportId, long matchId, Fixture fixture, Match match) {
    	MatchSocialFragment fragment = new MatchSocialFragment();

		Bundle args = new Bundle();
		args.putInt("sportId", sportId);
		args.putLong("matchId", matchId);
		args.putSerializable("matchMatchItem", match);
		args.putSerializable("fixtureItem", fixture);
		fragment.setArguments(args);

		return fragment;
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		// The instance is retained, so fields and running tasks survive a configuration change.
		// onCreateView still rebuilds every view reference.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.match_social_fragment, container, false);
		
		mProgressBar = (ProgressBar)view.findViewById(R.id.pbSocial);
		mTextEmptyMessage = (TextView)view.findViewById(R.id.tvMatchSocialEmptyMessage);
		mListViewTweets = (PullToRefreshListView)view.findViewById(R.id.lvTweets);
		mListViewTweets.setOnItemClickListener(listViewOnItemClickListener);
		
		View header = inflater.inflate(R.layout.match_social_fragment_listview_title, null);
		
		//Fill legend Data inputs
		mSpinnerAccounts = (Spinner)header.findViewById(R.id.spnAccounts);
		mHomePercent = (TextView)header.findViewById(R.id.tvHomeTeamPercent);
		mAwayPercent = (TextView)header.findViewById(R.id.tvAwayTeamPercent);
		mTeamPercentage = (ProgressBar)header.findViewById(R.id.pbTeamPercentage);
		mTeamPercentage.setMax(100);
		mMatchHashTag = (TextView)header.findViewById(R.id.tvMatchHashTag);
		mWebView = (WebView)header.findViewById(R.id.wvAdHeader);
		
		//Set Advertisement
    	setAdvertisement();
		
		//Instantiate Reference of ListView
        mListViewRefreshable = mListViewTweets.getRefreshableView();
        
        //Adding header view
        mListViewRefreshable.addHeaderView(header);
        
        mSupportHome = (Button)header.findViewById(R.id.btnHomeSupport);
		mSupportAway =  (Button)header.findViewById(R.id.btnAwaySupport);
		
		//Setting ImageFetcher parameters
		setImageWorkerParameters();
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		mScrWidth = displaymetrics.widthPixels;
		
		// CalculatePixel turns the 70dp margin into pixels before it is subtracted from the raw
		// screen width.
		mImgHeight = (mScrWidth - CalculatePixel(getActivity(), 70.0f)) / 2;

		return view;
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mLastTweetId = -1;
		// Defaults are the football sport code and match id 0 when the arguments lack these keys.
		mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
		mMatchId = getArguments().getLong("matchId", 0);
		mMatch = (Match)getArguments().getSerializable("matchMatchItem");
		mFixture = (Fixture)getArguments().getSerializable("fixtureItem");
		// The status comes from the Match when one was passed. Otherwise it comes from the
		// Fixture, which must then be non-null.
		if(mMatch != null)
			mMatchStatus = mMatch.MatchStatus_2;
		else
			mMatchStatus = mFixture.MatchStatus_2;

		// Runs on every view creation, so a recreated view of the retained fragment reloads the
		// data.
		mTaskMatchSocial = new DownloadMatchSocial();
		mTaskMatchSocial.execute();
	}
		
	/**
	 * Asks the PackageManager for activities that accept a text/plain ACTION_SEND and uses the
	 * first one in the com.twitter.android package. If no match is found, it shows the
	 * Twitter-missing dialog instead.
	 */
	public void ForwardToTwitter(String msg) {
		try
        {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
            shareIntent.setType("text/plain");

            final PackageManager pm = getActivity().getPackageManager();
            final List<ResolveInfo> matches = pm.queryIntentActivities(shareIntent, 0);
            ActivityInfo activity;
            boolean isTwitterExist = false;
            for (final ResolveInfo info : matches) {
            	if("com.twitter.android".equals(info.activityInfo.packageName))
            	{
            		isTwitterExist = true;
	            	activity = info.activityInfo;
	            	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
		            	ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
		            	shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		            	shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		            	// FLAG_ACTIVITY_CLEAR_TASK exists only from Honeycomb on, which is why
		            	// this branch is version-gated. It works only together with
		            	// FLAG_ACTIVITY_NEW_TASK, so the target activity starts in a fresh task.
		            	shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
		            	Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
		            	Intent.FLAG_ACTIVITY_NEW_TASK);
		            	shareIntent.setComponent(name);
		            	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
	            	}
	            	else
	            	{
	            		shareIntent = new Intent(Intent.ACTION_VIEW);
	            		// Uri.encode percent-encodes the message so spaces and '#' survive in the
	            		// query. For example, "#a b" becomes "%23a%20b".
	            		shareIntent.setData(Uri.parse("https://twitter.com/intent/tweet?text="
	            				+ Uri.encode(msg)));            			
	            	}
	            	
	            	getActivity().startActivity(shareIntent);
            		break;
            	}
            }            
            
            if(!isTwitterExist)
            {
            	ShowTwitterMessage();
            }
        }
        catch (android.content.ActivityNotFoundException anfe) {
        	Log.i("MatchSocial", "no twitter native", anfe);
        }
	}
	
	/**
	 * The query runs on a bare ACTION_VIEW intent with no data. The status URI is added only after
	 * the Twitter package is found among the results.
	 */
	public void OpenTweetonTwitterApp(long id) {
		
		Intent twitter = new Intent(Intent.ACTION_VIEW);

	    final PackageManager pm = getActivity().getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(twitter, 0);
        boolean isTwitterExist = false;
        for (final ResolveInfo info : matches) {
        	if("com.twitter.android".equals(info.activityInfo.packageName))
        	{
        		isTwitterExist = true;
        		twitter.setData(Uri.parse("twitter://status?status_id=" + id));
				getActivity().startActivity(twitter);
        		break;
        	}
        }            
        
        if(!isTwitterExist)
        {
        	ShowTwitterMessage();
        }
	}
	
	/**
	 * A modal dialog that cannot be dismissed by back or outside touch. Its single button only
	 * closes it.
	 */
	public void ShowTwitterMessage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("beIN SPORTS TR");
		builder.setIcon(R.drawable.logo_launch_mini);
		builder.setMessage("beIN SPORTS TR Sosyal Maç ekranını kullanabilmeniz için telefonunuzda Twitter uygulamasının kurulu olması gerekmektedir.")
		       .setCancelable(false)
		       .setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		    	   }
		       });

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	private void setImageWorkerParameters() {
		
		// The memory cache gets a third of the app's memory class, converted from megabytes to
		// bytes. A class of 48 gives 48 * 1024 * 1024 / 3 = 16 MiB. The multiplication happens
		// before the division, so no precision is lost.
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");

        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        
        // Decodes images at the team-logo dimension and shows the loading drawable while each
        // image is pending.
        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(
				(AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
	}
	
	
	/***************************/
	/* Web View Settings  */
	/***************************/
	@SuppressLint("SetJavaScriptEnabled")
	private void setAdvertisement()
	{	
		mWebView.setVisibility(View.VISIBLE);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setVerticalScrollBarEnabled (false);
	    // Each link clicked in the ad opens through an external ACTION_VIEW intent. Returning true
	    // stops the WebView from loading it itself.
	    mWebView.setWebViewClient(new WebViewClient() {
	          @Override
	          public boolean shouldOverrideUrlLoading(WebView view,String url) {

	        	  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	              startActivity(intent);
	              return true;
	          }    
	    });
		
		//If screen is smaller than extra large
		if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			final double DENSITY = getActivity().getResources().getDisplayMetrics().density;
			if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
				mWebView.setInitialScale(((int)(160 * DENSITY)));
			else
				mWebView.setInitialScale(((int)(100 * DENSITY)));
		
			mWebView.getSettings().setLoadWithOverviewMode(false);
			mWebView.getSettings().setUseWideViewPort(false);
        }
		
		//Load ad url
		mWebView.loadUrl(getResources().getString(R.string.AD_URL_TEAMS));
		
		// To take care of initial scale over text overflow in html pages 
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// cancel(true) also interrupts the background thread. Tasks that have already finished are
		// left alone.
		if (mTaskMatchSocial != null && mTaskMatchSocial.getStatus() != DownloadMatchSocial.Status.FINISHED) {
			mTaskMatchSocial.cancel(true);
        }
		if (mTaskTwitter != null && mTaskTwitter.getStatus() != DownloadTwitterTask.Status.FINISHED) {
			mTaskTwitter.cancel(true);
        }
	}
	
	/**
	 * Reads lstTweets directly, and its positions index that list. ListView adds the header rows
	 * around it. Item ids are not used, because the click handler works from positions.
	 */
	private class SocialItemsAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			return lstTweets == null ? 0 : lstTweets.size();
		}
		
		@Override
		public Object getItem(int position) {
			return lstTweets == null ? null : lstTweets.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			return -1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MsgViewHolder holder;
			View rowView = convertView;
			if (rowView == null) {
				rowView = View.inflate(getActivity(), R.layout.match_social_fragment_listview_item, null);
				
				holder = new MsgViewHolder();
				holder.imgLogo = (ImageView) rowView.findViewById(R.id.imgLogo);
				holder.tvMsg = (TextView) rowView.findViewById(R.id.tvMsgSocial);
				holder.imgMsg = (ImageView) rowView.findViewById(R.id.imgMsg);
				holder.tvFavorite = (TextView) rowView.findViewById(R.id.tvFavorite);
				holder.tvForward = (TextView) rowView.findViewById(R.id.tvForward);
				holder.tvReTweet = (TextView) rowView.findViewById(R.id.tvRetweet);
				rowView.setTag(holder);
			} else {
				holder = (MsgViewHolder) rowView.getTag();
			}
			
			// Rows exist only while lstTweets is non-null, because getCount returns 0 otherwise.
			Social item = lstTweets.get(position);
			
			holder.tvMsg.setText(item.msg);
			holder.tvFavorite.setText(item.fvc);
			holder.tvReTweet.setText(item.rtc);
			
			if(!Utils.StringHelper.IsNullOrWhiteSpace(item.logo))
			{
				Picasso.with(getActivity()).load(item.logo).into(holder.imgLogo);
			}
			
			// The image view is hidden when there is no URL, so a recycled row cannot show a stale
			// image from an earlier tweet.
			if(!Utils.StringHelper.IsNullOrWhiteSpace(item.img)) {
				holder.imgMsg.setVisibility(View.VISIBLE);
				
				if(!Utils.StringHelper.IsNullOrWhiteSpace(item.img)) {
					Picasso.with(getActivity()).load(item.img).into(holder.imgMsg);
				}
	        	// Gives every message image the same precomputed height, sized from the screen
	        	// width in onCreateView.
	        	holder.imgMsg.getLayoutParams().height = mImgHeight;
			}
			else {
				holder.imgMsg.setVisibility(View.GONE);
			}

			return rowView;
		}
	}
	
	// Sets the header data, the Spinner data and click listener
	private void setSocialData(MatchSocial ms) {
		// Ends the pull-to-refresh indicator in both branches.
		mListViewTweets.onRefreshComplete();
		// On a failed load the list shows the empty message and has no adapter. The refresh
		// listener is still attached, so the user can pull to retry.
		if (ms == null) {
			mTextEmptyMessage.setVisibility(View.VISIBLE);
			mListViewTweets.setEmptyView(mTextEmptyMessage);
			mListViewTweets.setAdapter(null);
			mListViewTweets.setOnRefreshListener(onRefreshListener);
		}
		else {
			mMatchSocial = ms;
			mHomeTeamHashTag = mMatchSocial.getHashTag(Enums.PhraseType.HomeTeam);
			mAwayTeamHashTag = mMatchSocial.getHashTag(Enums.PhraseType.AwayTeam);
			mPlayersHashTag = mMatchSocial.getHashTag(Enums.PhraseType.Players);
			//Calculate Percentage		
			if(mMatchSocial.calculatePercentages()) { 
				mHomePercent.setText("%" + String.valueOf(mMatchSocial.getPercentage(Enums.PhraseType.HomeTeam)));
				mAwayPercent.setText("%" + String.valueOf(mMatchSocial.getPercentage(Enums.PhraseType.AwayTeam)));
				mTeamPercentage.setProgress(mMatchSocial.getPercentage(Enums.PhraseType.HomeTeam));
			}
			mMatchHashTag.setText(mMatchSocial.getMatchHash());
			mSupportHome.setText(mMatchSocial.getButtonText (Enums.PhraseType.AwayTeam));
			// A blank button text falls back to text built from the fixture's team title, which
			// needs mFixture to be non-null.
			mSupportHome.setText(Utils.StringHelper.IsNullOrWhiteSpace(mMatchSocial.getButtonText (Enums.PhraseType.HomeTeam)) ? mFixture.HomeTeamTitle + "'ı destekle" : mMatchSocial.getButtonText (Enums.PhraseType.HomeTeam));
			mSupportAway.setText(Utils.StringHelper.IsNullOrWhiteSpace(mMatchSocial.getButtonText (Enums.PhraseType.AwayTeam)) ? mFixture.AwayTeamTitle + "'ı destekle" : mMatchSocial.getButtonText (Enums.PhraseType.AwayTeam));

			// The buttons stay active only from startDate to endDate, with both read as epoch
			// milliseconds. before and after are strict, so a time equal to either bound counts as
			// inside. Outside the window the buttons turn grey and lose their click listeners.
			long currentTime = System.currentTimeMillis();
			Date dateE = new Date(mMatchSocial.endDate);
			Date dateS = new Date(mMatchSocial.startDate);
			Date dateN = new Date(currentTime);

			if (dateN.before(dateS) || dateN.after(dateE)) {
				mSupportHome.setBackgroundColor(getResources().getColor(R.color.DarkGrey));
				mSupportAway.setBackgroundColor(getResources().getColor(R.color.DarkGrey));
				mSupportHome.setFocusable(false);
				mSupportAway.setFocusable(false);
				mSupportHome.setOnClickListener(null);
				mSupportAway.setOnClickListener(null);

			} else {
				mSupportHome.setOnClickListener(supportHomeClick);
				mSupportAway.setOnClickListener(supportAwayClick);
			}

        // A new tab adapter is built on each load from the tab list of the fresh MatchSocial.
        ArrayAdapter<MatchSocial.SocialTab> adapter = new ArrayAdapter<MatchSocial.SocialTab>(getActivity(),
                R.layout.custom_spinner_item, mMatchSocial.tabList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerAccounts.setAdapter(adapter);
        mSpinnerAccounts.setOnItemSelectedListener(spOnItemSelected);
        // Restores the saved tab. The resulting selection callback clears the tweets and starts
        // the search for that tab.
        mSpinnerAccounts.setSelection(mSelectedIndex);

        mAdapter = new SocialItemsAdapter();
        mListViewTweets.setAdapter(mAdapter);
        mListViewTweets.setOnRefreshListener(onRefreshListener);
        }
	}
	
	/**
	 * A null or empty result leaves both the list and mLastTweetId unchanged. The first non-empty
	 * batch becomes lstTweets itself with a new adapter; later batches are appended and the
	 * adapter is notified.
	 */
	private void setSearchList(List<Social> searchResult) {
		if(searchResult != null && searchResult.size() > 0) {
			mLastTweetId = Long.parseLong(searchResult.get(searchResult.size() - 1).id);

			if(lstTweets == null) {
				lstTweets = searchResult;
				mAdapter = new SocialItemsAdapter();
	
		        mListViewTweets.setAdapter(mAdapter);
	        } else {
				lstTweets.addAll(searchResult);
				mAdapter.notifyDataSetChanged();
	        }
		}
	}
	
	/**
	 * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
	 * nearest pixel. At density 1.5, 70dp gives 105.0 + 0.5 = 105.5, which truncates to 105.
	 */
	public static int CalculatePixel(Context context, float dp) {
		// Get the screen's density scale
		final float scale = context.getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dp * scale + 0.5f);
	}
	
	/**
	 * Opens TWAuthActivity with FLAG_ACTIVITY_SINGLE_TOP, so an instance already at the top of the
	 * stack is reused instead of stacked again.
	 */
	public void btnTweetClick(View view) {
		Intent i = new Intent(getActivity(), TWAuthActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
	}
}
