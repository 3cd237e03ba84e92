/*
 * Media-content events that follow the commerce ones. ObsalioContent is assembled by its Builder
 * from id, name and a nullable type, plus optional provider, categories and keywords. The comment,
 * rate and view events each wrap one content under the key "content", and only the rate event adds
 * a field of its own.
 */
package com.obsalio.events.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ObsalioContent private constructor(
    @Expose @SerializedName("ea") val id: String,
    @Expose @SerializedName("eb") val name: String,
    @Expose @SerializedName("ed") val type: Int?,
    @Expose @SerializedName("ee") val provider: String?,
    @Expose @SerializedName("ga") val categoryIds: List<String>?,
    @Expose @SerializedName("ef") val categoryNames: List<String>?,
    @Expose @SerializedName("eg") val keywords: List<String>?
) {

    /**
     * type is fixed when the Builder is created, not by a setter, so it cannot change for products
     * of that Builder.
     */
    class Builder(private val id: String, private val name: String, private val type: Int?) {
        private var provider: String? = null
        private var categoryIds: List<String>? = null
        private var categoryNames: List<String>? = null
        private var keywords: List<String>? = null

        fun setProvider(provider: String?) = apply { this.provider = provider }
        fun setCategoryIds(categoryIds: List<String>?) = apply { this.categoryIds = categoryIds }
        fun setCategoryNames(categoryNames: List<String>?) = apply { this.categoryNames = categoryNames }
        fun setKeywords(keywords: List<String>?) = apply { this.keywords = keywords }

        /**
         * Each build call returns a new ObsalioContent from the Builder's current values.
         */
        fun build() = ObsalioContent(id, name, type, provider, categoryIds, categoryNames, keywords)
    }
}

class ObsalioEventContentComment(@Expose @SerializedName("content") val content: ObsalioContent) : ObsalioEvent() {
    override fun eventCode(): String = "n:cc"
}

class ObsalioEventContentRate(@Expose @SerializedName("content") val content: ObsalioContent) : ObsalioEvent() {
    /**
     * rating stays null, and is left out of default Gson output, until the caller sets it.
     */
    @Expose @SerializedName("eo") var rating: Int? = null

    override fun eventCode(): String = "n:cr"
}

class ObsalioEventContentView(@Expose @SerializedName("content") val content: ObsalioContent) : ObsalioEvent() {
    override fun eventCode(): String = "n:cnv"
}
