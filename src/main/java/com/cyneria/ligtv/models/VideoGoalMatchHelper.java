package com.cyneria.ligtv.models;

import java.util.List;

public class VideoGoalMatchHelper {
    /**
     * Returns the first match with the given id, or null when the list is null or has none.
     */
    public static VideoGoalMatch GetVideoGoalMatchByMatchId(List<VideoGoalMatch> videoGoalMatches, long matchId) {
        if (videoGoalMatches != null) {
            for (int i = 0; i < videoGoalMatches.size(); i++) {
                if (videoGoalMatches.get(i).MatchId == matchId) {
                    return videoGoalMatches.get(i);
                }
            }
        }
        return null;
    }
}
