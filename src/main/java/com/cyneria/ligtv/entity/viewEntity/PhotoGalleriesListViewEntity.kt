/*
 * A nullable, optional gallery list plus a required total gallery count.
 */
package com.cyneria.ligtv.entity.viewEntity

data class PhotoGalleriesListViewEntity(
    val photoGaleries: List<PhotoGalleryViewEntity>? = null,
    val totalPhotoGalleryCount: Long,
)
