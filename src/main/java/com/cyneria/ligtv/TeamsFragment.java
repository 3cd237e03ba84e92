/*
 * Shows the teams of one organization in a grid and acts on a tap according to how the fragment
 * was opened. The instance is retained across configuration changes, so `mTaskTeam` and `mTeams`
 * outlive recreated views. `onViewCreated` either starts `TeamTask` or rebinds its finished
 * result. `TeamTask` loads the list off the main thread and hands it to `bindTeamTask`, which
 * installs the adapter and click handler. A tap either opens `TeamActivity`, or saves the team
 * locally as a favourite or "my team" and then registers it with the push service through
 * `AsyncTaskForFavouriteTeamAdd`. A banner ad is also requested, targeted by the organization
 * rewrite id.
 */
package com.cyneria.ligtv;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bitmap.Utils;
import com.cyneria.ligtv.models.FavouriteTeam;
import com.cyneria.ligtv.models.Notification;
import com.cyneria.ligtv.models.OrganizationHelper;
import com.cyneria.ligtv.models.Team;
import com.cyneria.ligtv.utils.AdHelper;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.List;

public class TeamsFragment extends Fragment {

    TeamTask mTaskTeam;

    int mSportId;
    int mOrganizationId;
    List<Team> mTeams;

    WebView mWebView;
    ProgressBar mProgressBar;
    GridView mGridView;

    String mOrganizationRewriteId;

    boolean mFlagComingFromMenuItemFavouriteTeam = false;
    boolean mFlagComingFromMenuItemMyTeam = false;

    ImageWorker mImageWorker;

