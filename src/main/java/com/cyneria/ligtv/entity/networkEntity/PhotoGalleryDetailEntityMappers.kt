@file:JvmName("PhotoGalleryDetailEntityKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.PhotoGalleryDetaiViewEntity

/**
 * @PhotoGalleryDetailEntity -> Network üzerinden gelen model.
 * @PhotoGalleryDetaiViewEntity -> Network üzerinden gelen model view'a uygun hale getirilmiş model.
 */

fun PhotoGalleryDetailEntity.toPhotoGalleryDetailViewEntity(): PhotoGalleryDetaiViewEntity =
    PhotoGalleryDetaiViewEntity(
        nextPhotoGallery = nextPhotoGallery?.let { nextGalleries ->
            nextGalleries.toPhotoGalleryViewEntityList()
        },
        photoGallery = photoGallery?.let { gallery ->
            gallery.photoGalleryToViewEntity()
        },
        photoGalleryImages = photoGalleryImages?.let { images ->
            images.toPhotoGalleryViewEntityList()
        })
