/*
 * Obsalio analytics event that carries a league and a team, each as a name, an id and a rewrite
 * id. Fields start as null and are filled through setters. The @SerializedName keys are the JSON
 * names the values appear under, and eventCode returns the fixed code that tags this event type.
 */
package com.cyneria.ligtv.utils.analytics.obsalioModels;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class BSFavoriteTeamsEvent extends ObsalioEvent {

    /**
     * Keys do not follow field order: the league fields use ef, eg and eh, and the team fields use
     * ea, eb and ee. The key, not the field name, is what appears in the JSON.
     */
    @SerializedName("ef")
    private String leaguesName;

    @SerializedName("eg")
    private String leaguesId;

    @SerializedName("eh")
    private String leaguesRewriteId;

    @SerializedName("ea")
    private String teamsRewriteId;

    @SerializedName("eb")
    private String teamsId;

    @SerializedName("ee")
    private String teamsName;

    /**
     * Returned by eventCode. Changing this code or any serialized key changes what the receiving
     * side sees for this event.
     */
    private static final String EVENT_CODE = "omejw";

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setLeaguesId(String leaguesId) {
        this.leaguesId = leaguesId;
    }

    public void setLeaguesRewriteId(String leaguesRewriteId) {
        this.leaguesRewriteId = leaguesRewriteId;
    }

    public void setLeaguesName(String leaguesName) {
        this.leaguesName = leaguesName;
    }

    public void setTeamsRewriteId(String teamsRewriteId) {
        this.teamsRewriteId = teamsRewriteId;
    }

    public void setTeamsId(String teamsId) {
        this.teamsId = teamsId;
    }
    public void setTeamsName(String teamsName) {this.teamsName = teamsName;}

    public String getLeaguesId() {
        return leaguesId;
    }

    public String getLeaguesRewriteId() {
        return leaguesRewriteId;
    }

    public String getLeaguesName() {
        return leaguesName;
    }

    public String getTeamsRewriteId() {
        return teamsRewriteId;
    }

    public String getTeamsId() {
        return teamsId;
    }

    public String getTeamsName() {
        return teamsName;
    }

}
