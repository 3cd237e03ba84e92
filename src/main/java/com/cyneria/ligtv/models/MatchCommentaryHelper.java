/*
 * Maps a commentary event type to the drawable shown beside it, returning -1 when there is no
 * image for it.
 */
package com.cyneria.ligtv.models;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.utils.Enums;

public class MatchCommentaryHelper {

    /**
     * Verilen event tipine göre, uygun event görseli döndürür.
     * @param eventType - event tipi
     * @return event tipine göre uygun görsel id'si
     */
    public static int GetEventImageResourceId(Enums.MatchCommentaryEventType eventType) {

        // -1 is the no-image result, both for null input and for any type without a case below;
        // callers must check for it before using the value as a resource id.
        int imgResourceId = -1;

        if(eventType == null) {
            return imgResourceId;
        }

        switch (eventType) {
            // Penalty, Goal and OwnGoal all share the goal icon, while MissedPenalty uses the save
            // icon.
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
}
