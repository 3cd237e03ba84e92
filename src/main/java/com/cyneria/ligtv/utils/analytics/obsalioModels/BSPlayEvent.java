/*
 * Obsalio analytics event for video playback, holding a video id, a type and a title, each with a
 * setter and a getter. The keys are ee, eb and ea, which do not follow field order. eventCode
 * returns the fixed code for this type.
 */
package com.cyneria.ligtv.utils.analytics.obsalioModels;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class BSPlayEvent extends ObsalioEvent {

    @SerializedName("ee")
    private String videoId;

    @SerializedName("eb")
    private String videoType;

    @SerializedName("ea")
    private String title;


    /**
     * Static, so all instances share this code. Changing it changes how every play event is
     * tagged.
     */
    private static final String EVENT_CODE = "qrcao";

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getTitle() {
        return title;
    }

}
