/*
 * Shows a team's squad as a list grouped under position headers, and loads an ad view targeted by
 * team and league. onCreateView reads the arguments set by newInstance. onViewCreated starts one
 * background PlayerTask that loads players by sport and team id, and bindSquadTask hands the
 * result to a new PlayerAdapter. Because the fragment is retained, the task and the loaded list
 * survive configuration changes and are rebound to the new views instead of being fetched again.
 */
package com.cyneria.ligtv;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.Player;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

public class SquadTeamFragment extends Fragment {
    int mOrganizationId;
    int mSportId;
    int mTeamId;
    String mTeamName;
    String mOrganizationRewriteId;
    String mTeamRewriteId;
    List<Player> mPlayers;
    PlayerTask mTaskPlayer;
    ProgressBar mProgressBar;
    ListView mListView;

    /**
     * These argument keys must match those read in onCreateView, including the spelling
     * organizitionRewriteId.
     */
    public static SquadTeamFragment newInstance(int sportId, int teamId, int organizationId, String teamName
            , String organizitionRewriteId, String teamRewriteId) {
        SquadTeamFragment f = new SquadTeamFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putInt("teamId", teamId);
        args.putInt("organizationId", organizationId);
        args.putString("teamName", teamName);
        args.putString("organizitionRewriteId", organizitionRewriteId);
        args.putString("teamRewriteId", teamRewriteId);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps mTaskPlayer and mPlayers across rotation, and onViewCreated
        // relies on that to avoid reloading.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to the football sport code and the Super Lig organization
        // id; teamId falls back to 0.
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mTeamId = getArguments().getInt("teamId");
        mOrganizationId = getArguments().getInt("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);
        mTeamName = getArguments().getString("teamName");
        mTeamRewriteId = getArguments().getString("teamRewriteId");
        mOrganizationRewriteId = getArguments().getString("organizitionRewriteId");

        View view = inflater.inflate(R.layout.squad_team_fragment, container, false);
        mListView = (ListView) view.findViewById(R.id.lvSquadTeam);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pbSquadTeam);

        final PublisherAdView publisherAdView = (PublisherAdView)view.findViewById(R.id.publisherAdView);
        // A failed ad load hides the view with GONE, so it takes up no layout space.
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                publisherAdView.setVisibility(View.GONE);
            }
        });

        PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                .addCustomTargeting("takim", mTeamRewriteId)
                .addCustomTargeting("kategori", "takim_kadro")
                .addCustomTargeting("lig", mOrganizationRewriteId)
                .build();

        publisherAdView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // If a task exists and has finished, its cached list is rebound to the new views. If it is
        // still running, its onPostExecute binds when it completes. Only when no task exists yet
        // is a load started.
        if(mTaskPlayer != null) {
            if (mTaskPlayer.getStatus() == AsyncTask.Status.FINISHED)
                bindSquadTask(mPlayers);
        } else {
            mTaskPlayer = new PlayerTask();
            mTaskPlayer.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // For a retained fragment, onDestroy runs only when the fragment is really going away, not
        // on rotation, so a running load is cancelled just then.
        if(mTaskPlayer != null && mTaskPlayer.getStatus() != AsyncTask.Status.FINISHED)
            mTaskPlayer.cancel(true);
    }

    private class PlayerTask extends AsyncTask<Void, Void, List<Player>> {

        @Override
        protected List<Player> doInBackground(Void... params) {
            return Player.PlayerData.GetByTeamId(mSportId, mTeamId);
        }

        @Override
        protected void onPostExecute(List<Player> items) {
            super.onPostExecute(items);
            bindSquadTask(items);
        }
    }

    private void bindSquadTask(List<Player> items) {
        // The spinner is hidden in every case. A null or empty result sets no adapter, leaving the
        // list blank.
        mProgressBar.setVisibility(ListView.INVISIBLE);

        if (items != null && items.size() >= 1) {
            mPlayers = items;
            // A new adapter is created on every bind, so its state cache is sized to the current
            // list.
            mListView.setAdapter(new PlayerAdapter());
        }
    }

    static class PlayerViewHolder {
        TextView tvSeparator;
        TextView tvPlayerNumber;
        TextView tvPlayerName;
    }

    private class PlayerAdapter extends BaseAdapter {
        /**
         * STATE_UNKNOWN is 0, the default of a new int array, so every row starts undecided until
         * first drawn.
         */
        private static final int STATE_UNKNOWN = 0;
        private static final int STATE_SECTIONED_CELL = 1;
        private static final int STATE_REGULAR_CELL = 2;

        private int[] mCellStates;

        public PlayerAdapter() {
            mCellStates = mPlayers == null ? null : new int[mPlayers.size()];
        }

        @Override
        public int getCount() {
            return mPlayers.size();
        }

        @Override
        public Object getItem(int position) {
            return mPlayers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mPlayers.get(position).Id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlayerViewHolder holder;

            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.squad_team_listview_item, null);

                holder = new PlayerViewHolder();
                holder.tvSeparator = (TextView) convertView.findViewById(R.id.tvSquadTeamSeparator);
                holder.tvPlayerNumber = (TextView) convertView.findViewById(R.id.tvSquadTeamPlayerNumber);
                holder.tvPlayerName = (TextView) convertView.findViewById(R.id.tvSquadTeamPlayerName);

                convertView.setTag(holder);
            } else {
                holder = (PlayerViewHolder) convertView.getTag();
            }

            boolean sectioned = false;

            Player playerItem = (Player)getItem(position);

            // The header decision is cached per position, so recycled rows skip the comparison
            // with the previous player.
            switch (mCellStates[position]) {
                case STATE_SECTIONED_CELL:
                    sectioned = true;
                    break;
                case STATE_REGULAR_CELL:
                    sectioned = false;
                    break;
                default:
                    // For example, with players [GoalKeeper, GoalKeeper, Back], row 0 gets a
                    // header, row 1 does not, and row 2 does. Headers appear once per position
                    // group only if players sharing a Position are adjacent in the list.
                    if (position == 0){
                        sectioned = true;
                    }
                    else {
                        Player previousItem = (Player)getItem(position - 1);

                        if(previousItem != null && !playerItem.Position.equals(previousItem.Position))
                            sectioned = true;
                    }

                    mCellStates[position] = sectioned ? STATE_SECTIONED_CELL : STATE_REGULAR_CELL;
            }

            if (sectioned) {
                String title = "";

                // A Position outside these four cases leaves the title empty, but the separator is
                // still made visible.
                switch (playerItem.Position) {
                    case GoalKeeper:
                        title = getResources().getString(R.string.team_squad_position_title_goalkeeper);
                        break;
                    case Back:
                        title = getResources().getString(R.string.team_squad_position_title_back);
                        break;
                    case Midfielder:
                        title = getResources().getString(R.string.team_squad_position_title_midfielder);
                        break;
                    case Forward:
                        title = getResources().getString(R.string.team_squad_position_title_forward);
                        break;
                }

                holder.tvSeparator.setText(title);
                holder.tvSeparator.setVisibility(View.VISIBLE);
            } else {
                holder.tvSeparator.setVisibility(View.GONE);
            }

            // The number is converted to text because setText with an int would be treated as a
            // string resource id.
            holder.tvPlayerNumber.setText(String.valueOf(playerItem.Number));
            holder.tvPlayerName.setText(playerItem.Name);

            return convertView;
        }
    }
}
