/*
 * Sizes news images and their containers from the screen width and builds alert dialogs from
 * string resources. Heights are the width times a fixed ratio, truncated to whole pixels.
 * RateApplicationDialog and Video3gWarningDialog show their dialog at once; the other builders
 * return it unshown and without buttons, so the caller must add a button and call show. Most
 * methods return null for a null context; ApplicationNotFoundDialog does not check.
 */
package com.cyneria.ligtv.utils;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyneria.ligtv.R;

public class ControlHelper {

	public static class FrameLayoutHelper {
		/**
		 * The LayoutParams type has to match the view's parent, which is a LinearLayout here;
		 * FILL_PARENT is the same value as MATCH_PARENT.
		 */
		public static FrameLayout SetNewsDetailImageContainerHeight(Context c, FrameLayout fl) {
			if (c == null || fl == null)
				return null;
			else {
				DisplayMetrics dm = c.getResources().getDisplayMetrics();
				int width = dm.widthPixels;
				// The cast truncates: a 1080 px wide screen gives 594 px.
				int height = (int) (width * 0.55f);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, height);
				fl.setLayoutParams(params);

				return fl;
			}
		}
	}

	public static class ImageViewHelper {
		public static ImageView SetNewsListImageHeightFrameLayout(Context c, ImageView img) {
			if (c == null || img == null)
				return null;
			else {
				DisplayMetrics dm = c.getResources().getDisplayMetrics();
				int width = dm.widthPixels;
				int height = (int) (width * 0.55f);

				// FrameLayout params, for an image placed directly inside a FrameLayout.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, height);
				img.setLayoutParams(params);

				return img;
			}
		}

		public static ImageView SetNewsListImageHeightRelativeLayout(Context c, ImageView img) {
			if (c == null || img == null)
				return null;
			else {
				DisplayMetrics dm = c.getResources().getDisplayMetrics();
				int width = dm.widthPixels;
				// A taller ratio for images in a RelativeLayout: 1080 px wide gives 712 px,
				// because 712.8 is truncated.
				int height = (int) (width * 0.66f);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, height);
				img.setLayoutParams(params);

				return img;
			}
		}
	}

	public static class DialogHelper {

		/**
		 * Not cancelable, so only a button closes it; the positive button opens the configured
		 * application link with ACTION_VIEW, and the negative button only dismisses.
		 */
		public static Builder RateApplicationDialog(final Context c) {
			if (c == null)
				return null;
			else {
				Builder alert = new AlertDialog.Builder(c);
				alert.setTitle(c.getResources().getString(R.string.dialog_title_rate));
				alert.setMessage(c.getResources().getString(R.string.dialog_message_rate));
				alert.setCancelable(false);
				alert.setPositiveButton(c.getResources().getString(R.string.action_rate), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The link is read when the button is clicked, not when the dialog is
						// built.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.Data.ApplicationConfig.ApplicationLink));
						c.startActivity(intent);
					}
				});
				alert.setNegativeButton(c.getResources().getString(R.string.action_close_small), null);

				alert.show();

				return alert;
			}
		}

		/**
		 * Shown immediately; the single neutral OK button is the only way to close it, because it
		 * cannot be cancelled.
		 */
		public static Builder Video3gWarningDialog(Context c) {
			if (c == null)
				return null;
			else {
				Builder alert = new AlertDialog.Builder(c);
				alert.setTitle(c.getResources().getString(R.string.info_warning));
				alert.setMessage(c.getResources().getString(R.string.message_3g_warning));
				alert.setCancelable(false);
				alert.setNeutralButton(c.getResources().getString(R.string.info_ok), null);
				alert.show();

				return alert;
			}
		}

		public static Builder VideoFormatNotSupportedDialog(Context c) {
			if (c == null)
				return null;
			else {
				// A true result picks the plain unsupported-format message, otherwise the message
				// for when the low quality setting is already in use.
				boolean isHigh = SettingsHelper.VideoQuality(c);

				Builder alert = new AlertDialog.Builder(c);
				alert.setTitle(c.getResources().getString(R.string.info_warning));
				alert.setCancelable(false);
				if (isHigh) alert.setMessage(c.getResources().getString(R.string.message_video_format_not_supported));
				else alert.setMessage(c.getResources().getString(R.string.message_video_format_not_supported_althought_it_is_low));

				// Returned unshown and with no buttons, while cancelling is off, so the caller
				// must add a button before showing it.
				return alert;
			}
		}

		/**
		 * Same pattern as VideoFormatNotSupportedDialog, but with one fixed message.
		 */
		public static Builder VideoFormatNotSupportedDialogOctoshapeSystem(Context c) {
			if (c == null)
				return null;
			else {
				Builder alert = new AlertDialog.Builder(c);
				alert.setTitle(c.getResources().getString(R.string.info_warning));
				alert.setCancelable(false);
				alert.setMessage(c.getResources().getString(R.string.message_video_octoshape));

				return alert;
			}
		}

		public static Builder GeoFilterDialogOctoshapeSystem(Context c) {
			if (c == null)
				return null;
			else {
				Builder alert = new AlertDialog.Builder(c);
				alert.setTitle(c.getResources().getString(R.string.info_warning));
				alert.setCancelable(false);
				alert.setMessage(c.getResources().getString(R.string.message_geo_filter_octoshape));

				return alert;
			}
		}

		/**
		 * No null check on the context; the Turkish message says the named app must be installed
		 * before sharing, and the builder is returned unshown with no buttons.
		 */
		public static Builder ApplicationNotFoundDialog(final Context c, String appName) {
			Builder builder = new AlertDialog.Builder(c);
			builder.setTitle("beIN SPORTS TR");
			builder.setIcon(R.drawable.logo_launch_mini);
			builder.setMessage("Paylaşım yapabilmek için cihazınızda " + appName + " uygulamasının kurulu olması gerekmektedir.");
			builder.setCancelable(false);
			return builder;
		}
	}
}
