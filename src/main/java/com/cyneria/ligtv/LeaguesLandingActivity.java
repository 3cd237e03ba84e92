/*
 * Shows a grid of league organization logos and sends a tap to a team-select screen or a league
 * screen, depending on which menu opened this activity. onCreate reads the intent flags, sets up
 * the action bar and views, then starts OrganizationTask, which loads the list off the UI thread.
 * Its onPostExecute stores the list in mOrganizations, which the adapter, the click listener and
 * launchLeagueActivity all read. When opened from the organization menu with a positive id, it
 * forwards straight to LeagueActivity for that organization as soon as the list arrives.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.Organization;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class LeaguesLandingActivity extends BaseFragmentActivity {
    //region Variables
    ProgressBar mProgressBar;
    GridView mGridView;
    OrganizationTask mTaskOrganizations;
    /**
     * Stays null until OrganizationTask returns a non-null list; the adapter and
     * launchLeagueActivity are only reached after that assignment.
     */
    List<Organization> mOrganizations;
    ImageWorker mImageWorker;
    //region Open activity flags
    boolean mFlagComingFromOrganizationMenuItem = false;
    boolean mFlagComingFromFavouriteTeamsMenuItem = false;
    boolean mFlagComingFromMyTeamMenuItem = false;
    /**
     * Read from the intent only when the organization-menu flag is set; otherwise it keeps 0, and
     * the auto-launch check requires a value above 0.
     */
    int mOrganizationId;
    //endregion
    //endregion
    //region Methods
    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);
        //network check
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            // In this branch no layout is set and no task runs, so the activity shows nothing but
            // the toast.
            Toast.makeText(mContext, this.getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            // Must come before the findViewById calls below, which would otherwise return null.
            setContentView(R.layout.leagues_landing);
            //region handle intent parameters
            //handle incoming intents
            Intent i = getIntent();
            //from favourite teams menu
            mFlagComingFromFavouriteTeamsMenuItem = i.getBooleanExtra("favouriteTeamFlag", false);
            //from my team menu
            mFlagComingFromMyTeamMenuItem = i.getBooleanExtra("myTeamFlag", false);
            //from organization menu
            mFlagComingFromOrganizationMenuItem = i.getBooleanExtra("leagueActivityComingFromOrganizationMenu", false);
            if (mFlagComingFromOrganizationMenuItem) {
                // A missing extra yields 0, which later skips the automatic jump to
                // LeagueActivity.
                mOrganizationId = i.getIntExtra("organizationId", 0);
            }
            //endregion
            //region Analytics
            GoogleAnalyticsHelper.SendView(mContext, "/ligler");
            //endregion
            //region Set flags for ActionBar type
            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle(R.string.screen_title_leagues);
            mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_leagues);
            //endregion
            //progress bar
            mProgressBar = (ProgressBar) findViewById(R.id.pbLeagueLanding);
            //league list
            mGridView = (GridView) findViewById(R.id.grdLeaguesLanding);
            //set image worker parameters
            setImageWorkerParameters();
            //lets run
            mTaskOrganizations = new OrganizationTask();
            // Started only after both views are found, because onPreExecute changes their
            // visibility.
            mTaskOrganizations.execute();
        }
    }

    /**
     * The memory cache gets a third of the app's memory class. For example, a memory class of 48
     * gives 1024 * 1024 * 48 / 3 = 16,777,216 bytes. Multiplying before dividing keeps the integer
     * result exact.
     */
    private void setImageWorkerParameters() {
        //set image loader parameters
        //gets an image cache directory path.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // How much of the app memory should this cache use?
        // Below class returns a memory class in MB. In general, device's with larger memory classes can choose to have a bigger cache sizes. Size is given in bytes so multiply by 1MB.
        //Use 1/3rd of the available memory for this memory cache.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3;
        //compressformat
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        //initialize image worker
        mImageWorker = new ImageFetcher(mContext, this.getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        //set cache
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
        //set a loading image
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * Scans the loaded list for the first organization whose Id equals mOrganizationId. If none
     * matches, nothing is launched and the grid stays on screen.
     */
    private void launchLeagueActivity() {
        Organization organization = null;
        for (int i = 0; i < mOrganizations.size(); i++) {
            if (mOrganizations.get(i).Id == mOrganizationId) {
                organization = mOrganizations.get(i);
                break;
            }
        }
        if (organization != null) {
            Intent intent = new Intent(mContext, LeagueActivity.class);
            intent.putExtra("leagueActivityComingFromOrganizationMenu", true);
            intent.putExtra("sportId", organization.SportType_2.getCode());
            intent.putExtra("organizationId", organization.Id);
            intent.putExtra("leagueActivityComingFromLeaguesLandingFlag", true);
            // The full list travels as a serializable ArrayList extra, so the league screen
            // receives it without loading it again.
            intent.putExtra("organization_list", (ArrayList) mOrganizations);
            startActivity(intent);
        }
    }

    /**
     * Runs its background step off the UI thread, and its pre- and post-steps on it. The result is
     * handed to onPostExecute.
     */
    private class OrganizationTask extends AsyncTask<Void, Void, List<Organization>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the progress bar and hides the grid while loading. Each change is made only
            // from the expected starting state.
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            if (mGridView.getVisibility() == View.VISIBLE) {
                mGridView.setVisibility(View.GONE);
            }
        }

        @Override
        protected List<Organization> doInBackground(Void... arg0) {
            return Organization.OrganizationData.GetOrganizationList(mContext, Enums.OrganizationListType.League.getCode());
        }

        @Override
        protected void onPostExecute(List<Organization> organizations) {
            super.onPostExecute(organizations);
            // On a null result the progress bar stays visible, the grid stays hidden and
            // mOrganizations keeps its old value.
            if (organizations != null) {
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    mProgressBar.setVisibility(View.GONE);
                }
                mGridView.setVisibility(View.VISIBLE);
                mOrganizations = organizations;
                // The adapter is attached only after mOrganizations is assigned, because getCount
                // and getView read that field directly.
                mGridView.setAdapter(new LeaguesAdapter());
                mGridView.setOnItemClickListener(onItemClickListenerForGrid);
                // Runs after the grid is filled, so pressing back from the launched LeagueActivity
                // returns to a populated grid.
                if (mFlagComingFromOrganizationMenuItem && mOrganizationId > 0) {
                    launchLeagueActivity();
                }
            }
        }
    }

    /**
     * Backed directly by mOrganizations; each cell shows only the organization's logo.
     */
    private class LeaguesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mOrganizations.size();
        }

        @Override
        public Object getItem(int pos) {
            return mOrganizations.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // Uses the organization Id as the row id, so the click listener's id argument matches
            // Organization.Id.
            return mOrganizations.get(pos).Id;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            LeaguesViewHolder holder;
            // A new cell is inflated only when there is no recycled view to reuse. The holder
            // stored in the tag saves a findViewById on every later bind.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.leagues_landing_gridview_item, null);
                holder = new LeaguesViewHolder();
                holder.imgLogo = (ImageView) convertView.findViewById(R.id.imgLeaguesLandingOrganizationLogo);
                convertView.setTag(holder);
            } else {
                holder = (LeaguesViewHolder) convertView.getTag();
            }
            Organization organization = mOrganizations.get(pos);
            if (Utils.StringHelper.IsNullOrWhiteSpace(organization.Logo) == false) {
                //load image from online source
                Picasso.with(mContext).load(organization.Logo).into(holder.imgLogo);
            } else {
                // A recycled cell may still have a pending Picasso load from its previous item.
                // Cancelling it and clearing the drawable stops an old logo from appearing on an
                // organization that has none.
                Picasso.with(mContext).cancelRequest(holder.imgLogo);
                holder.imgLogo.setImageDrawable(null);
            }

            return convertView;
        }
    }

    /**
     * Gets the tapped organization through the adapter's getItem. The favourite-teams flag is
     * checked first, then my-team, and otherwise a league screen opens.
     */
    final AdapterView.OnItemClickListener onItemClickListenerForGrid = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //get object from list
            Organization organization = (Organization) parent.getItemAtPosition(position);
            //leagues menu is launched form favourite teams menu item
            Intent intent = null;
            if (mFlagComingFromFavouriteTeamsMenuItem) {
                //Team select intent
                intent = new Intent(mContext, TeamSelectActivity.class);
                //SEND NECESSARY data
                intent.putExtra("sportId", organization.SportType_2.getCode());
                intent.putExtra("organizationId", organization.Id);
                // These extra keys must match the ones TeamSelectActivity reads, spelled exactly
                // as written here.
                intent.putExtra("organizitionRewriteId", organization.RewriteId);
                intent.putExtra("favouriteTeamFlag", true);
                // Only the favourite-teams path keeps the team-select screen out of the back stack
                // once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            } else if (mFlagComingFromMyTeamMenuItem) {
                //my team select intent
                intent = new Intent(mContext, TeamSelectActivity.class);
                //SEND NECESSARY data
                intent.putExtra("sportId", organization.SportType_2.getCode());
                intent.putExtra("organizationId", organization.Id);
                intent.putExtra("organizitionRewriteId", organization.RewriteId);
                // Same extras as the favourite path, but flagged as my-team and left in the back
                // stack.
                intent.putExtra("myTeamFlag", true);
            } else {
                //Organization intent
                intent = new Intent(mContext, LeagueActivity.class);
                //SEND NECESSARY data
                intent.putExtra("sportId", organization.SportType_2.getCode());
                intent.putExtra("organizationId", organization.Id);
                intent.putExtra("leagueActivityComingFromLeaguesLandingFlag", true);
                // Same list hand-off as launchLeagueActivity, so the league screen has every
                // organization available.
                intent.putExtra("organization_list", (ArrayList) mOrganizations);
            }
            //start it
            if (intent != null) {
                startActivity(intent);
            }
        }
    };

    /**
     * Static, so it holds no reference to the activity. It caches the logo view for each recycled
     * grid cell.
     */
    static class LeaguesViewHolder {
        ImageView imgLogo;
    }
    //endregion
}
