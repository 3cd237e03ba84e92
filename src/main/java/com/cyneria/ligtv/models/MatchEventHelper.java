/*
 * Chooses the drawable for a timeline event type and supplies the ordering used to sort timeline
 * events.
 */
package com.cyneria.ligtv.models;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.utils.Enums;

import java.util.Comparator;

public class MatchEventHelper {

    /**
     * Verilen event tipine göre, uygun event görseli döndürür.
     * @param eventType - event tipi
     * @return event tipine göre uygun görsel id'si
     */
    public static int GetEventImageResourceId(Enums.MatchEventType eventType) {
        // loading_image is the fallback for types without a case. eventType must not be null,
        // because switching on a null enum throws NullPointerException, whereas the commentary
        // helper returns -1 for null.
        int imgResourceId = R.drawable.loading_image;
        switch (eventType) {
            case Penalty:
                imgResourceId = R.drawable.ic_match_goal;
                break;
            case Goal:
                imgResourceId = R.drawable.ic_match_goal;
                break;
            case OwnGoal:
                imgResourceId = R.drawable.ic_match_goal;
                break;
            case Yellow:
                imgResourceId = R.drawable.ic_match_yellowcard;
                break;
            case SecondYellow:
                imgResourceId = R.drawable.ic_match_second_yellowcard;
                break;
            case Red:
                imgResourceId = R.drawable.ic_match_redcard;
                break;
            case Substitution:
                imgResourceId = R.drawable.ic_match_substitution;
                break;
            case PlayerIn:
                imgResourceId = R.drawable.ic_match_playerin;
                break;
            case PlayerOut:
                imgResourceId = R.drawable.ic_match_playerout;
                break;
            case MissedPenalty:
                imgResourceId = R.drawable.ic_match_save;
                break;
        }
        return imgResourceId;
    }

    /**
     * Orders events by descending Minute. For a = 10 and b = 45, compare returns 35, so b sorts
     * before a. Equal minutes give 0 and keep their input order under a stable sort.
     */
    public static Comparator<MatchEvent> COMPARATOR = new Comparator<MatchEvent>(){

        public int compare(MatchEvent a, MatchEvent b)
        {
            return b.Minute - a.Minute;
        }
    };
}
