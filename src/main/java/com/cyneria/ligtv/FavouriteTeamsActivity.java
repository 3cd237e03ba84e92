/*
 * Shows the stored favourite teams as a list, where each row has a checkbox, a name and a logo,
 * and lets the user delete selected teams. The list is built only when a network is available and
 * a registration id is stored: onCreate inflates the views, and onResume loads the teams into an
 * adapter that reads the shared mTeams list. Ticking a checkbox opens a contextual action mode and
 * toggles that team's id in mSelectedItems. The delete action drops each selected team from mTeams
 * and starts a background task that sends a team delete and then removes the team from local
 * storage.
 */
package com.cyneria.ligtv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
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
import android.widget.Toast;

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

public class FavouriteTeamsActivity extends BaseFragmentActivity {
    /**
     * Read in onCreate; a blank value leaves the screen without a layout. The remove task sends it
     * with each delete.
     */
    String mRegistrationId;
    TextView mTextEmptyView;
    ListView mListView;
    AdapterForTeams mAdapter;
    /**
     * Non-null while the contextual delete mode is shown; it is set by the first checkbox click
     * and cleared in onDestroyActionMode.
     */
    ActionMode mActionMode;
    ImageWorker mImageWorker;
    /**
     * Shared by the adapter and the delete action. Rows read it by position, so every removal must
     * be followed by notifyDataSetChanged or an adapter reset.
     */
    List<FavouriteTeam> mTeams;
    /**
     * Holds the team ids of ticked rows, not their positions; it is null until the first tick and
     * becomes null again when the action mode ends.
     */
    List<Integer> mSelectedItems;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // With no network, no layout is set and mListView stays null, so onResume skips loading
        // and only the toast appears.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            mRegistrationId = NotificationHelper.GetRegistrationIdFromSharedPreferences(mContext);
            if (!Utils.StringHelper.IsNullOrWhiteSpace(mRegistrationId)) {
                setContentView(R.layout.team_favourite);
                mActionBar.setDisplayShowTitleEnabled(true);
                mActionBar.setTitle(R.string.screen_title_favourite_teams);
                mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_fav_teams);

                // Set up image worker parameters.
                setImageWorkerParameters();

