/*
 * Two static helpers: one picks a match's highlight from a list, the other builds an ad query
 * fragment from optional parts.
 */
package com.cyneria.ligtv.models;

import com.cyneria.bll.Utils;

import java.util.List;

public class VideoHighlightHelper {

    /**
     * Returns the first highlight whose MatchId equals matchId. Returns null for a matchId below
     * 1, a null or empty list, or no match.
     */
    public static VideoHighlight GetHighlightByMatchId(List<VideoHighlight> highlightsForTheWeek, long matchId) {

        if (matchId < 1)
            return null;

        if (highlightsForTheWeek == null || highlightsForTheWeek.size() < 1)
            return null;

        int foundHighlightIndex = 0;

        boolean isHighlightFound = false;

        for (int i = 0; i < highlightsForTheWeek.size(); i++) {

            if (highlightsForTheWeek.get(i).MatchId == matchId) {
                foundHighlightIndex = i;

                isHighlightFound = true;

                break;
            }
        }

        // The flag, not the index, separates a miss from a match at index 0, which returns the
        // first item.
        if (foundHighlightIndex == 0 && !isHighlightFound)
            return null;

        return highlightsForTheWeek.get(foundHighlightIndex);
    }

    /**
     * Appends "lig=" and "takim=" parts, each followed by '&', then customTag, and strips one
     * trailing '&'. Example: "x" with blank teams and customTag gives "lig=x&", then "lig=x".
     * All-blank input gives "".
     */
    public static String GetVideoAdTag(String orgRewriteId, int sportId, String teams, String customTag) {
        String adTag = "";

        if (!Utils.StringHelper.IsNullOrWhiteSpace(orgRewriteId))
            adTag += "lig=" + orgRewriteId + "&";

        if (!Utils.StringHelper.IsNullOrWhiteSpace(teams))
            adTag += "takim=" + Utils.StringHelper.ConvertString(teams) + "&";

        if (!Utils.StringHelper.IsNullOrWhiteSpace(customTag))
            adTag += customTag;

        if (!Utils.StringHelper.IsNullOrWhiteSpace(adTag) && adTag.endsWith("&"))
            adTag = adTag.substring(0, adTag.length() - 1);

        return adTag;
    }
}
