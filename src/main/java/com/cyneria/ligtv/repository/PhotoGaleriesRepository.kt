/*
 * Fetches a page of photo galleries, optionally filtered by tag, and a single gallery's details
 * from CyneriaApi. Each method wraps its API call in a lambda and passes it to the inherited
 * safeApiCall, and the caller gets back the DataHolder that safeApiCall returns. No state is kept
 * between calls.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.PhotoGalleriesListEntity
import com.cyneria.ligtv.entity.networkEntity.PhotoGalleryDetailEntity
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class PhotoGaleriesRepository @Inject constructor(private val api: CyneriaApi) : BaseRemoteRepository() {

    suspend fun getPhotoGaleries(tagId: String?, pageNumber: Int, pageSize: Int): DataHolder<BaseResponse<PhotoGalleriesListEntity>> {
        // The method's own name is passed positionally as the second argument, and a null tagId
        // goes to getGalleries unchanged.
        return safeApiCall(call = { api.getGalleries(tagId, pageNumber, pageSize) }, "getPhotoGaleries")
    }

    /**
     * Callers who omit withNextGallery get true. Unlike the list call, no extra string is given to
     * safeApiCall.
     */
    suspend fun getPhotoGalleryDetail(rewriteId: String, withNextGallery: Boolean = true): DataHolder<BaseResponse<PhotoGalleryDetailEntity>> {
        return safeApiCall(call = { api.getGalleryWithNextGalleries(rewriteId, withNextGallery) })
    }

}
