/*
 * Loads one page of photo galleries for a main-page component. It passes rewriteId itself, not
 * component tags, with the component's paging values to the photo gallery use case.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.PhotoGalleriesListViewEntity

class MainPagePhotoGalleryLoader(private val mainPageUseCase: MainPageUseCase, private val rewriteId: String?) {
    suspend operator fun invoke(entity: ComponentsItemViewEntity): DataHolder<PhotoGalleriesListViewEntity?> {
        val photoGalleryUseCase = mainPageUseCase.photoGalleryUseCase

        // Defaults to page 1 and 20 items when the source is absent.
        val pageIndex = entity.componentSettingViewEntity?.source?.pageIndex ?: 1
        val pageSize = entity.componentSettingViewEntity?.source?.pageSize ?: 20

        // Both photoGalleryUseCase and rewriteId must be non-null, or the !! throws.
        return photoGalleryUseCase!!.getPhotoGalleries(rewriteId!!, pageIndex,pageSize)
    }
}