                mListView = (ListView) findViewById(R.id.lv_teamFavourite);
                mTextEmptyView = (TextView) findViewById(R.id.tvTeamFavouriteEmptyView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded here, after onCreate and again on each return, so changes made elsewhere show.
        if (mListView != null) {
            // Fetch favourite teams
            mTeams = FavouriteTeam.FavouriteTeamHelper.GetFavouriteTeams(mContext);

            // A missing or empty list clears the adapter, so the empty-state text view is shown
            // instead of rows.
            if (mTeams != null && mTeams.size() >= 1) {
                mAdapter = new AdapterForTeams();
                mListView.setAdapter(mAdapter);
                mListView.setOnItemClickListener(onItemClickListenerForTeamListView);
            } else {
                mListView.setEmptyView(mTextEmptyView);
                mListView.setAdapter(null);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.team_favourite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_team_favourite_add: {
                Intent i = new Intent(mContext, LeaguesLandingActivity.class);
                i.putExtra("favouriteTeamFlag", true);
                // NO_HISTORY keeps the leagues screen off the back stack once the user leaves it;
                // the extra passes favouriteTeamFlag = true to it.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
            }
            break;
            default:
                break;
        }
        // Every item, handled or not, is also passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void setImageWorkerParameters() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_standing");
        // The memory cache takes a third of the memory class scaled by 1024*1024; a class of 48
        // gives 1024*1024*48/3 = 16,777,216. Multiplying before dividing keeps the integer
        // truncation small.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(this) / 3;
        cacheParams.compressQuality = 100;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        mImageWorker = new ImageFetcher(this, getResources().getDimensionPixelSize(R.dimen.standing_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /*Select Deselect MultiSelect step*/
    final AdapterView.OnItemClickListener onItemClickListenerForTeamListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.team_favourite_contextual, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so the delete item
            // inflated in onCreateActionMode stays as it is.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean result = false;
            switch (item.getItemId()) {
                case R.id.menu_team_favourite_contextual_delete:
                    // Each selected id is mapped back to its position in mTeams, and that team's
                    // removal is started in the background.
                    if (mSelectedItems != null) {
                        for (int i = 0; i < mSelectedItems.size(); i++) {
                            int teamId = mSelectedItems.get(i);
                            FavouriteTeam favouriteTeam = mTeams.get(findTeamIndexByTeamId(teamId));
                            if (favouriteTeam != null) {
                                new AsyncTaskForFavouriteTeamRemove(mContext, favouriteTeam).execute();
                            }
                            // remove(Object) takes the team out of the shared list at once, before
                            // the background task ends, so the row disappears right away.
                            mTeams.remove(favouriteTeam);
                        }
                        // When the last team is gone, the adapter is dropped and the empty-state
                        // view takes over, the same as in onResume.
                        if (mTeams != null && mTeams.size() >= 1) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mListView.setEmptyView(mTextEmptyView);
                            mListView.setAdapter(null);
                        }
                    }
                    // Finishing the mode triggers onDestroyActionMode, which unticks rows and
                    // clears the selection.
                    mode.finish();
                    result = true;
                    break;
            }
            return result;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (mSelectedItems != null) {
                for (int i = 0; i < mSelectedItems.size(); i++) {
                    // Checkbox tags hold team ids, so only rows on screen are found and unticked;
                    // off-screen rows are reset when getView rebinds them against the cleared
                    // selection.
                    CheckBox chk = ((CheckBox) mListView.findViewWithTag(mSelectedItems.get(i)));
                    if (chk != null) {
                        chk.setChecked(false);
                    }
                }
            }
            // Clearing both fields lets the next checkbox click start a fresh action mode and
            // selection.
            mSelectedItems = null;
            mActionMode = null;
        }
    };

    private class AsyncTaskForFavouriteTeamRemove extends AsyncTask<Void, Void, Void> {

        FavouriteTeam _team;
        Context _context;

        public AsyncTaskForFavouriteTeamRemove(Context context, FavouriteTeam team) {
            _context = context;
            _team = team;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread and sends the team's Id with the registration id and the
            // wrapped device id.
            Notification.NotificationData.UserMatchIdOrTeamIdDelete(mRegistrationId, Enums.PushNotificationContentType.Team, _team.Id, Utils.OsHelper.WrappedDeviceId(mContext));
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Local storage changes only after doInBackground returns, back on the main thread;
            // the entry is found by organisation id and team id.
            FavouriteTeam.FavouriteTeamHelper.RemoveFavouriteTeam(_context, _team.OrganizationId, _team.Id);
        }
    }

    private class OnClickListenerForCheckBoxCustom implements View.OnClickListener {
        int _position;

        public OnClickListenerForCheckBoxCustom(int position) {
            _position = position;
        }

        @Override
        public void onClick(View v) {
            // The first tick opens the action mode and later ticks reuse it; unticking every row
            // leaves the mode open with an empty selection.
            if (mActionMode == null) {
                mActionMode = startActionMode(mActionModeCallback);
            }
            addOrRemoveSelectedItem(_position);
        }
    }

    private void addOrRemoveSelectedItem(int position) {
        FavouriteTeam item = null;
        if (mTeams != null) {
            item = mTeams.get(position);
        }
        if (item != null) {
            if (mSelectedItems != null) {
                boolean isExist = false;
                int indexOfItem = -1;
                for (int i = 0; i < mSelectedItems.size(); i++) {
                    // Matches by team id, so a team keeps its selection even if its position
                    // changes after a delete.
                    if (item.Id == mSelectedItems.get(i)) {
                        isExist = true;
                        indexOfItem = i;
                        break;
                    }
                }
                if (isExist) {
                    // indexOfItem is an int, so this removes by position, not by value. For
                    // example, with [7, 12], ticking team 12 again finds index 1 and leaves [7],
                    // while ticking team 3 gives [7, 3].
                    mSelectedItems.remove(indexOfItem);
                } else {
                    mSelectedItems.add(item.Id);
                }

            } else {
                // The first selection creates the list lazily.
                mSelectedItems = new ArrayList<Integer>();
                mSelectedItems.add(item.Id);
            }
        }
    }
    /*Select Deselect MultiSelect step*/

    private int findTeamIndexByTeamId(int teamId) {
        // Stays -1 when the id is absent or mTeams is null.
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

    private static class ViewHolder {
        CheckBox chkBox;
        ImageView imgLogo;
        TextView tvTeamTitle;
    }

    private class AdapterForTeams extends BaseAdapter {

        @Override
        public int getCount() {
            return (mTeams == null) ? 0 : mTeams.size();
        }

        @Override
        public Object getItem(int position) {
            return (mTeams == null) ? null : mTeams.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as row ids; team ids are carried in the checkbox tags instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FavouriteTeam item = mTeams.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.team_favourite_list_item, null);
                holder = new ViewHolder();

                holder.chkBox = (CheckBox) convertView.findViewById(R.id.chkTeamFavourite);
                holder.imgLogo = (ImageView) convertView.findViewById(R.id.imgTeamFavouriteTeamLogo);
                holder.tvTeamTitle = (TextView) convertView.findViewById(R.id.tvTeamFavouriteTeamTitle);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The tag identifies the team shown by this (possibly recycled) row.
            holder.chkBox.setTag(item.Id);

            // The checked state is recomputed on every bind, because a recycled row may still show
            // the tick of a different team.
            boolean isSelected = false;
            if (mSelectedItems != null && mSelectedItems.size() > 0) {
                for (int i = 0; i < mSelectedItems.size(); i++) {
                    if (item.Id == mSelectedItems.get(i)) {
                        isSelected = true;
                        break;
                    }
                }
                if (isSelected) {
                    holder.chkBox.setChecked(true);
                } else {
                    holder.chkBox.setChecked(false);
                }
            } else {
                holder.chkBox.setChecked(false);
            }

            // A new listener captures this bind's position and replaces the one left by the
            // previous team on a recycled row.
            holder.chkBox.setOnClickListener(new OnClickListenerForCheckBoxCustom(position));
            holder.tvTeamTitle.setText(item.Name);

            if (!Utils.StringHelper.IsNullOrWhiteSpace(item.Logo)) {
                Picasso.with(mContext).load(item.Logo).into(holder.imgLogo);
            } else {
                // Cancelling stops a pending load started for the row's previous team from filling
                // this logo later.
                Picasso.with(mContext).cancelRequest(holder.imgLogo);
                holder.imgLogo.setImageDrawable(null);
            }

            return convertView;
        }
    }
}
