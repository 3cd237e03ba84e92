/*
 * Decoded photo gallery response; the gallery list may be absent, but TotalPhotoGalleryCount has
 * no default.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoGalleriesListEntity(
        @Json(name = "PhotoGalleries") val photoGaleries: List<PhotoGallery>? = null,
        @Json(name = "TotalPhotoGalleryCount") val totalPhotoGalleryCount: Long
)
