/*
 * Obsalio analytics event holding an action, a league and a team, each with a setter and a getter.
 * The keys are ee, eb and ea, which do not follow field order. eventCode returns the fixed code
 * for this type.
 */
package com.cyneria.ligtv.utils.analytics.obsalioModels;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class BSMyTeamEvent extends ObsalioEvent {

    /**
     * A field whose setter is never called stays null.
     */
    @SerializedName("ee")
    private String action;

    @SerializedName("eb")
    private String league;

    @SerializedName("ea")
    private String team;

    private static final String EVENT_CODE = "wvywn";

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getAction() {
        return action;
    }

    public String getLeague() {
        return league;
    }

    public String getTeam() {
        return team;
    }

}
