/*
 * Shows one team's lineup for a match in a list topped by an ad header, and, when a player row is
 * tapped, loads that player's match statistics in the background and slides up a detail panel. The
 * arguments from newInstance are read in onViewCreated, which picks the home or away squad from
 * mSelectedTeam and hands it to bindSquadData to build a fresh adapter. The two team buttons swap
 * mSquad and rebind. A row tap maps the list position past the header using isMastheadLoaded, then
 * runs AsyncTaskForPlayerStatistic, whose result fills and shows the panel that the close button
 * hides again. The view fields set in onCreateView must exist before onViewCreated and any
 * listener run.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Fixture;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.MatchSquad;
import com.cyneria.ligtv.models.PlayerMatchStatistic;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class MatchSquadFragment extends Fragment {

    /**
     * Read from the arguments and passed, together with the tapped player's id, to the statistic
     * lookup.
     */
    long mMatchId;

    int mSportId;

    /**
     * Must be non-null: its team titles are set on the buttons without a check. mMatch may be
     * null, in which case no squad is ever loaded and the header's ids come from this fixture.
     */
    Fixture mFixture;

    Match mMatch;

    ImageWorker mImageWorker;

    ImageWorker mImageWorkerPlayer;

    TextView mTextEmptyMessage;

    Button mButtonSquadHome;

    Button mButtonSquadAway;

    ListView mListViewSquad;

    /**
     * The list currently on screen; the adapter and the row click handler both index into it, so
     * it is only replaced right before a rebind.
     */
    List<MatchSquad> mSquad;

    ProgressBar mProgressBar;

    /**
     * 0 means home and 1 means away. Because the instance is retained, the value survives a
     * configuration change and onViewCreated reselects the same tab.
     */
    int mSelectedTeam = 0;

    FrameLayout mFramePlayerDetail;

    ProgressBar mProgressPlayerDetail;

    ImageView mImageSelectedPlayerImage;

    ImageView mImageSelectedPlayersTeamLogo;

    TextView mTextPlayerDetailName;

    Button mButtonPlayerDetailClose;

    TextView mTextPlayerDetailAsist;

    TextView mTextPlayerDetailCorner;

    TextView mTextPlayerDetailFoul;

    TextView mTextPlayerDetailGoal;

    TextView mTextPlayerDetailOffside;

    TextView mTextPlayerDetailSave;

    TextView mTextPlayerDetailShotOffTarget;

    TextView mTextPlayerDetailShotOnTarget;

    /**
     * Only the most recent task is kept here; each tap starts a new one without stopping earlier
     * ones.
     */
    AsyncTaskForPlayerStatistic mAsyncTaskForPlayerStatistic;

    /**
     * True while the ad header sits at list position 0, so row taps subtract one from the
     * position.
     */
    boolean isMastheadLoaded = true;

    /**
     * The bundle keys must match those read in onViewCreated, and Match and Fixture must be
     * Serializable to be stored this way.
     */
    public static MatchSquadFragment newInstance(int sportId, long matchId, Fixture fixture, Match match) {
        MatchSquadFragment instance = new MatchSquadFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putLong("matchId", matchId);
        args.putSerializable("matchMatchItem", match);
        args.putSerializable("fixtureItem", fixture);
        instance.setArguments(args);
        return instance;
    }

    public MatchSquadFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it mSelectedTeam and the image workers, across activity
        // recreation.
        setRetainInstance(true);

        // Runs once per retained instance, while the fragment is attached, so getActivity is
        // available for the cache setup.
        setImageWorkerParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_squad_fragment, container, false);

        mTextEmptyMessage = (TextView) view.findViewById(R.id.tvMatchSquadEmptyMessage);

        mButtonSquadHome = (Button) view.findViewById(R.id.btnMatchSquadHomeTeam);
        mButtonSquadHome.setOnClickListener(onClickListenerHomeSquad);
        mButtonSquadAway = (Button) view.findViewById(R.id.btnMatchSquadAwayTeam);
        mButtonSquadAway.setOnClickListener(onClickListenerAwaySquad);

        mListViewSquad = (ListView) view.findViewById(R.id.lvMatchSquad);
        mListViewSquad.setOnItemClickListener(onItemClickListenerForSquad);

        mProgressBar = (ProgressBar) view.findViewById(R.id.pbMatchSquad);

        mFramePlayerDetail = (FrameLayout) view.findViewById(R.id.flMatchSquadPlayerDetail);
        mProgressPlayerDetail = (ProgressBar) view.findViewById(R.id.pbMatchSquadPlayerDetail);
        mImageSelectedPlayerImage = (ImageView) view.findViewById(R.id.imgMatchSquadPlayerDetailPlayerImage);
        mTextPlayerDetailName = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailName);
        mButtonPlayerDetailClose = (Button) view.findViewById(R.id.btnMatchSquadPlayerDetailClose);
        mButtonPlayerDetailClose.setOnClickListener(onClickListenerForCloseButton);
        mTextPlayerDetailAsist = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailAsist);
        mTextPlayerDetailCorner = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailCorner);
        mTextPlayerDetailFoul = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailFoul);
        mTextPlayerDetailGoal = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailGoal);
        mTextPlayerDetailOffside = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailOffside);
        mTextPlayerDetailSave = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailSave);
        mTextPlayerDetailShotOffTarget = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailShotOffTarget);
        mTextPlayerDetailShotOnTarget = (TextView) view.findViewById(R.id.tvMatchSquadPlayerDetailShotOnTarget);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments fall back to the football sport code and a match id of 0.
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mMatchId = getArguments().getLong("matchId", 0);
        mMatch = (Match) getArguments().getSerializable("matchMatchItem");
        mFixture = (Fixture) getArguments().getSerializable("fixtureItem");

        mButtonSquadHome.setText(mFixture.HomeTeamTitle);
        mButtonSquadAway.setText(mFixture.AwayTeamTitle);

        // The header is added before bindSquadData sets an adapter, since older ListView versions
        // reject addHeaderView after setAdapter.
        addMastheadHeaderToListView();

        if (mSelectedTeam == 0) {
            mButtonSquadHome.setSelected(true);
            if (mMatch != null) {
                this.mSquad = mMatch.HomeTeamSquad;
            }
        } else {
            mButtonSquadAway.setSelected(true);
            if (mMatch != null) {
                this.mSquad = mMatch.AwayTeamSquad;
            }
        }

        bindSquadData();
    }

    /**
     * A null squad shows the empty message and clears the adapter. A non-null but empty squad gets
     * an adapter with no rows and the message hidden. Each call builds a new adapter, which also
     * resets its separator cache.
     */
    private void bindSquadData() {
        if (mSquad == null) {
            mTextEmptyMessage.setVisibility(View.VISIBLE);
            mListViewSquad.setEmptyView(mTextEmptyMessage);
            mListViewSquad.setAdapter(null);
        } else {
            mTextEmptyMessage.setVisibility(View.GONE);
            mListViewSquad.setAdapter(new AdapterMatchSquad());
        }
    }

    /**
     * If mMatch is null, mSquad keeps its previous value. The rebind and button states still
     * switch to home.
     */
    final View.OnClickListener onClickListenerHomeSquad = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mMatch != null) {
                mSquad = mMatch.HomeTeamSquad;
            }
            bindSquadData();
            if (mButtonSquadAway.isSelected()) {
                mButtonSquadAway.setSelected(false);
            }
            if (!mButtonSquadHome.isSelected()) {
                mButtonSquadHome.setSelected(true);
            }

            mSelectedTeam = 0;
        }
    };

    /**
     * Mirror of the home listener, showing the away squad and remembering 1.
     */
    final View.OnClickListener onClickListenerAwaySquad = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mMatch != null) {
                mSquad = mMatch.AwayTeamSquad;
            }
            bindSquadData();
            if (mButtonSquadHome.isSelected()) {
                mButtonSquadHome.setSelected(false);
            }
            if (!mButtonSquadAway.isSelected()) {
                mButtonSquadAway.setSelected(true);
            }

            mSelectedTeam = 1;
        }
    };

    final AdapterView.OnItemClickListener onItemClickListenerForSquad = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

            // The masthead header occupies the first list position
            int pos = isMastheadLoaded ? position-1 : position;
            // With the header present, a tap at position 3 gives pos 2, the third player; a tap on
            // the header gives -1 and is ignored.
            if (pos < 0) {
                return;
            }

            MatchSquad item = mSquad.get(pos);
            if (item != null) {
                mAsyncTaskForPlayerStatistic = new AsyncTaskForPlayerStatistic(item.PlayerId);
                mAsyncTaskForPlayerStatistic.execute();
            }
        }
    };

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * As an inner class it reads mMatchId and the views of the enclosing fragment.
     */
    private class AsyncTaskForPlayerStatistic extends AsyncTask<Void, Void, PlayerMatchStatistic> {
        long _playerId;

        public AsyncTaskForPlayerStatistic(long playerId) {
            this._playerId = playerId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected PlayerMatchStatistic doInBackground(Void... params) {
            // A null return means no statistic was found and leads to the toast.
            return PlayerMatchStatistic.PlayerMatchStatisticData.GetPlayerMatchStatistic(mMatchId, _playerId);
        }

        @Override
        protected void onPostExecute(PlayerMatchStatistic result) {
            super.onPostExecute(result);

            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }

            // A statistic that comes back after the user has left the screen is dropped: the
            // toast, image and animation need the activity.
            if (getActivity() == null) {
                return;
            }

            handleAsyncTaskForPlayerStatistic(result);
        }
    }

    /**
     * If the image URL is blank, the image view keeps whatever it showed before, which may be the
     * previously selected player.
     */
    private void handleAsyncTaskForPlayerStatistic(PlayerMatchStatistic result) {
        if (result == null) {
            Toast.makeText(getActivity(), R.string.no_result, Toast.LENGTH_SHORT).show();
        } else {
            if (!Utils.StringHelper.IsNullOrWhiteSpace(result.PlayerImage)) {
                Picasso.with(getActivity()).load(result.PlayerImage).into(mImageSelectedPlayerImage);
            }

            mTextPlayerDetailName.setText(result.PlayerName);
            mTextPlayerDetailAsist.setText(result.Asist);
            mTextPlayerDetailCorner.setText(result.Corner);
            mTextPlayerDetailFoul.setText(result.Foul);
            mTextPlayerDetailGoal.setText(result.Goal);
            mTextPlayerDetailOffside.setText(result.Offside);
            mTextPlayerDetailSave.setText(result.Save);
            mTextPlayerDetailShotOffTarget.setText(result.ShotOffTarget);
            mTextPlayerDetailShotOnTarget.setText(result.ShotOnTarget);

            // The animation is attached before the panel is made visible, so it plays when the
            // panel is next drawn.
            Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.player_slide_up);
            slideUp.setInterpolator(new AccelerateDecelerateInterpolator());
            mFramePlayerDetail.setAnimation(slideUp);
            mFramePlayerDetail.setVisibility(View.VISIBLE);
        }
    }

    final View.OnClickListener onClickListenerForCloseButton = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The animation is loaded before the null check. The frame is null only if
            // onCreateView has not run.
            Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.player_slide_down);
            slideDown.setInterpolator(new AccelerateDecelerateInterpolator());

            if (mFramePlayerDetail != null) {
                mFramePlayerDetail.setAnimation(slideDown);
                mFramePlayerDetail.setVisibility(View.GONE);
            }
        }
    };

    private void setImageWorkerParameters() {
        // Each of the two caches gets 1024*1024*memoryClass/3 bytes. With a memory class of 96
        // that is 100,663,296/3 = 33,554,432 bytes. The multiplication comes first, so only the
        // final division truncates.
        ImageCache.ImageCacheParams cacheParams =
                new ImageCache.ImageCacheParams("team_logo_fixture");

        // Allocate a third of the per-app memory class to this cache
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        // Team logos are fetched at the list logo dimension, while player photos use a fixed size
        // of 400.
        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        // The host activity must be an AppCompatActivity, or this cast throws.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);

        ImageCache.ImageCacheParams cacheParamsPlayer =
                new ImageCache.ImageCacheParams("player_photo");

        // Allocate a third of the per-app memory class to this cache
        cacheParamsPlayer.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(getActivity()) / 3;
        cacheParamsPlayer.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorkerPlayer = new ImageFetcher(getActivity(), 400);
        mImageWorkerPlayer.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParamsPlayer));
        mImageWorkerPlayer.setLoadingImage(R.drawable.ic_player_profile);
    }

    /**
     * Groups rows into sections by inserting a separator label wherever a player's Status differs
     * from the row above.
     */
    private class AdapterMatchSquad extends BaseAdapter {
        private static final int STATE_UNKNOWN = 0;
        private static final int STATE_SECTIONED_CELL = 1;
        private static final int STATE_REGULAR_CELL = 2;

        /**
         * One entry per row: 0 means not yet computed. The cached decision is reused when a row
         * scrolls back into view.
         */
        private int[] mCellStates;

        public AdapterMatchSquad() {
            mCellStates = (mSquad == null) ? null : new int[mSquad.size()];
        }

        @Override
        public int getCount() {
            return mSquad.size();
        }

        @Override
        public Object getItem(int pos) {
            return mSquad.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // Always 0; the click listener uses the position, not the id.
            return 0;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            ViewHolder holder;
            // check for reusable view
            if (view == null) {// no reusable view, create new one
                view = View.inflate(getActivity(), R.layout.match_squad_fragment_listview_item, null);

                // set view holder
                holder = new ViewHolder();

                holder.tvPlayerNo = (TextView) view.findViewById(R.id.tvMatchSquadPlayerNumber);
                holder.tvPlayerName = (TextView) view.findViewById(R.id.tvMatchSquadPlayerName);
                holder.tvPlayerPosition = (TextView) view.findViewById(R.id.tvMatchSquadPlayerPosition);
                holder.tvSaperator = (TextView) view.findViewById(R.id.tvMatchSquadSeparator);

                view.setTag(holder);
            } else { // get reusable view holder
                holder = (ViewHolder) view.getTag();
            }

            MatchSquad item = mSquad.get(pos); // get list item

            boolean needSeparator = false; // Boolean indicating whether the row should be preceded by a separator

            switch (mCellStates[pos]) {
                case STATE_SECTIONED_CELL:
                    needSeparator = true;
                    break;

                case STATE_REGULAR_CELL:
                    needSeparator = false;
                    break;

                // The first time a row is shown, its separator need is worked out from its
                // neighbour and then stored.
                case STATE_UNKNOWN:
                default:
                    // The first row always opens a section.
                    if (pos == 0) {
                        needSeparator = true;
                    } else {
                        MatchSquad previousItem = mSquad.get(pos - 1);

                        if (previousItem != null) {
                            // Example: statuses Master, Master, other put separators on rows 0 and
                            // 2 only. A null previous item gives no separator.
                            if (item.Status != previousItem.Status) {
                                needSeparator = true;
                            }
                        }
                    }

                    mCellStates[pos] = needSeparator ? STATE_SECTIONED_CELL : STATE_REGULAR_CELL;
                    break;
            }

            if (needSeparator) {
                String separator;
                // Master rows are labelled with the first string; any other status gets the
                // second.
                if (item.Status == Enums.MatchSquadStatus.Master) {
                    separator = "İlk 11";
                } else {
                    separator = "Yedekler";
                }

                holder.tvSaperator.setVisibility(View.VISIBLE);
                holder.tvSaperator.setText(separator);
            } else {
                // Must be hidden explicitly, because a recycled row may have shown a separator
                // before.
                holder.tvSaperator.setVisibility(View.GONE);
            }

            holder.tvPlayerNo.setText(String.valueOf(item.No));
            holder.tvPlayerName.setText(item.Name);
            holder.tvPlayerPosition.setText(item.Formation);

            return view;
        }
    }

    /**
     * Static so it holds no reference to the fragment; it caches the four text views of one row.
     */
    static class ViewHolder {
        TextView tvSaperator;

        TextView tvPlayerNo;

        TextView tvPlayerName;

        TextView tvPlayerPosition;
    }

    /**
     * Each targeting id comes from mMatch when it is present, otherwise from mFixture. No header
     * is added when both are null.
     */
    private void addMastheadHeaderToListView() {
        if (mMatch != null || mFixture != null) {
            int orgId = 0;

            if (mMatch == null) {
                orgId = mFixture.OrganizationId;
            } else {
                orgId = mMatch.OrganizationId;
            }

            String homeTeamRewriteId = "";
            if (mMatch == null) {
                homeTeamRewriteId = mFixture.HomeTeamRewriteId;
            } else {
                homeTeamRewriteId = mMatch.HomeTeamRewriteId;
            }

            String awayTeamRewriteId = "";
            if (mMatch == null) {
                awayTeamRewriteId = mFixture.AwayTeamRewriteId;
            } else {
                awayTeamRewriteId = mMatch.AwayTeamRewriteId;
            }

            String organizationRewriteId = "";
            if (mMatch == null) {
                organizationRewriteId = mFixture.OrganizationRewriteId;
            } else {
                organizationRewriteId = mMatch.OrganizationRewriteId;
            }

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View header = inflater.inflate(R.layout.ad_masthead_main, null);

            final RelativeLayout container = (RelativeLayout) header.findViewById(R.id.containerMasthead);

            PublisherAdView publisherAdView = new PublisherAdView(getActivity());
            // The ad view is built in code and placed centred inside the header's container.
            publisherAdView.setAdSizes(AdSize.LARGE_BANNER);
            publisherAdView.setAdUnitId(getResources().getString(R.string.MASTHEAD_MAIN));
            container.addView(publisherAdView);
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            // Targets the request by a fixed category pair, the league id, and both team ids
            // passed through ConvertString as a two-item list.
            PublisherAdRequest request = AdHelper.getBuilder(getActivity()).addCustomTargeting("kategori", "mac_kadro")
                    .addCustomTargeting("lig", organizationRewriteId)
                    .addCustomTargeting("takim", Arrays.asList(new String[]{Utils.StringHelper.ConvertString(homeTeamRewriteId), Utils.StringHelper.ConvertString(awayTeamRewriteId)}))
                    .build();

            // Only a failed load changes anything. A loaded ad leaves the header as it is.
            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    // The flag is cleared before the header is removed so that later taps stop
                    // subtracting one from the position. Each header added sets it again, as the
                    // header is in place until its ad fails.
                    isMastheadLoaded = false;
                    mListViewSquad.removeHeaderView(header);
                }
            });

            // loadAd returns at once. The header is shown right away and removed later only if the
            // ad fails.
            publisherAdView.loadAd(request);

            isMastheadLoaded = true;
            mListViewSquad.addHeaderView(header);
        }
    }
}
