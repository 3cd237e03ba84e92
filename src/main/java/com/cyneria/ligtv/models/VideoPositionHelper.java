/*
 * Returns the entries whose MatchId equals matchId, keeping their order; it returns null for a
 * null or empty input list, and an empty list when nothing matches.
 */
package com.cyneria.ligtv.models;

import java.util.ArrayList;
import java.util.List;

public class VideoPositionHelper {
    public static List<VideoPosition> GetPositionsByMatchId(List<VideoPosition> videoPreviewsForTheWeek, long matchId) {
        List<VideoPosition> videoPositionsForTheMatch = null;
        if (videoPreviewsForTheWeek != null && videoPreviewsForTheWeek.size() >= 1) {
            videoPositionsForTheMatch = new ArrayList<VideoPosition>();
            for (int i = 0; i < videoPreviewsForTheWeek.size(); i++) {
                if (videoPreviewsForTheWeek.get(i).MatchId == matchId) {
                    videoPositionsForTheMatch.add(videoPreviewsForTheWeek.get(i));
                }
            }
        }
        return videoPositionsForTheMatch;
    }
}