    /**
     * Sets neither flag, so `onCreateView` falls back to false for both and a tap simply opens the
     * team page.
     */
    public static TeamsFragment newInstance(int sportId, int organizationId, String orgRewriteId) {
        TeamsFragment fragment = new TeamsFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putInt("organizationId", organizationId);

        args.putString("organizitionRewriteId", orgRewriteId);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * If both flags are true, the favourite-team branch in `onItemClick` wins because it is tested
     * first.
     */
    public static TeamsFragment newInstanceWithExtraParams(int sportId, int organizationId, boolean flagComingFromFavouriteTeam, boolean flagComingFromMyTeam, String orgRewriteId) {
        TeamsFragment fragment = new TeamsFragment();
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putInt("organizationId", organizationId);

        args.putBoolean("favouriteTeamFlag", flagComingFromFavouriteTeam);
        args.putBoolean("myTeamFlag", flagComingFromMyTeam);

        args.putString("organizitionRewriteId", orgRewriteId);

        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with `mTaskTeam` and `mTeams`, alive when the activity is
        // recreated, so `onCreate` runs once while `onCreateView` runs again for each new view
        // hierarchy.
        setRetainInstance(true);

        // Needs a host activity, which is attached by the time `onCreate` runs.
        setImageWorkerParameters();

        // Default cookie handling for HTTP connections
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            CookieHandler.setDefault(new java.net.CookieManager());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are read here rather than in `onCreate`, so they are in the fields before
        // `onViewCreated` starts `TeamTask`, which reads them. Missing keys fall back to football
        // and `OrganizationHelper.ID_TR_SUPER_LIG`.
        mSportId = getArguments().getInt("sportId", Enums.SportType.Football.getCode());
        mOrganizationId = getArguments().getInt("organizationId", OrganizationHelper.ID_TR_SUPER_LIG);
        mFlagComingFromMenuItemFavouriteTeam = getArguments().getBoolean("favouriteTeamFlag", false);
        mFlagComingFromMenuItemMyTeam = getArguments().getBoolean("myTeamFlag", false);
        mOrganizationRewriteId = getArguments().getString("organizitionRewriteId");

        View view = inflater.inflate(R.layout.team_fragment, container, false);

        mGridView = (GridView) view.findViewById(R.id.grdTeams);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pbTeam);


        //ADServer
        final PublisherAdView publisherAdView = (PublisherAdView) view.findViewById(R.id.publisherAdView);
        // Hides the ad view when loading fails, so no empty ad slot stays in the layout.
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                publisherAdView.setVisibility(View.GONE);
            }
        });

        // The "lig" targeting value is null when the fragment was created without a rewrite id.
        PublisherAdRequest adRequest = AdHelper.getBuilder(getActivity())
                .addCustomTargeting("kategori", "takimlar")
                .addCustomTargeting("lig", mOrganizationRewriteId)
                .build();

        publisherAdView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // There are three cases. With no task yet, one is started. With a finished task, the
        // cached `mTeams` is bound to the freshly inflated grid. With a task still running,
        // nothing is done, because its `onPostExecute` binds through the fields that
        // `onCreateView` has just pointed at the new views.
        if (mTaskTeam != null) {
            if (mTaskTeam.getStatus() == AsyncTask.Status.FINISHED) {
                bindTeamTask(mTeams);
            }
        } else {
            mTaskTeam = new TeamTask();
            mTaskTeam.execute();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mImageWorker != null)
            mImageWorker.setExitTasksEarly(true);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Because the instance is retained, this runs only when the fragment is really destroyed,
        // not on rotation. A cancelled task skips `onPostExecute`, so it never binds to dead
        // views.
        if (mTaskTeam != null && mTaskTeam.getStatus() != AsyncTask.Status.FINISHED) {
            mTaskTeam.cancel(true);
        }

    }

    /**
     * Loads the teams of the organization and binds them to the grid.
     */
    private class TeamTask extends AsyncTask<Void, Void, List<Team>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Only an INVISIBLE bar is shown; a GONE bar stays hidden.
            if (mProgressBar.getVisibility() == View.INVISIBLE)
                mProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected List<Team> doInBackground(Void... params) {

            return Team.TeamData.GetByOrganization(mSportId, mOrganizationId);
        }

        @Override
        protected void onPostExecute(List<Team> result) {

            super.onPostExecute(result);
            // A null result still hides the progress bar but leaves the grid without an adapter.
            bindTeamTask(result);

        }
    }

    private void setImageWorkerParameters() {
        // The cache name is the key `findOrCreateCache` uses, so fragments giving the same name
        // share one cache. The cast below requires the host to be an `AppCompatActivity`.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_team");

        // Multiplication happens before the integer division. For example, a memory class of 48
        // gives 1024 * 1024 * 48 / 3 = 16,777,216.
        cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressQuality = 100;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.team_grid_image_size));
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    private void bindTeamTask(List<Team> teams) {

        if (mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.INVISIBLE);

        if (teams != null) {

            // Stored in the field because the adapter, the click listener and a later
            // `onViewCreated` rebind all read `mTeams`, not the argument.
            mTeams = teams;
            mGridView.setAdapter(new TeamsAdapter());

            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The position indexes `mTeams` directly, matching the adapter order.
                    final Team item = mTeams.get(position);

                    if (mFlagComingFromMenuItemFavouriteTeam) {

                        // Without a push token nothing is saved at all, locally or remotely; the
                        // user only sees a toast.
                        String registrationId = FirebaseInstanceId.getInstance().getToken();

                        if (com.cyneria.bll.Utils.StringHelper.IsNullOrWhiteSpace(registrationId)) {
                            Toast.makeText(getActivity(), "Hata", Toast.LENGTH_LONG).show();
                        } else {

                            //önce veritabanına kaydet
                            FavouriteTeam.FavouriteTeamValidationModel model = FavouriteTeam.FavouriteTeamHelper.AddFavouriteTeam(
                                    getActivity(),
                                    mOrganizationId,
                                    item.Id,
                                    item.RewriteId,
                                    item.Name,
                                    item.Logo);

                            // The push service is only called after the local save succeeded; on
                            // failure the helper's message is shown and nothing else happens.
                            if (!model.Success) {

                                Toast.makeText(getActivity(), model.Message, Toast.LENGTH_LONG).show();

                            } else {

                                //sonra servise kaydet

                                new AsyncTaskForFavouriteTeamAdd(registrationId, item).execute();

                                final Intent i = new Intent(getActivity(), NotificationActivity.class);
                                // NO_HISTORY keeps `NotificationActivity` out of the back stack
                                // once the user leaves it.
                                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                startActivity(i);

                            }
                        }

                    } else if (mFlagComingFromMenuItemMyTeam) {

                        String registrationId = FirebaseInstanceId.getInstance().getToken();

                        if (com.cyneria.bll.Utils.StringHelper.IsNullOrWhiteSpace(registrationId)) {
                            Toast.makeText(getActivity(), "Hata", Toast.LENGTH_LONG).show();
                        } else {

                            //1. Favoriye eklenir.
                            FavouriteTeam.FavouriteTeamHelper.AddFavouriteTeam(
                                    getActivity(),
                                    mOrganizationId,
                                    item.Id,
                                    item.RewriteId,
                                    item.Name,
                                    item.Logo);

                            //2. Takımım olarak işaretlenir.
                            FavouriteTeam.FavouriteTeamValidationModel modelMyTeam = FavouriteTeam.FavouriteTeamHelper.SetMyTeam(
                                    getActivity(),
                                    mOrganizationId,
                                    item.Id,
                                    item.RewriteId,
                                    item.Name,
                                    item.Logo);


                            if (!modelMyTeam.Success) {

                                Toast.makeText(getActivity(), modelMyTeam.Message, Toast.LENGTH_LONG).show();

                            } else {

                                //sonra servise kaydet

                                new AsyncTaskForFavouriteTeamAdd(registrationId, item).execute();

                                // A global flag chooses the target after the dialog. During
                                // registration the user goes back to `RegisterActivity`; CLEAR_TOP
                                // reuses an instance already in the task and drops the activities
                                // above it. Otherwise the user goes to the chosen team's page.
                                if (Globals.Data.UserRegistrationInProcess) {

                                    final Intent i = new Intent(getActivity(), RegisterActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                    dialog.setTitle(R.string.favourite_team_my_team_added_dialog_title);
                                    dialog.setMessage(R.string.favourite_team_my_team_added_dialog_message);
                                    dialog.setPositiveButton(R.string.info_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Navigation happens only through the OK button;
                                            // closing the dialog any other way leaves the user on
                                            // the grid.
                                            startActivity(i);
                                        }
                                    });

                                    dialog.show();

                                } else {

                                    final Intent i = new Intent(getActivity(), TeamActivity.class);
                                    i.putExtra("sportId", mSportId);
                                    i.putExtra("organizationId", mOrganizationId);
                                    i.putExtra("teamId", item.Id);
                                    i.putExtra("teamRewriteId", item.RewriteId);
                                    i.putExtra("organizitionRewriteId", mOrganizationRewriteId);

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                    dialog.setTitle(R.string.favourite_team_my_team_added_dialog_title);
                                    dialog.setMessage(R.string.favourite_team_my_team_added_dialog_message);
                                    dialog.setPositiveButton(R.string.info_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(i);
                                        }
                                    });

                                    dialog.show();
                                }
                            }
                        }

                    } else {

                        // The extras use the same keys that the my-team branch passes to
                        // `TeamActivity`.
                        final Intent i = new Intent(getActivity(), TeamActivity.class);
                        i.putExtra("sportId", mSportId);
                        i.putExtra("organizationId", mOrganizationId);
                        i.putExtra("teamId", item.Id);
                        i.putExtra("teamRewriteId", item.RewriteId);
                        i.putExtra("organizitionRewriteId", mOrganizationRewriteId);

                        startActivity(i);
                    }
                }
            });
        }
    }

    /**
     * Holds the token and team captured at tap time, so a later change to `mTeams` does not alter
     * what is sent.
     */
    private class AsyncTaskForFavouriteTeamAdd extends AsyncTask<Void, Void, Void> {

        String _registrationId;
        Team _item;

        public AsyncTaskForFavouriteTeamAdd(String registrationId, Team item) {
            _registrationId = registrationId;
            _item = item;
        }

        @Override
        protected Void doInBackground(Void... params) {

            //Favourite Team Removed Or Added
            Notification.NotificationData.UserMatchIdOrTeamIdSet(
                    _registrationId,
                    Enums.PushNotificationContentType.Team,
                    _item.Id,
                    com.cyneria.bll.Utils.OsHelper.WrappedDeviceId(getActivity()));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

        }
    }

    private class TeamsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads `mTeams` live, so `bindTeamTask` must assign it before this adapter is
            // attached.
            return mTeams.size();
        }

        @Override
        public Object getItem(int position) {
            return mTeams.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the team's own id, so item ids stay the same whatever the order.
            return mTeams.get(position).Id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TeamsViewHolder holder;

            // View-holder pattern: lookups are done once per inflated row and reused when the grid
            // recycles it.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.team_gridview_item, null);

                holder = new TeamsViewHolder();
                holder.imgLogo = (ImageView) convertView.findViewById(R.id.imgTeamGridLogo);
                holder.tvTeamTitle = (TextView) convertView.findViewById(R.id.tvTeamGridTeamTitle);
                convertView.setTag(holder);
            } else {
                holder = (TeamsViewHolder) convertView.getTag();
            }

            final Team item = (Team) getItem(position);

            holder.tvTeamTitle.setText(item.Name);

            if (!com.cyneria.bll.Utils.StringHelper.IsNullOrWhiteSpace(item.Logo)) {

                Picasso.with(getActivity()).load(item.Logo).into(holder.imgLogo);
            } else {
                // Cancelling matters for recycled rows: a pending load for the previous team would
                // otherwise put that team's logo into this row.
                Picasso.with(getActivity()).cancelRequest(holder.imgLogo);
                holder.imgLogo.setImageDrawable(null);
            }

            return convertView;
        }
    }

    /**
     * Static, so holders keep no reference to the fragment.
     */
    static class TeamsViewHolder {

        ImageView imgLogo;
        TextView tvTeamTitle;
    }
}
