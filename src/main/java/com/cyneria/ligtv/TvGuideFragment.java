/*
 * Shows one day's guide entries in a list, or an empty-state text when there are none. newInstance
 * stores the entries in the fragment's arguments, and onViewCreated reads them back into
 * mTvGuides. onActivityCreated, which runs after onViewCreated, then picks between the list
 * adapter and the empty view.
 */
package com.cyneria.ligtv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneria.ligtv.models.TvGuide;

import java.io.Serializable;
import java.util.List;

public class TvGuideFragment extends Fragment {
	ListView mListView;
	TextView mTextEmptyView;

	List<TvGuide> mTvGuides;

	public static TvGuideFragment newInstance(List<TvGuide> items){
		TvGuideFragment tvGuideFragment = new TvGuideFragment();

		final Bundle bdl = new Bundle();
		// The cast needs the passed list's runtime class to be Serializable; otherwise it throws
		// ClassCastException here.
		bdl.putSerializable("tvguide_items", (Serializable) items);
		tvGuideFragment.setArguments(bdl);

		return tvGuideFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps this fragment instance across configuration changes instead of recreating it.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tv_guide_fragment, container, false);

		mListView = (ListView)rootView.findViewById(R.id.lvTvGuideFragment);
		mTextEmptyView = (TextView)rootView.findViewById(R.id.tvTvGuideFragmentEmptyView);

		return rootView;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Read again each time the view is created, so the list always comes from the arguments
		// set in newInstance.
		mTvGuides = (List<TvGuide>) getArguments().getSerializable("tvguide_items");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// An adapter is attached only for a non-empty list, so AdapterForTvGuide's getView can
		// index mTvGuides without a null check.
		if(mTvGuides!=null && mTvGuides.size()>=1){
			mTextEmptyView.setVisibility(View.GONE);
			mListView.setAdapter(new AdapterForTvGuide());
		}
		else{
			mTextEmptyView.setVisibility(View.VISIBLE);
			mListView.setAdapter(null);
			// Registers the text as the list's empty view so it stays shown while the list has no
			// adapter.
			mListView.setEmptyView(mTextEmptyView);
		}
	}

	private class AdapterForTvGuide extends BaseAdapter {
		@Override
		public int getCount() {
			return mTvGuides != null ? mTvGuides.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mTvGuides != null ? mTvGuides.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convView, ViewGroup parent) {
			ViewHolder viewHolder;

			// Recycled rows reuse the holder stored in their tag and skip the findViewById
			// lookups.
			if (convView == null) {
				convView = View.inflate(getActivity(), R.layout.tv_guide_fragment_listview, null);

				viewHolder = new ViewHolder();
				viewHolder.mTextEventTime = (TextView)convView.findViewById(R.id.tvTvGuideFragmentListViewEventTime);
				viewHolder.mTextEventTitle = (TextView)convView.findViewById(R.id.tvTvGuideFragmentListViewEventTitle);

				convView.setTag(viewHolder);
			}
			else {
				viewHolder = (ViewHolder)convView.getTag();
			}

			TvGuide item = mTvGuides.get(position);
			viewHolder.mTextEventTime.setText(item.EventTime);
			viewHolder.mTextEventTitle.setText(item.Name);

			return convView;
		}
	}

	static class ViewHolder {
		TextView mTextEventTime;
		TextView mTextEventTitle;
	}
}
