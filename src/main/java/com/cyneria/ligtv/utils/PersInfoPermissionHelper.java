package com.cyneria.ligtv.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.cyneria.ligtv.R;

/**
 * The personal data (KVKK) consent dialog. The answer is stored under
 * SHARED_PREFERENCES_PERSONAL_INFO_PERMISSION: true lets ads be personalised.
 */
public class PersInfoPermissionHelper {

	private Activity mActivity;

	public PersInfoPermissionHelper(Activity activity) {
		mActivity = activity;
	}

	public void show() {
		TextView txtMessage = new TextView(mActivity);
		// The privacy text holds links, made clickable by the movement method.
		txtMessage.setText(Html.fromHtml(mActivity.getString(R.string.privacy_all)));
		txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
		int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.octoshape_medium_padding);
		txtMessage.setPadding(padding, padding, padding, padding);

		// Not cancelable: the user accepts or declines.
		new AlertDialog.Builder(mActivity)
				.setTitle("Kişisel Verilerin Korunması")
				.setView(txtMessage)
				.setCancelable(false)
				.setPositiveButton("Kabul Ediyorum", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SettingsHelper.PutBooleanSharedPreferences(mActivity, Globals.Application.SHARED_PREFERENCES_PERSONAL_INFO_PERMISSION, true);
						dialog.dismiss();
					}
				})
				.setNegativeButton("Kabul Etmiyorum", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SettingsHelper.PutBooleanSharedPreferences(mActivity, Globals.Application.SHARED_PREFERENCES_PERSONAL_INFO_PERMISSION, false);
						dialog.dismiss();
					}
				})
				.show();
	}
}
