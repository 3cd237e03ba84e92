/*
 * Obsalio analytics event with a single value, a league name under JSON key ea, filled by its
 * setter. eventCode returns the fixed code for this type.
 */
package com.cyneria.ligtv.utils.analytics.obsalioModels;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class BSLiveScoreEvent extends ObsalioEvent {

    @SerializedName("ea")
    private String leagueName;


    private static final String EVENT_CODE = "jcd";

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setLeagueName(String leagueName) {this.leagueName = leagueName;}

}
