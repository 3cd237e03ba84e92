/*
 * Shows the video section of a single match: a masthead ad header, a highlight link and a list of
 * goal and position clips, each opening VideoPlayerExo with extras built from the chosen item.
 * onViewCreated reads the match, fixture and ids from the arguments, and only when the status is
 * Finished does it add the ad header and start two AsyncTasks. Their onPostExecute hands the
 * results to the bind methods, which store them in mHighlight and mVideos and update the views.
 * Because the instance is retained, those fields and task references outlive view recreation, so a
 * later onViewCreated rebinds finished results instead of fetching again. A Timer can repost the
 * goal-and-position task to the main thread through a Handler, and onDestroy cancels unfinished
 * tasks and the timer.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bitmap.Utils;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.MatchHelper;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.VideoGoalAndPositionListModel;
import com.cyneria.ligtv.models.VideoGoalMatch;
import com.cyneria.ligtv.models.VideoGoalMatchHelper;
import com.cyneria.ligtv.models.VideoHighlight;
import com.cyneria.ligtv.models.VideoHighlightHelper;
import com.cyneria.ligtv.models.VideoPosition;
import com.cyneria.ligtv.models.VideoPositionHelper;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Maç Bilgileri modülündeki Video fragmanıdır.
 */
public class MatchVideoFragment extends Fragment {

    /**
     * Starts true and is set to false only in the masthead ad's onAdFailedToLoad callback.
     */
    boolean isMastheadLoaded = true;

    /**
     * Created once in onCreate; its exit-early flag follows onPause and onResume.
     */
    ImageWorker mImageWorker;
    int mSportId;
    long mMatchId;
    /**
     * mMatch and mFixture both come from the arguments. Most reads prefer mMatch when it is
     * non-null and fall back to mFixture, but the background tasks and the rewrite ids read
     * mFixture directly.
     */
    Match mMatch;
    Fixture mFixture;
    /**
     * Taken from mMatch when present, otherwise from mFixture; it decides whether videos load at
     * all and whether the timer is scheduled.
     */
    Enums.MatchStatus mMatchStatus;
    VideoHighlight mHighlight;
    /**
     * The bind methods store the last results here so a recreated view can be filled without a new
     * request; mVideos also backs AdapterGoalsAndPositions.
     */
    List<VideoGoalAndPositionListModel> mVideos;
    /**
     * These references survive view recreation because the instance is retained; a non-null
     * reference means the task was already started, and its status decides whether to rebind.
     */
    AsyncTaskHighlight mAsyncTaskHighlight;
    AsyncTaskGoalAndPosition mAsyncTaskGoalAndPosition;

    // Timer değişkenleri
    final Handler handlerTimer = new Handler();
    /**
     * A fresh Timer and TimerTask are made in each onViewCreated, since a cancelled Timer cannot
     * be reused and a TimerTask can be scheduled only once.
     */
    Timer mTimer;
    TimerTask mTimerTask;
    /**
     * Runs on the thread whose looper handlerTimer was built on, not on the Timer's background
     * thread. Each tick creates a new task instance, because an AsyncTask can execute only once.
     */
    final Runnable runnableTimer = new Runnable() {
        public void run() {
            mAsyncTaskGoalAndPosition = new AsyncTaskGoalAndPosition();
            mAsyncTaskGoalAndPosition.execute();
        }
    };

    /**
     * These view references are looked up again in each onCreateView, so after a rotation they
     * point to the new layout while the tasks and data stay.
     */
    ProgressBar mProgressBarHighlight;
    ProgressBar mProgressBarGoals;
    TextView mTextHighlight;
    TextView mTextEmptyMessage;
    ListView mListView;
    RelativeLayout mRlHighlightContainer;

    /**
     * Packs the ids and both serializable models into the arguments bundle, which the framework
     * restores on recreation; onViewCreated reads them back by the same keys.
     */
    public static MatchVideoFragment newInstance(int sportId, long matchId, Fixture fixture, Match match) {
        MatchVideoFragment f = new MatchVideoFragment();

        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putLong("matchId", matchId);
        args.putSerializable("matchMatchItem", match);
        args.putSerializable("fixtureItem", fixture);
        f.setArguments(args);

        return f;
    }

