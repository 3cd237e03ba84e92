/*
 * Shows one gallery image in a code-built ImageView. The image travels in the fragment arguments,
 * and loading is handed to the host GalleryDetailActivity's image worker once the fragment is
 * attached.
 */
package com.cyneria.ligtv;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyneria.ligtv.models.Gallery;

/**
 * One image page of GalleryDetailActivity's pager, loaded through the activity's image worker.
 */
public class GalleryImageFragment extends Fragment {
	private static final String IMAGE_DATA_EXTRA = "extra_image_data";
	private ImageView mImageView;

	public static GalleryImageFragment NewInstance(Gallery.GalleryImage image) {
		GalleryImageFragment fragment = new GalleryImageFragment();
		Bundle args = new Bundle();
		// Kept in the arguments so the image survives when the fragment is recreated.
		args.putSerializable(IMAGE_DATA_EXTRA, image);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mImageView = new ImageView(getActivity());
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return mImageView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Gallery.GalleryImage image = (Gallery.GalleryImage) getArguments().getSerializable(IMAGE_DATA_EXTRA);
		// Loads only once the activity exists. If the host is not a GalleryDetailActivity or has
		// no worker, the view stays empty.
		if (image != null && getActivity() instanceof GalleryDetailActivity
				&& ((GalleryDetailActivity) getActivity()).getImageWorker() != null) {
			((GalleryDetailActivity) getActivity()).getImageWorker().loadImage(image.Url, mImageView);
		}
	}
}
