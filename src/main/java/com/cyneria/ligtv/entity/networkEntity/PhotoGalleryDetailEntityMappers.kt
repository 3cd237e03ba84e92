@file:JvmName("PhotoGalleryDetailEntityKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.PhotoGalleryDetaiViewEntity

/**
 * @PhotoGalleryDetailEntity -> Network üzerinden gelen model.
 * @PhotoGalleryDetaiViewEntity -> Network üzerinden gelen model view'a uygun hale getirilmiş model.
 */

fun PhotoGalleryDetailEntity.toPhotoGalleryDetailViewEntity(): PhotoGalleryDetaiViewEntity =
    PhotoGalleryDetaiViewEntity(
        nextPhotoGallery = nextPhotoGallery?.let { nextPhotoGallery_ ->
            nextPhotoGallery_.toPhotoGalleryViewEntityList()
        },
        photoGallery = photoGallery?.let { photoGallery_ ->
            photoGallery_.photoGalleryToViewEntity()
        },
        photoGalleryImages = photoGalleryImages?.let { photoGalleryImages_ ->
            photoGalleryImages_.toPhotoGalleryViewEntityList()
        })
