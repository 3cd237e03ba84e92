/*
 * Holds a gallery detail response: the gallery itself, its images and the next galleries, each
 * null when absent.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoGalleryDetailEntity(
    @Json(name = "NextPhotoGalleries")
    val nextPhotoGallery: List<PhotoGallery>? = null,
    @Json(name = "PhotoGallery")
    val photoGallery: PhotoGallery? = null,
    @Json(name = "PhotoGalleryImages")
    val photoGalleryImages: List<PhotoGallery>? = null
)
