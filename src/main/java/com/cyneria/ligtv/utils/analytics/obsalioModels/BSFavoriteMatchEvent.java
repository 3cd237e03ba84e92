/*
 * An analytics event that the app fills with setters and that Gson writes under the short keys.
 * Fields left unset stay null, and Gson's default setup omits nulls. eventCode names the event to
 * the SDK.
 */
package com.cyneria.ligtv.utils.analytics.obsalioModels;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

/**
 * A match added to the favourites, with the same keys as BSMatchDetailEvent.
 */
public class BSFavoriteMatchEvent extends ObsalioEvent {

    @SerializedName("ea")
    private String leagueName;

    @SerializedName("ef")
    private String matchId;

    @SerializedName("eg")
    private String matchName;

    @SerializedName("eh")
    private String homeTeam;

    @SerializedName("ei")
    private String awayTeam;


    /**
     * Being static, this field is skipped by Gson, so the code is not written as an event field.
     * It is reported only through eventCode.
     */
    private static final String EVENT_CODE = "fvmtc";

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setLeagueName(String leagueName) {this.leagueName = leagueName;}

    public void setMatchId(String matchId) {this.matchId = matchId;}

    public void setMatchName(String matchName) {this.matchName = matchName;}

    public void setHomeTeam(String homeTeam) {this.homeTeam = homeTeam;}

    public void setAwayTeam(String awayTeam) {this.awayTeam = awayTeam;}

}
