/*
 * Starts a background fetch of seasons by calling `Season.SeasonData.GetAll(1, 1)` when created.
 * The result reaches `onPostExecute`, which only calls super. A fixed list of eight labels and an
 * adapter that renders each as a padded `TextView` are also defined here. The lifecycle overrides
 * only delegate to the base class.
 */
package com.cyneria.ligtv;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyneria.ligtv.models.Season;

import java.util.List;

public class TestActivity extends BaseFragmentActivity {

    public static final String[] mList = {
            "Kullanici 1",
            "Kullanici 2",
            "Kullanici 3",
            "Kullanici 4",
            "Kullanici 5",
            "Kullanici 6",
            "Kullanici 7",
            "Kullanici 8"};

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        AsyncTaskForTest task = new AsyncTaskForTest();
        task.execute();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class AsyncTaskForTest extends AsyncTask<Void, Void, List<Season>> {

        @Override
        protected List<Season> doInBackground(Void... params) {

            // The fetch runs off the main thread; its list is passed to `onPostExecute` and not
            // kept.
            return Season.SeasonData.GetAll(1, 1);
        }

        @Override
        protected void onPostExecute(List<Season> result) {

            super.onPostExecute(result);

        }
    }

    private class AdapterForListView extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.length;
        }

        @Override
        public Object getItem(int pos) {
            return mList[pos];
        }

        @Override
        public long getItemId(int pos) {
            // The position doubles as the id, since the labels carry none.
            return pos;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {

            // A new view is built on every call, and `convertView` is never reused. `mContext` is
            // not declared in this class.
            TextView text = new TextView(mContext);
            text.setPadding(20, 60, 5, 60);
            text.setText(mList[pos]);

            return text;
        }
    }
}
