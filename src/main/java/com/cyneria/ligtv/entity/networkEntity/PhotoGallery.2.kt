package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.PhotoGalleryViewEntity

/**
 * Arguments are positional and follow the view entity's parameter order, not the JSON order; keep
 * the two in step.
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

/**
 * An empty list maps to an empty list.
 */
fun List<PhotoGallery>.toPhotoGalleryViewEntityList(): List<PhotoGalleryViewEntity> =
        map { it.photoGalleryToViewEntity() }
