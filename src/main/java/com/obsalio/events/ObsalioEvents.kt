/*
 * Standard analytics events, each an ObsalioEvent subclass. Each holds nullable fields marked
 * @Expose under a short @SerializedName key, and overrides eventCode with a fixed code that
 * differs from every other event here. A Gson instance that honours @Expose writes just these
 * fields under the short keys, so the Kotlin property names never appear in the payload. Every
 * field starts as null, and Gson's default settings leave null fields out, so an event carries
 * only what the caller set.
 */
package com.obsalio.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

// Standard events. Their short keys are the keys NMGTMUtil reads from Tag Manager maps.

class ObsalioEventBannerOpen : ObsalioEvent() {
    @Expose @SerializedName("ea") var id: String? = null
    /**
     * The same short key names different fields in different events. Here "ea" is a banner id, in
     * ObsalioEventScreenView it is the page name and in ObsalioEventShare the content, so a key's
     * meaning depends on the event it sits in.
     */
    @Expose @SerializedName("eg") var keywords: List<String>? = null

    override fun eventCode(): String = "n:bo"
}

class ObsalioEventCategoryView : ObsalioEvent() {
    @Expose @SerializedName("ga") var id: String? = null
    @Expose @SerializedName("ef") var name: String? = null

    override fun eventCode(): String = "n:cv"
}

class ObsalioEventInAppPurchase : ObsalioEvent() {
    @Expose @SerializedName("ea") var id: String? = null
    @Expose @SerializedName("eb") var name: String? = null
    @Expose @SerializedName("eq") var price: Double? = null
    @Expose @SerializedName("ec") var count: Int? = null
    @Expose @SerializedName("ga") var categoryIds: List<String>? = null
    @Expose @SerializedName("ef") var categoryNames: List<String>? = null
    @Expose @SerializedName("eg") var keywords: List<String>? = null

    override fun eventCode(): String = "n:iap"
}

/**
 * Login and register carry the same single field under the same key. They differ only by the code
 * eventCode returns.
 */
class ObsalioEventLogin : ObsalioEvent() {
    @Expose @SerializedName("uid") var userId: String? = null

    override fun eventCode(): String = "n:lg"
}

class ObsalioEventRegister : ObsalioEvent() {
    @Expose @SerializedName("uid") var userId: String? = null

    override fun eventCode(): String = "n:rg"
}

class ObsalioEventScreenView : ObsalioEvent() {
    @Expose @SerializedName("ee") var pageId: String? = null
    @Expose @SerializedName("ea") var pageName: String? = null
    @Expose @SerializedName("ef") var referrerPageId: String? = null
    @Expose @SerializedName("ej") var referrerPageName: String? = null
    @Expose @SerializedName("eh") var viewList: List<String>? = null
    @Expose @SerializedName("ei") var referrerViewList: List<String>? = null
    @Expose @SerializedName("el") var timeInPage: Double? = null
    @Expose @SerializedName("eg") var keywords: List<String>? = null

    override fun eventCode(): String = "n:sv"
}

class ObsalioEventSearch : ObsalioEvent() {
    @Expose @SerializedName("en") var query: String? = null
    /**
     * resultCount is nullable, so a search with zero results sends 0, while an unset count is null
     * and is omitted under Gson's defaults.
     */
    @Expose @SerializedName("ec") var resultCount: Int? = null

    override fun eventCode(): String = "n:sr"
}

class ObsalioEventShare : ObsalioEvent() {
    @Expose @SerializedName("ej") var channel: String? = null
    @Expose @SerializedName("ea") var content: String? = null

    override fun eventCode(): String = "n:sh"
}
