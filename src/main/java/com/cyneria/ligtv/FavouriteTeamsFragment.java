/*
 * Shows the user's saved favourite teams in a list where each row has a checkbox, a logo and a
 * name, and lets checked teams be deleted. onCreateView loads the teams into mTeams, and the
 * adapter reads that list directly. Checkbox clicks toggle team ids in mSelectedItems, which the
 * adapter also reads to restore the check state on recycled rows. A delete, from either the action
 * mode or the options menu, walks mSelectedItems, starts a background removal per team and drops
 * it from mTeams. It then refreshes the adapter or switches the list to the empty view.
 */
package com.cyneria.ligtv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.FavouriteTeam;
import com.cyneria.ligtv.models.Notification;
import com.cyneria.ligtv.models.NotificationHelper;
import com.cyneria.ligtv.utils.Enums;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FavouriteTeamsFragment extends Fragment {

    //region Fields

    Context mContext;
    /**
     * Passed to each removal request. onCreate sets it from shared preferences, and onViewCreated
     * later replaces it with the "registrationId" argument.
     */
    String mRegistrationId;
    ListView mListView;
    AdapterForTeams mAdapter;
    /**
     * Shared list that backs the adapter; when it is null or empty, the empty view is shown
     * instead.
     */
    List<FavouriteTeam> mTeams;
    /**
     * Holds the ids of checked teams, not their positions, in click order. It is null before
     * anything is selected and is reset to null after a delete or when the action mode ends.
     */
    List<Integer> mSelectedItems;
    TextView mTextEmptyView;

    /**
     * Non-null only while the contextual action mode is active; onDestroyActionMode sets it back
     * to null.
     */
    ActionMode mActionMode;

    //region ImageCache

    // Image Cache Fields
    ImageWorker mImageWorker;
    // BroadcastReceiver
    BroadcastReceiver mBroadcastReceiver;

    //endregion ImageCache

    //endregion Fields

    //region ListViewListener

    final ListView.OnItemClickListener onItemClickListenerForTeamListView = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long itemId) {
        }
    };

    //endregion ListViewListener

    //region ActionModes

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.team_favourite_contextual, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so it is not
            // refreshed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_team_favourite_contextual_delete:
                    if (mSelectedItems != null) {
                        // Each selected id is looked up in mTeams by id, not by position, because
                        // earlier removals shrink the list and shift positions. For example, with
                        // teams [7, 9, 12] and selection [7, 12], removing 7 moves 12 from index 2
                        // to index 1, and the id lookup still finds it.
                        for (int i = 0; i < mSelectedItems.size(); i++) {
                            int teamId = mSelectedItems.get(i);
                            FavouriteTeam team = mTeams.get(findTeamIndexByTeamId(teamId));
                            if (team != null) {
                                // The network call runs in the background, and the stored record
                                // is removed only after it finishes, in onPostExecute.
                                new AsyncTaskForFavouriteTeamRemove(mContext, team).execute();
                            }
                            // The team is dropped from the in-memory list at once, so the list
                            // updates without waiting for the task.
                            mTeams.remove(team);
                        }

                        // If at least one team is left, the adapter is only refreshed; otherwise
                        // it is detached and the empty text view is shown instead.
                        if (mTeams != null && mTeams.size() >= 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mListView.setEmptyView(mTextEmptyView);
                            mListView.setAdapter(null);
                        }
                    }
                    // Finishing the mode triggers onDestroyActionMode, which clears the selection.
                    mode.finish();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Each checkbox carries its team id as a tag, so visible rows for the selected ids can
            // be found and unchecked. Rows that are off screen are reset by getView once
            // mSelectedItems is null.
            if (mSelectedItems != null) {
                for (int i = 0; i < mSelectedItems.size(); i++) {
                    CheckBox chk = (CheckBox) mListView.findViewWithTag(mSelectedItems.get(i));
                    if (chk != null) {
                        chk.setChecked(false);
                    }
                }
            }

            mSelectedItems = null;
            mActionMode = null;
        }
    };

    //endregion ActionModes

    //region Tasks

    private class AsyncTaskForFavouriteTeamRemove extends AsyncTask<Void, Void, Void> {

        /**
         * Context used for the local removal after the background call returns.
         */
        Context _context;
        FavouriteTeam _team;

        public AsyncTaskForFavouriteTeamRemove(Context context, FavouriteTeam team) {
            _context = context;
            _team = team;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Sends the deletion with content type Team, the fragment's registration id and the
            // wrapped device id. mRegistrationId is read when this runs, not when the task was
            // created.
            Notification.NotificationData.UserMatchIdOrTeamIdDelete(mRegistrationId, Enums.PushNotificationContentType.Team, _team.Id, Utils.OsHelper.WrappedDeviceId(mContext));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after the background call and removes the stored favourite
            // by organization id and team id.
            FavouriteTeam.FavouriteTeamHelper.RemoveFavouriteTeam(_context, _team.OrganizationId, _team.Id);
        }
    }

    //endregion Tasks

    //region ClickListeners

    private class OnClickListenerForCheckBoxCustom implements View.OnClickListener {

        /**
         * Adapter position captured when the row was bound; addOrRemoveSelectedItem uses it to
         * look up the team in mTeams.
         */
        int _position;

        public OnClickListenerForCheckBoxCustom(int position) {
            _position = position;
        }

        public void onClick(View view) {
            if (mActionMode == null) {
            }
            addOrRemoveSelectedItem(_position);
        }
    }

    //endregion ClickListeners

    //region Adapter

    private class AdapterForTeams extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns zero when mTeams is null, so a null list shows no rows.
            return (mTeams != null) ? mTeams.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (mTeams != null) ? mTeams.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the team's own Id travels through the checkbox tags
            // instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            FavouriteTeam item = mTeams.get(position);

            ViewHolder viewHolder;
            // A new row is inflated once, and its child views are cached in a ViewHolder stored as
            // the row's tag; recycled rows reuse that holder.
            if (convertView == null) {

                convertView = View.inflate(mContext, R.layout.team_favourite_list_item, null);

                viewHolder = new ViewHolder();

                viewHolder.chkBox = (CheckBox) convertView.findViewById(R.id.chkTeamFavourite);
                // The tag is the team id, which onDestroyActionMode passes to findViewWithTag to
                // uncheck rows.
                viewHolder.chkBox.setTag(item.Id);

                viewHolder.imgLogo = (ImageView) convertView.findViewById(R.id.imgTeamFavouriteTeamLogo);
                viewHolder.tvTeamTitle = (TextView) convertView.findViewById(R.id.tvTeamFavouriteTeamTitle);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                // A recycled row must get the new team's id, or its tag would still point at the
                // team the row showed before.
                viewHolder.chkBox.setTag(item.Id);
            }

            // The checked state is always set explicitly, because a recycled checkbox keeps the
            // state of the team it showed before.
            boolean isSelected = false;
            if (mSelectedItems != null && mSelectedItems.size() > 0) {

                for (int i = 0; i < mSelectedItems.size(); i++) {
                    if (item.Id == mSelectedItems.get(i)) {
                        isSelected = true;
                        break;
                    }
                }

                if (isSelected) {
                    viewHolder.chkBox.setChecked(true);
                } else {
                    viewHolder.chkBox.setChecked(false);
                }

            } else {
                viewHolder.chkBox.setChecked(false);
            }

            // region OnClickEvents
            viewHolder.chkBox.setOnClickListener(new OnClickListenerForCheckBoxCustom(position));
            // endregion OnClickEvents

            viewHolder.tvTeamTitle.setText(item.Name);

            // Picasso loads the logo when there is a URL. Otherwise any pending load into this
            // recycled ImageView is cancelled, so an earlier team's logo cannot appear, and the
            // image is cleared.
            if (!Utils.StringHelper.IsNullOrWhiteSpace(item.Logo)) {
                Picasso.with(mContext).load(item.Logo).into(viewHolder.imgLogo);
            } else {
                Picasso.with(mContext).cancelRequest(viewHolder.imgLogo);
                viewHolder.imgLogo.setImageDrawable(null);
            }

            return convertView;
        }
    }

    //endregion Adapter

    //region ViewHolder

    private static class ViewHolder {
        CheckBox chkBox;
        ImageView imgLogo;
        TextView tvTeamTitle;
    }

    //endregion ViewHolder

    public static FavouriteTeamsFragment newInstance(String registrationId) {

        // Stores the registration id under "registrationId", the key onViewCreated reads back.
        final FavouriteTeamsFragment favouriteTeamsFragment = new FavouriteTeamsFragment();

        final Bundle args = new Bundle();
        args.putString("registrationId", registrationId);
        favouriteTeamsFragment.setArguments(args);

        return favouriteTeamsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The instance is retained across configuration changes, and the image worker is set up,
        // only when shared preferences hold a non-blank registration id.
        mRegistrationId = NotificationHelper.GetRegistrationIdFromSharedPreferences(getActivity());
        if (!Utils.StringHelper.IsNullOrWhiteSpace(mRegistrationId)) {
            setRetainInstance(true);
            setImageWorkerParameters();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.team_favourite, container, false);

        mListView = (ListView) view.findViewById(R.id.lv_teamFavourite);
        mTextEmptyView = (TextView) view.findViewById(R.id.tvTeamFavouriteEmptyView);

        mContext = view.getContext();

        // Favourites are reloaded from storage each time the view is created, so a rebuilt view
        // shows the current stored list.
        mTeams = FavouriteTeam.FavouriteTeamHelper.GetFavouriteTeams(mContext);
        if (mTeams != null && mTeams.size() >= 1) {
            mAdapter = new AdapterForTeams();
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(onItemClickListenerForTeamListView);
        } else {
            mListView.setEmptyView(mTextEmptyView);
            mListView.setAdapter(null);
        }
        // Sets up the image worker here too, so it exists even when onCreate skipped that step.
        setImageWorkerParameters();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both the contextual menu and the regular menu are inflated into the options menu, so the
        // delete item is also handled in onOptionsItemSelected.
        inflater.inflate(R.menu.team_favourite_contextual, menu);
        inflater.inflate(R.menu.team_favourite, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRegistrationId = this.getArguments().getString("registrationId");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_team_favourite_add:
                // Passes favouriteTeamFlag=true to the landing activity. NO_HISTORY keeps that
                // activity out of the back stack once the user leaves it.
                Intent i = new Intent(mContext, LeaguesLandingActivity.class);
                i.putExtra("favouriteTeamFlag", true);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
                break;
            case R.id.menu_team_favourite_contextual_delete:
                // Uses the same deletion steps as the action mode, but clears the selection
                // directly here because no action mode finishes.
                if (mSelectedItems != null) {
                    for (int index = 0; index < mSelectedItems.size(); index++) {
                        int teamId = mSelectedItems.get(index);
                        FavouriteTeam team = mTeams.get(findTeamIndexByTeamId(teamId));
                        if (team != null) {
                            new AsyncTaskForFavouriteTeamRemove(mContext, team).execute();
                        }
                        mTeams.remove(team);
                    }

                    if (mTeams != null && mTeams.size() >= 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mListView.setEmptyView(mTextEmptyView);
                        mListView.setAdapter(null);
                    }
                    mSelectedItems = null;
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The worker may be null when onCreate skipped setup. Loads are allowed again on resume
        // and told to exit early on pause.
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

    //region Helper Methods

    private void setImageWorkerParameters() {
        // Create ImageFetcher with cache support
        final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // The memory cache gets a third of the app's memory class, in bytes. For example, a memory
        // class of 48 gives 1048576 × 48 / 3 = 16777216 bytes.
        cacheParams.memCacheSize = 1048576 * com.cyneria.bitmap.Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        // The cache is found or created through the host activity with the "team_logo_fixture"
        // params. The cast requires the host to be an AppCompatActivity.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Toggles the team's id in mSelectedItems. A linear search finds and removes an id that is
     * already there; otherwise the id is appended. If the list is null, it is created with this id
     * as its first entry.
     */
    private void addOrRemoveSelectedItem(int position) {

        FavouriteTeam team = null;
        if (mTeams != null) {
            team = mTeams.get(position);
        }

        if (team != null) {
            if (mSelectedItems != null) {

                boolean bRemove = false;
                int removeIndex = -1;

                for (int i = 0; i < mSelectedItems.size(); i++) {
                    if (team.Id == mSelectedItems.get(i)) {
                        bRemove = true;
                        removeIndex = i;
                        break;
                    }
                }

                if (bRemove) {
                    // remove(int) removes by index here, which is why the index is tracked instead
                    // of passing the id.
                    mSelectedItems.remove(removeIndex);
                } else {
                    mSelectedItems.add(team.Id);
                }

            } else {
                mSelectedItems = new ArrayList<>();
                mSelectedItems.add(team.Id);
            }
        }
    }

    /**
     * Linear search that returns the first position whose team has this id, or -1 when mTeams is
     * null or has no match.
     */
    private int findTeamIndexByTeamId(int teamId) {
        int index = -1;

        if (mTeams != null) {
            for (int i = 0; i < mTeams.size(); i++) {
                if (teamId == mTeams.get(i).Id) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
    //endregion Helper Methods

}
