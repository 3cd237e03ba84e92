/*
 * Shows a grid of organization logos for the video league screen and opens a different screen for
 * each kind of item tapped. onCreate only shows a toast when there is no network. Otherwise it
 * sets up the action bar, a banner ad and an image cache, then starts OrganizationTask. The task
 * hides the grid and shows the progress bar, fetches the list off the UI thread, stores it in
 * mOrganizations, and only then attaches the adapter and the click listener. Both of these read
 * that shared list by position, and each cell's logo is loaded with Picasso.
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
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.GoogleAnalyticsHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoLeagueLandingActivity extends BaseFragmentActivity {
    PublisherAdView mPublisherAdView;
    ProgressBar mProgressBar;
    GridView mGridView;
    OrganizationTask mTaskOrganizations;
    /**
     * Assigned only in OrganizationTask.onPostExecute, before the adapter and the click listener
     * are attached. Both index it by grid position, so replacing it needs a new adapter.
     */
    List<Organization> mOrganizations;
    /**
     * Set up in setImageWorkerParameters; the grid cells themselves load logos through Picasso.
     */
    ImageWorker mImageWorker;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        //  ---------------------------- Check network ----------------------------------
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
        } else {
            setContentView(R.layout.video_league_landing);

            mActionBar.setDisplayShowTitleEnabled(true);
            mActionBar.setTitle(R.string.screen_title_video_league);
            mActionBar.setHomeAsUpIndicator(R.drawable.logo_menu_video_league);

            // ----------------------------------- Load views -----------------------------------------
            mProgressBar = (ProgressBar) findViewById(R.id.pbVideoLeague);
            mGridView = (GridView) findViewById(R.id.grdVideoLeagueLanding);

            //--------------------------------Ad Settings----------------------------------------------------------
            mPublisherAdView = (PublisherAdView) findViewById(R.id.publisherAdView);
            // The shared ad builder gets one custom targeting key/value pair added, so this banner
            // is requested for this section.
            PublisherAdRequest adRequest = AdHelper.getBuilder(mContext).addCustomTargeting("kategori", "videolig").build();

            mPublisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // GONE rather than INVISIBLE, so a failed ad leaves no empty space in the
                    // layout.
                    mPublisherAdView.setVisibility(View.GONE);
                }
            });
            mPublisherAdView.loadAd(adRequest);
            //----------------------------------------------------------ADS--------------------------------------

            setImageWorkerParameters();

            GoogleAnalyticsHelper.SendView(mContext, "/video-lig");

            // Started last, because its callbacks use the progress bar and grid found above.
            mTaskOrganizations = new OrganizationTask();
            mTaskOrganizations.execute();
        }
    }

    private void setImageWorkerParameters() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // The multiplication runs before the division, so integer math keeps precision; if
        // getMemoryClass returns 96 the size is 1024*1024*96/3 = 33,554,432.
        cacheParams.memCacheSize = 1024 * 1024 * com.cyneria.bitmap.Utils.getMemoryClass(mContext) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        // The fetcher is sized from the team logo dimension resource and backed by the cache found
        // or created for this activity under that name.
        mImageWorker = new ImageFetcher(mContext, getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    /**
     * doInBackground runs on a worker thread; onPreExecute and onPostExecute run on the UI thread
     * and swap the grid and the progress bar around it.
     */
    private class OrganizationTask extends AsyncTask<Void, Void, List<Organization>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // --------------------------- Reset GridView ----------------------------------
            if (mGridView.getVisibility() == View.VISIBLE) {
                mGridView.setVisibility(View.GONE);
            }
            // ---------------------------------------- Progressbar ---------------------------------------------------
            if (mProgressBar.getVisibility() == View.INVISIBLE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected List<Organization> doInBackground(Void... params) {
            // --------------------- fetch organization list-------------------------------------
            return Organization.OrganizationData.GetOrganizationList(mContext, Enums.OrganizationListType.VideoLeague.getCode());
        }

        @Override
        protected void onPostExecute(List<Organization> result) {
            super.onPostExecute(result);

            // A null result leaves the grid hidden and the progress bar showing. An empty list
            // still shows the grid, with no cells.
            if (result != null) {
                // --------------- Hide progress bar --------------------
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    mProgressBar.setVisibility(View.GONE);
                }
                mGridView.setVisibility(View.VISIBLE);

                // -------------- If there are any organizations, show them in a grid view-------------
                mOrganizations = result;
                mGridView.setAdapter(new AdapterGridVideoLeagues());
                mGridView.setOnItemClickListener(onItemClickListenerForGrid);
            }
        }
    }

    /**
     * Reads mOrganizations directly and assumes it is non-null. getItemId returns 0 for every row,
     * so row ids do not tell items apart.
     */
    private class AdapterGridVideoLeagues extends BaseAdapter {
        @Override
        public int getCount() {
            return mOrganizations.size();
        }

        @Override
        public Object getItem(int i) {
            return mOrganizations.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates only when no recycled view is offered, and keeps the logo view in a
            // ViewHolder tag so reused cells skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.video_league_landing_gridview_item, null);

                holder = new ViewHolder();
                holder.imgOrganizationLogo = (ImageView) convertView.findViewById(R.id.imgVideoLeagueLandingOrganizationLogo);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImageView imgOrganizationLogo = holder.imgOrganizationLogo;
            Organization organization = mOrganizations.get(position);

            // For a blank logo, any pending Picasso request on this recycled ImageView is
            // cancelled and its image cleared. Without this the cell would keep, or later receive,
            // the logo of the row it showed before.
            if (!Utils.StringHelper.IsNullOrWhiteSpace(organization.Logo)) {
                Picasso.with(mContext).load(organization.Logo).into(imgOrganizationLogo);
            } else {
                Picasso.with(mContext).cancelRequest(imgOrganizationLogo);
                imgOrganizationLogo.setImageDrawable(null);
            }

            return convertView;
        }
    }

    final AdapterView.OnItemClickListener onItemClickListenerForGrid = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            Organization clickedOrganization = mOrganizations.get(position);

            Intent intent = null;

            // Three separate checks pick the target screen by VLType. Only the Organization case
            // passes extras: the sport code, the organization id, the rewrite id and a flag saying
            // the fixture screen was opened from here.
            if (clickedOrganization.VLType == Enums.VideoLeagueType.Organization) {
                intent = new Intent(mContext, VideoLeagueFixtureActivity.class);
                intent.putExtra("sportId", clickedOrganization.SportType_2.getCode());
                intent.putExtra("organizationId", clickedOrganization.Id);
                intent.putExtra("tagIdRewriteId", clickedOrganization.RewriteId);
                intent.putExtra("videoLeagueComingFromVideoLeagueLanding", true);
            }
            if (clickedOrganization.VLType == Enums.VideoLeagueType.GoalsOfTheWeek) {
                intent = new Intent(mContext, GoalOfTheWeekActivity.class);
            }
            if (clickedOrganization.VLType == Enums.VideoLeagueType.CepteGol) {
                intent = new Intent(mContext, CepteGolActivity.class);
                // CLEAR_TOP brings an existing CepteGolActivity in the task forward and finishes
                // the activities above it; NO_ANIMATION skips the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intent);
        }
    };

    static class ViewHolder {
        ImageView imgOrganizationLogo;
    }
}
