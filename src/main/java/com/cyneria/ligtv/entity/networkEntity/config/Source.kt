package com.cyneria.ligtv.entity.networkEntity.config

import com.cyneria.ligtv.entity.viewEntity.AdJsonEntity
import com.squareup.moshi.Json

data class Source(
    @Json(name = "tags") val tags: List<String>? = null,
    @Json(name = "pageIndex") val pageIndex: Int? = null,
    @Json(name = "pageSize") val pageSize: Int? = null,
    @Json(name = "excludePageTag") val excludePageTag: Boolean? = null,
    @Json(name = "dfpKeys") val dfpKeys: String? = null,
    @Json(name = "dfpUnitId") val dfpUnitId: AdJsonEntity? = null,
    @Json(name = "src") val src: String? = null
)
