/*
 * Shows a checkable list of teams for the products this device owns. On every resume,
 * ProductListTask fetches the device's products, and bindProductsTask keeps only the owned ones.
 * If any are owned, the CepteGol button is hidden and ContentTask fetches the teams for each owned
 * product's content id. bindContentTask then stores them in mTeams and attaches the adapter.
 * Ticking a checkbox flips that team's IsActive flag in mTeams. getSelectedTeams and
 * getSelectedUppers read those flags back as comma-separated strings.
 */
package com.cyneria.ligtv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyneria.bitmap.ImageCache;
import com.cyneria.bitmap.ImageFetcher;
import com.cyneria.bitmap.ImageWorker;
import com.cyneria.bitmap.Utils;
import com.cyneria.bll.Utils.OsHelper;
import com.cyneria.bll.Utils.StringHelper;
import com.cyneria.ligtv.models.Content;
import com.cyneria.ligtv.models.Product;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CepteGolTeamsFragment extends Fragment {
    AdapterForTeams mAdapter;
    List<Content> mTeams;
    ProductListTask mTaskProducts;
    ContentTask mContentTask;
    /**
     * Starts as the intent's "contentId" extra (0 if absent), then ContentTask overwrites it per
     * product, ending at the last owned product's ContentId.
     */
    public int mContentId;
    ImageWorker mImageWorker;
    ActionMode mActionMode;
    ListView mListView;
    Context mContext;
    ProgressBar mProgressBarContent;
    List<Integer> mUpperItems;
    List<Integer> mSelectedItems;
    BroadcastReceiver mBroadcastReceiver;
    Button mCepteGol;
    /**
     * Filled by bindProductsTask on the UI thread and read by ContentTask on its background
     * thread.
     */
    List<Product> ownedProducts;
    String mRegistrationId;

    /**
     * The registration id is stored in the arguments so onCreateView can read it back and
     * ContentTask can send it with every content request.
     */
    public static CepteGolTeamsFragment newInstance(String registrationId) {
        CepteGolTeamsFragment fragment = new CepteGolTeamsFragment();
        Bundle args = new Bundle();
        args.putString("registrationId",registrationId);
        fragment.setArguments(args);
        return fragment;
    }

    public CepteGolTeamsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance across configuration changes, so its fields survive, but
        // onCreateView still rebuilds the view references and selection lists.
        setRetainInstance(true);
        setHasOptionsMenu(false);
        setImageWorkerParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.team_ceptegol, container, false);
        mListView = (ListView) view.findViewById(R.id.lv_teamCepteGol);
        mProgressBarContent = (ProgressBar) view.findViewById(R.id.pbContent);
        mCepteGol = (Button) view.findViewById(R.id.btnCepteGol);
        mContext = view.getContext();
        mContentId = getActivity().getIntent().getIntExtra("contentId", 0);
        mSelectedItems = new ArrayList<>();
        mUpperItems = new ArrayList<>();
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        mRegistrationId = getArguments().getString("registrationId");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(false);
        }
        // A fresh product task runs on each resume, so the list reloads whenever the fragment
        // returns to the foreground.
        mTaskProducts = new ProductListTask();
        mTaskProducts.execute();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mImageWorker != null) {
            mImageWorker.setExitTasksEarly(true);
        }
    }

    private void setImageWorkerParameters() {
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams("team_logo_fixture");
        // The memory class is in megabytes, so the cache gets a third of the app's heap in bytes,
        // e.g. a class of 48 gives 48*1048576/3 = 16,777,216 bytes.
        cacheParams.memCacheSize = 1024 * 1024 * Utils.getMemoryClass(getActivity()) / 3;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;

        mImageWorker = new ImageFetcher(getActivity(), getResources().getDimensionPixelSize(R.dimen.fixture_list_team_logo_image_size));
        // The host activity is cast to AppCompatActivity, so the fragment must live in one.
        mImageWorker.setImageCache(ImageCache.findOrCreateCache((AppCompatActivity) getActivity(), cacheParams));
        mImageWorker.setLoadingImage(R.drawable.loading_image);
    }

    // Toggles the team's active flag
    private void addOrRemoveSelectedItem(int position) {
        if (mTeams != null) {
            // XOR with 1 flips 0 to 1 and 1 to 0; the position indexes mTeams exactly as the
            // adapter does.
            mTeams.get(position).IsActive ^= 1;
        }
    }

    /**
     * Linear scan that returns the first index whose Id matches, or -1 when nothing matches or
     * mTeams is null.
     */
    private int findTeamIndexByTeamId(int teamId) {
        int result = -1;
        if (mTeams != null) {
            for (int i = 0; i < mTeams.size(); i++) {
                if (teamId == mTeams.get(i).Id) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Runs on the UI thread from ContentTask.onPostExecute and replaces mTeams wholesale; an empty
     * or null result sets a null adapter so the list shows nothing.
     */
    private void bindContentTask(List<Content> teams) {
        mTeams = teams;
        if (mProgressBarContent != null) {
            mProgressBarContent.setVisibility(View.GONE);
        }
        if (mTeams != null && mTeams.size() >= 1) {
            mAdapter = new AdapterForTeams();
            mListView.setAdapter(mAdapter);
        } else {
            mListView.setAdapter(null);
        }
    }

    /**
     * A null or empty product list returns without touching the views, leaving the progress bar
     * shown and the button hidden as ProductListTask.onPreExecute set them.
     */
    private void bindProductsTask(List<Product> products) {
        if (products != null && products.size() > 0) {
            ownedProducts = new ArrayList<Product>();
            ownedProducts = Product.ProductData.GetAllOwnedProducts(products);
            // With at least one owned product the teams are loaded; with none, the progress bar is
            // hidden and the button is shown instead.
            if(ownedProducts.size()>0) {
                mCepteGol.setVisibility(View.INVISIBLE);
                mContentTask = new ContentTask();
                mContentTask.execute();
            }
            else {
                if (mProgressBarContent != null) {
                    mProgressBarContent.setVisibility(View.INVISIBLE);
                }
                mCepteGol.setVisibility(View.VISIBLE);
            }
        }
    }

    private class AdapterForTeams extends BaseAdapter {

        @Override
        public int getCount() {
            return (mTeams != null) ? mTeams.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (mTeams != null) ? mTeams.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, not team ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Content item = mTeams.get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.team_favourite_list_item, null);
                viewHolder = new ViewHolder();

                viewHolder.chkBox = (CheckBox) convertView.findViewById(R.id.chkTeamFavourite);
                viewHolder.chkBox.setTag(item.Id);
                viewHolder.imgLogo = (ImageView) convertView.findViewById(R.id.imgTeamFavouriteTeamLogo);
                viewHolder.tvTeamTitle = (TextView) convertView.findViewById(R.id.tvTeamFavouriteTeamTitle);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            //checkbox s
            viewHolder.chkBox.setChecked(false);
            if (item.IsActive == 1) {
                viewHolder.chkBox.setChecked(true);
            }
            // A new listener on each bind ties the click to the team now shown in the row, not to
            // the one the recycled row showed before.
            viewHolder.chkBox.setOnClickListener(new OnClickListenerForCheckBoxCustom(position));
            //checkbox e
            viewHolder.tvTeamTitle.setText(item.Name);
            if (!StringHelper.IsNullOrWhiteSpace(item.Logo)) {
                Picasso.with(mContext).load(item.Logo).into(viewHolder.imgLogo);
            } else {
                // Cancelling the pending load stops a logo requested for the row's previous team
                // from landing here after the image is cleared.
                Picasso.with(mContext).cancelRequest(viewHolder.imgLogo);
                viewHolder.imgLogo.setImageDrawable(null);
            }
            return convertView;
        }
    }

    private static class ViewHolder {
        CheckBox chkBox;
        ImageView imgLogo;
        TextView tvTeamTitle;
    }

    /**
     * Shows progress and hides the button, fetches every product for the device's unique id off
     * the main thread, then hands the result to bindProductsTask.
     */
    private class ProductListTask extends AsyncTask<Void, Void, List<Product>> {
        @Override
        protected void onPreExecute() {
            if (mProgressBarContent != null) {
                mProgressBarContent.setVisibility(View.VISIBLE);
                mCepteGol.setVisibility(View.INVISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        protected List<Product> doInBackground(Void... voids) {
            List<Product> products = Product.ProductData.GetAll(OsHelper.DeviceUniqueId(mContext));
            return products;
        }

        @Override
        protected void onPostExecute(List<Product> products) {
            super.onPostExecute(products);
            bindProductsTask(products);
        }
    }

    /**
     * For each owned product, fetches the content for its ContentId with the device id and
     * registration id. The results are joined in product order, and duplicates across products are
     * kept.
     */
    private class ContentTask extends AsyncTask<Void, Void, List<Content>> {
        @Override
        protected void onPreExecute() {
            if (mProgressBarContent != null) {
                mProgressBarContent.setVisibility(View.VISIBLE);
            }
            super.onPreExecute();
        }

        @Override
        protected List<Content> doInBackground(Void... voids) {
            List<Content> teams = new ArrayList<Content>();
            for (int i = 0; i < ownedProducts.size(); i++) {
                mContentId = ownedProducts.get(i).ContentId;
                teams.addAll(Content.ContentData.GetContent(OsHelper.DeviceUniqueId(mContext),mRegistrationId,mContentId));
            }
            return teams;
        }

        @Override
        protected void onPostExecute(List<Content> teams) {
            super.onPostExecute(teams);
            bindContentTask(teams);
        }
    }

    private class OnClickListenerForCheckBoxCustom implements View.OnClickListener {
        int _position;

        public OnClickListenerForCheckBoxCustom(int position) {
            _position = position;
        }

        @Override
        public void onClick(View view) {
            addOrRemoveSelectedItem(_position);
        }
    }

    /**
     * Appends "Id," for each active team and then drops the trailing comma, e.g. active ids 4 and
     * 9 give "4,9," and return "4,9"; no active team returns "". mTeams must already be loaded.
     */
    public String getSelectedTeams() {
        String strTeams = "";

        for (int i = 0; i < mTeams.size(); i++) {
            if (mTeams.get(i).IsActive == 1) {
                strTeams += mTeams.get(i).Id + ",";
            }
        }

        if (strTeams.length() == 0) {
            return "";
        }

        return strTeams.substring(0, strTeams.length() - 1);
    }

    /**
     * Walks the teams in the same order as getSelectedTeams, so the n-th upper id belongs to the
     * n-th selected team id.
     */
    public String getSelectedUppers() {
        String strUppers = "";

        for (int i = 0; i < mTeams.size(); i++) {
            if (mTeams.get(i).IsActive == 1) {
                strUppers += mTeams.get(i).UpperId + ",";
            }
        }

        if (strUppers.length() == 0) {
            return "";
        }

        return strUppers.substring(0, strUppers.length() - 1);
    }

}
