@file:JvmName("PhotoGalleriesListEntityKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.PhotoGalleriesListViewEntity

/**
 * @PhotoGalleriesListEntity -> Network üzerinden gelen model.
 * @PhotoGalleriesListViewEntity -> Network üzerinden gelen model view'a uygun hale getirilmiş model.
 */

fun PhotoGalleriesListEntity.toPhotoGalleryListViewEntity(): PhotoGalleriesListViewEntity =
    PhotoGalleriesListViewEntity(
        photoGaleries = photoGaleries?.let { galleries ->
            galleries.toPhotoGalleryViewEntityList()
        },
        totalPhotoGalleryCount = totalPhotoGalleryCount
    )
