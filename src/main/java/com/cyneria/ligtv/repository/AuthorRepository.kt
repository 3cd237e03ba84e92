/*
 * Fetches author data from the API: the list of active authors and two kinds of news lists for an
 * author's rewrite id. Each method wraps one API call in the inherited safeApiCall with a label
 * and returns its DataHolder result.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.NewsListEntity
import com.cyneria.ligtv.entity.networkEntity.writers.AuthorEntity
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

class AuthorRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {

    suspend fun getActiveWriters(): DataHolder<BaseResponse<List<AuthorEntity>>> {
        return safeApiCall({ api.getActiveAuthors() }, "getActiveAuthor")
    }

    /**
     * Uses the multi-tag news endpoint with paging. A null page index or size is passed through
     * unchanged.
     */
    suspend fun getAuthorNews(
        rewriteId: String,
        pageIndex: Int?,
        pageSize: Int?
    ): DataHolder<BaseResponse<NewsListEntity>> {
        return safeApiCall(
            call = { api.getMultiTagNews(rewriteId, pageIndex, pageSize) },
            "getAuthorsNews"
        )
    }

    /**
     * Uses the related-news endpoint. It shares the label "getAuthorsNews" with getAuthorNews, so
     * that label alone does not tell the two calls apart.
     */
    suspend fun getAuthorsNew(
        rewriteId: String,
        related: String?,
        disableCache: Int?
    ): DataHolder<BaseResponse<NewsListEntity>> {
        return safeApiCall(
            call = { api.getRelatedNewsByRewriteId(rewriteId, related, disableCache) },
            "getAuthorsNews"
        )
    }
}
