/*
 * Sends analytics hits through the Google Analytics Tracker returned by Globals.getTracker.
 * SendView sets the screen on the tracker and sends a screen view, while the two SendEvent
 * overloads send an event hit with or without a numeric value.
 */
package com.cyneria.ligtv.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsHelper {

	/*
	 * GA ANALYTICS Methods
	 */

	// Screen View Tracking
	public static void SendView( Context c, String appScreen )
	{

        Tracker mGaTracker = Globals.getTracker(c.getApplicationContext());

        // Page, screen name and title all get the same string. Fields set on a Tracker stay on it
        // and go out with its later hits, not just this screen view.
        mGaTracker.setPage(appScreen);
        mGaTracker.setScreenName(appScreen);
        mGaTracker.setTitle(appScreen);

        mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
		
		Log.d("Analylitics", "PageView -->" + appScreen);
	}

	// Event Tracking
	public static void SendEvent( Context c, String category, String action, String label )
	{
        // Sends no value and writes no log line, unlike the overload below.
        Tracker mGaTracker = Globals.getTracker(c.getApplicationContext());

        mGaTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());

	}

	/**
	 * Same as the three-label overload, but attaches value to the event and logs every field under
	 * the same debug tag as SendView.
	 */
	public static void SendEvent( Context c, String category, String action, String label, long value )
	{
        Tracker mGaTracker = Globals.getTracker(c.getApplicationContext());

        mGaTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue((value))
                .build());

        Log.d("Analylitics", "Event -->Category= " + category + " Action= " + action + " Label= " + label + " Value=" + value);
	}
}
