/*
 * Declares the gallery item read from JSON and maps it into PhotoGalleryViewEntity, either one
 * item at a time or across a list.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.PhotoGalleryViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a key is absent, the String fields default to an empty string and the Long fields to null.
 */
@JsonClass(generateAdapter = true)
data class PhotoGallery(
    @Json(name = "Description")
    val description: String? = "",
    @Json(name = "GalleryThumbFullPath")
    val galleryThumbFullPath: String? = "",
    @Json(name = "ImageFullPath")
    val imageFullPath: String? = "",
    @Json(name = "SortOrder")
    val sortOrder: Long? = null,
    @Json(name = "Name")
    val name: String? = "",
    @Json(name = "RewriteId")
    val rewriteId: String? = "",
    @Json(name = "PhotoGalleryId")
    val photoGalleryId: Long? = null
)

/**
 * Arguments are positional, so this order, with imageFullPath after rewriteId, must match the
 * PhotoGalleryViewEntity constructor.
 */
fun PhotoGallery.photoGalleryToViewEntity(): PhotoGalleryViewEntity =
        PhotoGalleryViewEntity(
                description,
                galleryThumbFullPath,
                name,
                rewriteId,
                imageFullPath,
                sortOrder,
                photoGalleryId
        )

fun List<PhotoGallery>.toPhotoGalleryViewEntityList(): List<PhotoGalleryViewEntity> =
        map { it.photoGalleryToViewEntity() }
