/*
 * One gallery plus lists of images and next galleries, all typed as gallery entries, nullable and
 * defaulting to null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class PhotoGalleryDetaiViewEntity(
    val nextPhotoGallery: List<PhotoGalleryViewEntity>? = null,
    val photoGallery: PhotoGalleryViewEntity? = null,
    val photoGalleryImages: List<PhotoGalleryViewEntity>? = null
)
