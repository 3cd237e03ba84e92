/*
 * Carries one gallery photo's text, paths and rewrite id; sortOrder and photoGalleryId default to
 * null when omitted.
 */
package com.cyneria.ligtv.entity.viewEntity

data class PhotoGalleryViewEntity (

    val description : String?,
    val galleryThumbFullPath : String?,
    val name : String?,
    val rewriteId : String?,
    val imageFullPath : String?,
    val sortOrder : Long? = null,
    val photoGalleryId : Long? = null

)
