/*
 * Obsalio analytics event for a photo gallery, holding its name under key ea and its id under eb.
 * It has setters only, and eventCode returns the fixed code for this type.
 */
package com.cyneria.ligtv.utils.analytics.obsalioModels;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class BSGalleryEvent extends ObsalioEvent  {

    @SerializedName("ea")
    private String galleryName;

    @SerializedName("eb")
    private String photoGalleryId;


    private static final String EVENT_CODE = "ylx";

    @Override
    public String eventCode() {
        return EVENT_CODE;
    }

    public void setGalleryName(String galleryName) {this.galleryName = galleryName;}

    public void setPhotoGalleryId(String photoGalleryId) {this.photoGalleryId = photoGalleryId;}

}
