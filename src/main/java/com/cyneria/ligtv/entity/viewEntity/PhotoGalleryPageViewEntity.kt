/*
 * Holds a gallery page as a nullable list of nullable component entries.
 */
package com.cyneria.ligtv.entity.viewEntity

data class PhotoGalleryPageViewEntity (

	val components : List<ComponentsItemViewEntity?>?

)
