/*
 * Shows a licence dialog at most until it is accepted, once for each app version code, using the
 * Activity passed to the constructor. The version code from PackageManager becomes part of a
 * boolean preference key read and written through SettingsHelper. Accepting stores the flag and
 * dismisses the dialog; closing finishes the activity without storing it, so the dialog appears
 * again on the next show. The dialog cannot be dismissed any other way.
 */
package com.cyneria.ligtv.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import com.cyneria.ligtv.R;

public class OctoshapeLicenceHelper {

    private Activity mActivity;

    public OctoshapeLicenceHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns null if the package lookup throws; GET_ACTIVITIES also loads the activity list,
     * though only versionCode is read here.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public void show() {

        final PackageInfo versionInfo = getPackageInfo();
        // The key includes the version code, e.g. version 42 gives
        // "shared_preferences_octoshape_licence42", so each new app version asks again.
        final boolean hasBeenShown = SettingsHelper.GetBooleanSharedPreferences(mActivity, "shared_preferences_octoshape_licence" + versionInfo.versionCode);

        if (!hasBeenShown) {
            final String title = mActivity.getString(R.string.octo_licence_dialog_title);
            final SpannableString message = new SpannableString(mActivity.getString(R.string.octo_licence_text));
            // Wraps web URLs found in the text in link spans; the LinkMovementMethod set below
            // makes them respond to taps.
            Linkify.addLinks(message, Linkify.WEB_URLS);

            TextView txtMessage = new TextView(mActivity);

            txtMessage.setText(message);
            txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // Reads the padding as a dimension resource converted to pixels for the current screen
            // density.
            int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.octoshape_medium_padding);
            txtMessage.setPadding(padding, padding, padding, padding);


            // setCancelable(false) blocks back-press and outside taps, so the user has to pick one
            // of the two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                    .setTitle(title)
                    .setView(txtMessage)
                    .setCancelable(false)
                    .setPositiveButton(mActivity.getString(R.string.octo_licence_btn_accept), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SettingsHelper.PutBooleanSharedPreferences(mActivity, "shared_preferences_octoshape_licence" + versionInfo.versionCode, true);
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(mActivity.getString(R.string.octo_licence_btn_close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No flag is stored on this path, so the next show displays the dialog
                            // again.
                            mActivity.finish();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
