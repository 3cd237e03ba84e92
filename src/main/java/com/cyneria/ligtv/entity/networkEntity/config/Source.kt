package com.cyneria.ligtv.entity.networkEntity.config

import com.cyneria.ligtv.entity.viewEntity.AdJsonEntity
import com.cyneria.ligtv.utils.AdJsonHolder
import com.squareup.moshi.Json

data class Source(
    @Json(name = "tags") val tags: List<String>? = null,
    @Json(name = "pageIndex") val pageIndex: Int? = null,
    @Json(name = "pageSize") val pageSize: Int? = null,
    @Json(name = "excludePageTag") val excludePageTag: Boolean? = null,
    @Json(name = "dfpKeys") val dfpKeys: String? = null,
    @Json(name = "src") val src: String? = null
) {
    /** The ad unit that dfpKeys names in the app's ad table (AdJsonHolder), else its default unit. */
    val dfpUnitId: AdJsonEntity? get() = AdJsonHolder.getUnitIdOf(dfpKeys) ?: AdJsonHolder.getDefaultUnitId()
}
