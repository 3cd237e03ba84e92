/*
 * Reads the match-center refresh interval and sorts match statuses into playing, finished and not
 * started.
 */
package com.cyneria.ligtv.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.utils.Enums;
import com.cyneria.ligtv.utils.Globals;

public class MatchHelper {

    public static int MatchCenterRefresInterval(Context c, boolean milliseconds) {
        // A positive value cached in Globals.Data is returned without reading preferences; a
        // cached 30 becomes 30000 when milliseconds is true.
        if(Globals.Data.MatchCenterRefreshInterval > 0) {
            return milliseconds ? (Globals.Data.MatchCenterRefreshInterval * 1000) : Globals.Data.MatchCenterRefreshInterval;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c);
        String strInterval = settings.getString("pref_key_match_center_refresh_interval" ,"");
        int intInterval = 0;
        // When no preference is stored, the resource default is returned but not cached, so
        // preferences are read again on the next call.
        if(Utils.StringHelper.IsNullOrWhiteSpace(strInterval)) {
            intInterval = c.getResources().getInteger(R.integer.match_center_refresh_interval_default);
            return milliseconds ? (intInterval * 1000) : intInterval;
        }
        else {
            // The stored text must be a decimal integer, since Integer.valueOf throws
            // NumberFormatException otherwise. A value of 0 or less is cached but fails the
            // positive check above, so it is read again from preferences on each call.
            intInterval = Integer.valueOf(strInterval);
            Globals.Data.MatchCenterRefreshInterval = intInterval;
            return milliseconds ? (intInterval * 1000) : intInterval;
        }
    }

    public static boolean IsMatchPlaying(Enums.MatchStatus status) {
        // Halftime and the waits before extra time or penalties count as playing, not only the
        // periods in which play runs.
        return status == Enums.MatchStatus.FirstHalf ||
                status == Enums.MatchStatus.SecondHalf ||
                status == Enums.MatchStatus.Penalty ||
                status == Enums.MatchStatus.WaitingForExtraTime ||
                status == Enums.MatchStatus.WaitingForPenalties ||
                status == Enums.MatchStatus.ExtraTimeFirstHalf ||
                status == Enums.MatchStatus.ExtraTimeSecondHalf ||
                status == Enums.MatchStatus.Halftime;
    }

    public static boolean IsMatchFinished(Enums.MatchStatus status) {
        return status == Enums.MatchStatus.Finished
                || status == Enums.MatchStatus.FinishedAtExtraTime
                || status == Enums.MatchStatus.FinishedAtPenalties
                || status == Enums.MatchStatus.FinishedAtExtraTimeBasketball;
    }

    public static boolean IsMatchNotStarted(Enums.MatchStatus status) {
        // Any status outside both lists, including null, counts as not started.
        return !IsMatchPlaying(status) && !IsMatchFinished(status);
    }
}
