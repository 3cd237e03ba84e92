/*
 * Turns photo gallery responses from the repository into view entities for a gallery list and for
 * one gallery's detail. Both methods await one repository call. A Success whose data is a
 * BaseResponse has its model cast to the network entity and mapped, and a repository Error is
 * returned unchanged.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.PhotoGalleriesListEntity
import com.cyneria.ligtv.entity.networkEntity.PhotoGalleryDetailEntity
import com.cyneria.ligtv.entity.networkEntity.toPhotoGalleryDetailViewEntity
import com.cyneria.ligtv.entity.networkEntity.toPhotoGalleryListViewEntity
import com.cyneria.ligtv.entity.viewEntity.PhotoGalleriesListViewEntity
import com.cyneria.ligtv.entity.viewEntity.PhotoGalleryDetaiViewEntity
import com.cyneria.ligtv.repository.PhotoGaleriesRepository
import javax.inject.Inject

class PhotoGalleryUseCase @Inject constructor(
    private val repository: PhotoGaleriesRepository,
    private val configUseCase: ConfigUseCase
) {
    /**
     * tagId, pageNumber and pageSize are passed to the repository as given, with no range or null
     * check here.
     */
    suspend fun getPhotoGalleries(
        tagId: String?,
        pageNumber: Int,
        pageSize: Int
    ): DataHolder<PhotoGalleriesListViewEntity> = when (val response = repository.getPhotoGaleries(tagId, pageNumber, pageSize)) {
        is DataHolder.Success -> {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            // A Success whose data is null or not a BaseResponse becomes an Error with a generic
            // message, so callers only have to handle Success or Error.
            if (response.data != null && response.data is BaseResponse<*>) {
                // If model holds another type, this cast throws ClassCastException instead of
                // producing an Error result.
                DataHolder.Success((response.data.model as PhotoGalleriesListEntity).toPhotoGalleryListViewEntity())
            } else {
                DataHolder.Error(exception = Exception("Something wrong with response"))
            }
        }
        is DataHolder.Error -> {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            response
        }
    }

    /**
     * Works the same way as getPhotoGalleries, but looks up one gallery by the rewriteIde string
     * and maps it to the detail view entity.
     */
    suspend fun getPhotoGalleyDetail(rewriteIde: String): DataHolder<PhotoGalleryDetaiViewEntity> = when (val response = repository.getPhotoGalleryDetail(rewriteIde)) {
        is DataHolder.Success -> {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            if (response.data != null && response.data is BaseResponse<*>) {
                DataHolder.Success((response.data.model as PhotoGalleryDetailEntity).toPhotoGalleryDetailViewEntity())
            } else {
                DataHolder.Error(exception = Exception("Something wrong with response"))
            }
        }
        is DataHolder.Error -> {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            response
        }
    }

}