    /**
     * With setRetainInstance(true) the instance, its fields and its running tasks are kept across
     * configuration changes, so this runs once per fragment instance while the view callbacks run
     * again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AsyncTask işlemi olduğu için
        // Orientation değişimi olsa bile Threadin iptal olmaması için RetainInstance True
        setRetainInstance(true);

        // Resimleri yüklerken kullanacağımız asenkron resim yükleyicisini init ediyoruz
        initImageWorkerParameters();
    }

    /**
     * Only inflates the layout and caches view references; data loading waits for onViewCreated,
     * when both the arguments and these views are ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.match_video_fragment, container, false);

        mTextHighlight = (TextView) v.findViewById(R.id.tvMatchVideoHighlight);

        mListView = (ListView) v.findViewById(R.id.lvMatchVideo);
        // The listener ignores position 0 because the masthead header occupies it.
        mListView.setOnItemClickListener(onItemClickListenerForListView);

        mProgressBarHighlight = (ProgressBar) v.findViewById(R.id.pbMatchVideoHighlight);
        mProgressBarGoals = (ProgressBar) v.findViewById(R.id.pbMatchVideoGoals);
        mTextEmptyMessage = (TextView) v.findViewById(R.id.tvMatchVideoEmptyMessage);
        mRlHighlightContainer = (RelativeLayout) v.findViewById(R.id.rlMatchVideoHighlight);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing keys fall back to the football code and to match id 0.
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mMatchId = getArguments().getLong("matchId", 0);

        mMatch = (Match) getArguments().getSerializable("matchMatchItem");
        mFixture = (Fixture) getArguments().getSerializable("fixtureItem");

        // mMatch wins when present; when it is null, mFixture supplies the status.
        if (mMatch != null) {
            mMatchStatus = mMatch.MatchStatus_2;
        } else {
            mMatchStatus = mFixture.MatchStatus_2;
        }

        // Videoları yalnızca bitmiş maçlar için yüklüyoruz.
        if (mMatchStatus == Enums.MatchStatus.Finished && !MatchHelper.IsMatchPlaying(mMatchStatus)) {
            mTextEmptyMessage.setVisibility(View.GONE);

            // A timer left from an earlier view is cancelled before a new one replaces it, so
            // ticks from the old one stop.
            if (mTimer != null) {
                mTimer.cancel();
            }

            // The header is added here, before any adapter is set on this ListView, which older
            // ListView versions require for addHeaderView.
            addMastheadHeaderToListView();

            mTimer = new Timer("TimerMatchVideos");
            mTimerTask = new TimerTaskMatchVideos();

            // There are three cases. With no task yet, one is started. With a finished task, the
            // stored mHighlight is pushed into the new views. With a task still running, nothing
            // happens here, because its onPostExecute will call the bind method against the
            // current views.
            if (mAsyncTaskHighlight != null) {
                // Uygulama stoplandığı vakit AsyncTask bittiyse UI Threadde bulunan UI değişikliklerini
                // tekrar gerçekleştiriyoruz.
                if (mAsyncTaskHighlight.getStatus() == AsyncTask.Status.FINISHED) {
                    // mHighlight may be null here, and the bind method turns that into the empty
                    // message.
                    bindAsyncTaskHighlight(mHighlight);
                }
            } else {
                mAsyncTaskHighlight = new AsyncTaskHighlight();
                mAsyncTaskHighlight.execute();
            }

            if (mAsyncTaskGoalAndPosition != null) {
                // Uygulama stoplandığı vakit AsyncTask bittiyse UI Threadde bulunan UI değişikliklerini
                // tekrar gerçekleştiriyoruz.
                if (mAsyncTaskGoalAndPosition.getStatus() == AsyncTask.Status.FINISHED) {
                    // Rebinding builds a new adapter over the stored mVideos, then the timer is
                    // set again on the fresh Timer.
                    bindAsyncTaskGoalAndPosition(mVideos);
                    setTimer();
                }
            } else {
                mAsyncTaskGoalAndPosition = new AsyncTaskGoalAndPosition();
                mAsyncTaskGoalAndPosition.execute();
                // setTimer schedules onto mTimer, so it must follow the Timer and TimerTask
                // creation above.
                setTimer();
            }
        } else {
            mTextEmptyMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Lets the image worker run its tasks again after onPause told them to exit early.
        super.onResume();
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resim yüklemeyi durduruyoruz.
        if (mImageWorker != null) {
            // Pending image work exits early while the fragment is not in the foreground.
            mImageWorker.setExitTasksEarly(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bitmemiş AsyncTask'leri iptal ediyoruz.
        if (mAsyncTaskHighlight != null && mAsyncTaskHighlight.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskHighlight.cancel(true);
        }

        if (mAsyncTaskGoalAndPosition != null && mAsyncTaskGoalAndPosition.getStatus() != AsyncTask.Status.FINISHED) {
            mAsyncTaskGoalAndPosition.cancel(true);
        }

        // Stops further ticks so no new task is posted after destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Resim indireceğimiz asenkron yapı için gerekli parametreleri ayarlayan fonksiyondur.
     */
    private void initImageWorkerParameters() {
        // Fragment oluştuğu zaman oluşturulacak disk cache parametreleri
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_standing");

        // Memory cache için Runtime Memory'sinin %33'lük bölümünü kullanıyoruz.
        cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;
        // Worked size for the line above: if Utils.getMemoryClass returned 96, memCacheSize is
        // 1024*1024*96/3 = 33554432. Cached bitmaps are compressed as PNG.
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        // ImageFetcher sınıfından obje oluşturuyoruz.
        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.standing_list_team_logo_image_size));
        // The activity is cast to AppCompatActivity here, so the host activity must be one.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
    }

    /**
     * Timer oluşturan fonksiyondur.
     */
    private void setTimer() {
        // The same value is used as both the initial delay and the period, which Timer reads as
        // milliseconds.
        int refreshInterval = MatchHelper.MatchCenterRefresInterval(getActivity(), true);

        // Maçların durumunu güncellemek için timer kuruyoruz.
        if (MatchHelper.IsMatchPlaying(mMatchStatus)) {
            // Fixed-rate scheduling: with an interval of 30000, the first tick comes after 30000
            // ms and then every 30000 ms, each posting runnableTimer. Scheduling happens only when
            // IsMatchPlaying is true for mMatchStatus; otherwise the Timer stays idle until it is
            // cancelled.
            mTimer.scheduleAtFixedRate(mTimerTask, refreshInterval, refreshInterval);
        }
    }

    /**
     * Called from onPostExecute and from the rebind in onViewCreated, both on the main thread. It
     * hides the spinner and stores the data, then shows either the empty message for null or the
     * highlight container with a click handler that reads mHighlight at click time.
     */
    private void bindAsyncTaskHighlight(VideoHighlight data) {
        if (mProgressBarHighlight.getVisibility() == View.VISIBLE) {
            mProgressBarHighlight.setVisibility(View.INVISIBLE);
        }

        mHighlight = data;
        if (mHighlight == null) {
            // mTextEmptyMessage is shared with the goal list binding, so whichever result binds
            // last sets its visibility.
            mTextEmptyMessage.setVisibility(View.VISIBLE);
        } else {
            mTextEmptyMessage.setVisibility(View.GONE);
            mRlHighlightContainer.setVisibility(View.VISIBLE);
            mTextHighlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ad targeting prefers mMatch's organization rewrite id and falls back to
                    // mFixture's.
                    String realOrganizationRewriteId = mMatch == null ? mFixture.OrganizationRewriteId : mMatch.OrganizationRewriteId;
                    Intent intent = new Intent(getActivity(), VideoPlayerExo.class);

                    // Başlığı gönderiyoruz.
                    intent.putExtra("newsTitle", "Maç Özeti");

                    // Video tipini gönderiyoruz.
                    intent.putExtra("video_player_video_type", Enums.VideoType.Highlight.getCode());

                    // Maç özetinin id'sini gönderiyoruz.
                    intent.putExtra("videoPlayerHighlightId", mHighlight.Id);

                    // Maç özetinin rewrite id'sini gönderiyoruz.
                    intent.putExtra("videoPlayerHighlightRewriteId", (mFixture.HomeTeamRewriteId + "-" + mFixture.AwayTeamRewriteId + "-" + mFixture.MatchId));

                    // The rewrite id above joins mFixture values with dashes; for example home
                    // "a", away "b" and match 123 give "a-b-123". The CDN fields pass through
                    // unchanged.
                    intent.putExtra("videoPlayerHighlightCDN", mHighlight.Cdn);
                    intent.putExtra("videoPlayerHighlightCDNOctoshape", mHighlight.CdnOctoshape);
                    intent.putExtra("videoPlayerHighlightCDNOctoshapeReady", mHighlight.IsCdnReadyOctoshape);

                    // Video başlamadan önce gösterilecek reklam için gerekli query
                    intent.putExtra("ad_custom_tag", VideoHighlightHelper.GetVideoAdTag(realOrganizationRewriteId, mSportId, mHighlight.HomeTeamTitle + "," + mHighlight.AwayTeamTitle, null));

                    // Four known organization ids map to their own calling_activity codes; every
                    // other id falls to the BBL code.
                    if (mHighlight.OrganizationId == OrganizationHelper.ID_TR_SUPER_LIG) {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueSTSL.getCode());
                    } else if (mHighlight.OrganizationId == OrganizationHelper.ID_EN_PREMIER_LIG) {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueEPL.getCode());
                    } else if (mHighlight.OrganizationId == OrganizationHelper.ID_TR_1_LIG) {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueT1L.getCode());
                    } else if (mHighlight.OrganizationId == OrganizationHelper.ID_THY_EUROLEAGUE) {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueTHYEuroLeague.getCode());
                    } else {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueBBL.getCode());
                    }

                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Follows the same pattern as the highlight bind: it hides the spinner, stores the list, then
     * shows the empty message for null or sets a new adapter. An empty but non-null list still
     * gets an adapter and hides the message.
     */
    private void bindAsyncTaskGoalAndPosition(List<VideoGoalAndPositionListModel> data) {
        if (mProgressBarGoals.getVisibility() == View.VISIBLE) {
            mProgressBarGoals.setVisibility(View.INVISIBLE);
        }

        mVideos = data;
        if (mVideos == null) {
            mTextEmptyMessage.setVisibility(View.VISIBLE);
        } else {
            mTextEmptyMessage.setVisibility(View.GONE);
            mListView.setAdapter(new AdapterGoalsAndPositions());
        }
    }

    /**
     * Builds a header row holding a LARGE_BANNER ad targeted by category, league and both team
     * rewrite ids, then adds it to the list; nothing is added when both models are null.
     */
    private void addMastheadHeaderToListView() {
        if (mMatch != null || mFixture != null) {
            // Each value prefers mMatch and falls back to mFixture.
            int realOrganizationId = mMatch == null ? mFixture.OrganizationId : mMatch.OrganizationId;
            String realHomeTeamRewriteId = mMatch == null ? mFixture.HomeTeamRewriteId : mMatch.HomeTeamRewriteId;
            String realAwayTeamRewriteId = mMatch == null ? mFixture.AwayTeamRewriteId : mMatch.AwayTeamRewriteId;
            String realOrganizationRewriteId = mMatch == null ? mFixture.OrganizationRewriteId : mMatch.OrganizationRewriteId;

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mastHead = inflater.inflate(R.layout.ad_masthead_main, null);

            RelativeLayout mastHeadContainer = (RelativeLayout) mastHead.findViewById(R.id.containerMasthead);
            // The ad view is created in code, added to the inflated container and centered
            // horizontally.
            final PublisherAdView publisherAdView = new PublisherAdView(getActivity());
            publisherAdView.setAdSizes(AdSize.LARGE_BANNER);
            publisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_MAIN));
            mastHeadContainer.addView(publisherAdView);
            mastHeadContainer.setGravity(Gravity.CENTER_HORIZONTAL);


            // The "takim" key gets a two-element list of the converted home and away rewrite ids.
            PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                    .addCustomTargeting("kategori", "mac_video")
                    .addCustomTargeting("lig", realOrganizationRewriteId)
                    .addCustomTargeting("takim", Arrays.asList(StringHelper.ConvertString(realHomeTeamRewriteId), StringHelper.ConvertString(realAwayTeamRewriteId)))
                    .build();

            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // On failure only the ad view is hidden; the header row itself stays in the
                    // list.
                    isMastheadLoaded = false;
                    publisherAdView.setVisibility(View.GONE);
                }
            });

            publisherAdView.loadAd(adRequest);

            // The header takes list position 0, so item positions in click callbacks are shifted
            // by one.
            mListView.addHeaderView(mastHead);
        }
    }

    /**
     * Adapter sınıfıdır.
     * ListView'daki her satır farklı olduğu için kendi oluşturduğumuz yapı kullanılmıştır.
     */
    private class AdapterGoalsAndPositions extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads mVideos at call time, so the count follows whatever list the bind method
            // stored last.
            return mVideos.size();
        }

        @Override
        public Object getItem(int position) {
            return mVideos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are inflated once and their child views cached in a ViewHolder tag, which
            // recycled rows reuse.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.match_video_fragment_listview_item, null);

                holder = new ViewHolder();
                holder.tvMinute = (TextView) convertView.findViewById(R.id.tvMatchVideoListViewMinute);
                holder.tvDescription = (TextView) convertView.findViewById(R.id.tvMatchVideoListViewDescription);
                holder.tvMatchScore = (TextView) convertView.findViewById(R.id.tvMatchVideoListMatchScore);
                holder.imgGoalOwnerTeamLogo = (ImageView) convertView.findViewById(R.id.imgMatchVideoListGoalOwnerTeamLogo);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            VideoGoalAndPositionListModel item = (VideoGoalAndPositionListModel) getItem(position);
            // The minute is shown with an apostrophe, so 45 becomes "45'".
            holder.tvMinute.setText(String.valueOf(item.Minute) + "'");

            // Every property set in one branch is reset in the other, because a recycled row may
            // come from the other type.
            if (item.Type == Enums.VideoType.Goal) {
                holder.tvMinute.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_match_goal), null);
                holder.tvDescription.setText(item.PlayerName);

                holder.tvMatchScore.setVisibility(View.VISIBLE);
                holder.imgGoalOwnerTeamLogo.setVisibility(View.VISIBLE);

                // The score is shown as "home:away", so 2 and 1 give "2:1".
                holder.tvMatchScore.setText(item.HomeTeamScore + ":" + item.AwayTeamScore);

                // Picks the scoring side's logo: the home logo when GoalOwnerTeam equals
                // HomeTeamId, otherwise the away logo.
                String goalOwnerLogoUrl = item.GoalOwnerTeam == item.HomeTeamId ? item.HomeTeamLogo : item.AwayTeamLogo;
                if (!StringHelper.IsNullOrWhiteSpace(goalOwnerLogoUrl)) {
                    Picasso.with(getActivity()).load(goalOwnerLogoUrl).into(holder.imgGoalOwnerTeamLogo);
                } else {
                    // Cancelling any pending Picasso load stops an earlier row's logo from
                    // arriving in this recycled view after it is cleared.
                    Picasso.with(getActivity()).cancelRequest(holder.imgGoalOwnerTeamLogo);
                    holder.imgGoalOwnerTeamLogo.setImageDrawable(null);
                }
            } else {
                holder.tvMinute.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_match_video_position), null);
                holder.tvDescription.setText(item.DescriptionBody);

                holder.tvMatchScore.setVisibility(View.GONE);
                holder.imgGoalOwnerTeamLogo.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * AdapterGoalsAndPositions sınıfında kullanacağımız View'lerin yer aldığı ViewHolder sınıfıdır.
     */
    static class ViewHolder {
        /**
         * Static, so a holder keeps no reference to the fragment.
         */
        TextView tvMinute;
        TextView tvDescription;
        TextView tvMatchScore;
        ImageView imgGoalOwnerTeamLogo;
    }

    /**
     * Asenkron Task.
     * Gol anları ve pozisyon videoları.
     */
    private class AsyncTaskGoalAndPosition extends AsyncTask<Void, Void, List<VideoGoalAndPositionListModel>> {
        /**
         * The spinner is shown again on each timer-triggered run and hidden again by the bind.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBarGoals.getVisibility() == View.INVISIBLE) {
                mProgressBarGoals.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<VideoGoalAndPositionListModel> doInBackground(Void... params) {
            // Maçların golleri alınıyor
            List<VideoGoalMatch> allGoalMatches = VideoGoalMatch.VideoGoalMatchData.GetMatchesWithGoals(mFixture.OrganizationId, mFixture.SeasonId, mFixture.StageId, mFixture.Round, false);
            // Runs on a worker thread. The round's goal matches and position videos are fetched
            // using mFixture's organization, season, stage and round, each is narrowed to
            // mMatchId, and the two are merged into one list.
            VideoGoalMatch matchWithGoal = VideoGoalMatchHelper.GetVideoGoalMatchByMatchId(allGoalMatches, mMatchId);

            // Hazır pozisyonlar alınıyor
            List<VideoPosition> allPositions = VideoPosition.VideoPositionData.GetVideos(mSportId, mFixture.OrganizationId, mFixture.SeasonId, mFixture.StageId, mFixture.Round, false);
            List<VideoPosition> positionsByMatchId = VideoPositionHelper.GetPositionsByMatchId(allPositions, mMatchId);

            return VideoGoalAndPositionListModel.GetGoalAndPositionVideos(matchWithGoal, positionsByMatchId);
        }

        @Override
        protected void onPostExecute(List<VideoGoalAndPositionListModel> result) {
            super.onPostExecute(result);

            // Runs on the main thread and is skipped for a cancelled task.
            bindAsyncTaskGoalAndPosition(result);
        }
    }

    /**
     * Asenkron Task
     * Özet video'ları.
     */
    private class AsyncTaskHighlight extends AsyncTask<Void, Void, VideoHighlight> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBarHighlight.getVisibility() == View.INVISIBLE) {
                mProgressBarHighlight.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected VideoHighlight doInBackground(Void... params) {
            // Fetches the round's highlights and picks the one for mMatchId; a null result later
            // becomes the empty message.
            List<VideoHighlight> allHighlights = VideoHighlight.VideoHighlightData.GetHighlights(mSportId, mFixture.OrganizationId, mFixture.SeasonId, mFixture.StageId, mFixture.Round);
            return VideoHighlightHelper.GetHighlightByMatchId(allHighlights, mMatchId);
        }

        @Override
        protected void onPostExecute(VideoHighlight result) {
            super.onPostExecute(result);

            bindAsyncTaskHighlight(result);
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts runnableTimer to the handler.
     */
    private class TimerTaskMatchVideos extends TimerTask {
        @Override
        public void run() {
            handlerTimer.post(runnableTimer);
        }
    }

    /**
     * Opens VideoPlayerExo for the tapped goal or position clip.
     */
    final AdapterView.OnItemClickListener onItemClickListenerForListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position > 0) { // Header'a tıklandığında işlem yapmıyoruz.
                // getItemAtPosition goes through the ListView's header-aware adapter, so this
                // position maps to the right entry in mVideos.
                VideoGoalAndPositionListModel data = (VideoGoalAndPositionListModel) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), VideoPlayerExo.class);

                // The title is the player name for goals and the description for positions.
                if (data.Type == Enums.VideoType.Goal) {
                    // Başlığı gönderiyoruz.
                    intent.putExtra("newsTitle", data.PlayerName);
                } else {
                    // Başlığı gönderiyoruz.
                    intent.putExtra("newsTitle", data.DescriptionBody);
                }

                // Video tipini gönderiyoruz.
                intent.putExtra("video_player_video_type", data.Type.getCode());

                // Only goals get a rewrite id, built from mFixture's teams and the item's match
                // id, minute and player name, for example "a-b-123-45-Name".
                if (data.Type == Enums.VideoType.Goal) {
                    intent.putExtra("videoPlayerGoalRewriteId", (mFixture.HomeTeamRewriteId + "-" + mFixture.AwayTeamRewriteId + "-" + data.MatchId + "-" + data.Minute + "-" + data.PlayerName));
                }

                // Tıklanan golün id'sini gönderiyoruz.
                intent.putExtra("videoPlayerGoalId", data.ItemId);

                // The CDN values come from the tapped item.
                intent.putExtra("videoPlayerGoalCDN", data.Cdn);
                intent.putExtra("videoPlayerGoalCDNOctoshape", data.CdnOctoshape);

                // Uses the same mMatch-first fallback as the header; the team and organization
                // rewrite ids feed the ad tag below.
                int realOrganizationId = mMatch == null ? mFixture.OrganizationId : mMatch.OrganizationId;
                String realHomeTeamRewriteId = mMatch == null ? mFixture.HomeTeamRewriteId : mMatch.HomeTeamRewriteId;
                String realAwayTeamRewriteId = mMatch == null ? mFixture.AwayTeamRewriteId : mMatch.AwayTeamRewriteId;
                String realOrganizationRewriteId = mMatch == null ? mFixture.OrganizationRewriteId : mMatch.OrganizationRewriteId;

                // Video başlamadan önce gösterilecek reklam için gerekli query
                intent.putExtra("ad_custom_tag", VideoHighlightHelper.GetVideoAdTag(realOrganizationRewriteId, mSportId, realHomeTeamRewriteId + "," + realAwayTeamRewriteId, null));

                // calling_activity is set only when mMatch exists, using its organization id with
                // the same mapping as the highlight click; with only a fixture, no such extra is
                // sent.
                if (mMatch != null) {
                    if (mMatch.OrganizationId == OrganizationHelper.ID_TR_SUPER_LIG) {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueSTSL.getCode());
                    } else if (mMatch.OrganizationId == OrganizationHelper.ID_EN_PREMIER_LIG) {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueEPL.getCode());
                    } else if (mMatch.OrganizationId == OrganizationHelper.ID_TR_1_LIG) {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueT1L.getCode());
                    } else if (mMatch.OrganizationId == OrganizationHelper.ID_THY_EUROLEAGUE) {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueTHYEuroLeague.getCode());
                    } else {
                        intent.putExtra("calling_activity", Enums.CallingActivity.VideoLeagueBBL.getCode());
                    }
                }

                startActivity(intent);
            }
        }
    };
}
