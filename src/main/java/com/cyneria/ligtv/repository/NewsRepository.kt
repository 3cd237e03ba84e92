/*
 * Builds one backend news request per method from the caller's arguments and hands back what the
 * inherited safeApiCall produces as a DataHolder. The CyneriaApi instance comes in through the
 * injected constructor and is the only state the class keeps, so methods share nothing and can be
 * called in any order or concurrently. Each method builds a lambda that calls one CyneriaApi
 * endpoint and passes it to safeApiCall with a label. Most methods return a BaseResponse of
 * NewsListEntity, but the CDN lookup yields a bare News instead.
 */
package com.cyneria.ligtv.repository

import com.cyneria.ligtv.base.BaseRemoteRepository
import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.IMultiParam
import com.cyneria.ligtv.entity.networkEntity.News
import com.cyneria.ligtv.entity.networkEntity.NewsListEntity
import com.cyneria.ligtv.network.CyneriaApi
import javax.inject.Inject

/**
 * Each method wraps exactly one CyneriaApi request in safeApiCall and returns its DataHolder. The
 * errorMessage string labels the failure. Nothing here caches, retries or changes the response.
 */
class NewsRepository @Inject constructor(
    private val api: CyneriaApi
) : BaseRemoteRepository() {

    /**
     * Get News By [rewriteid]
     */
    suspend fun getNewsByRewriteId(
        rewriteid: String?,
        related: String?,
        disableCache: Int?
    ): DataHolder<BaseResponse<NewsListEntity>> {
        // All three arguments may be null and are passed positionally and unchanged, so their
        // order must match the CyneriaApi method's parameters.
        return safeApiCall(
            call = {
                api.getRelatedNewsByRewriteId(rewriteid, related, disableCache)
            },
            "Error Fetching NewsById"
        )
    }

    /**
     * Get News By [tagRewriteIdList]
     */
    suspend fun getNewsByMultiTagRewriteId(
        tagRewriteIdList: IMultiParam,
        pageNumber: Int,
        pageSize: Int
    ): DataHolder<BaseResponse<NewsListEntity>> {
        // convertToString runs inside the lambda, so the IMultiParam is flattened into a single
        // rewriteid string only when safeApiCall invokes the call, not when this method is
        // entered.
        return safeApiCall(
            call = {
                api.getMultiTagNews(
                    rewriteid = tagRewriteIdList.convertToString(),
                    pageNumber = pageNumber,
                    pageSize = pageSize
                )
            },
            "Error Fetching NewsByTagRewriteId"
        )
    }

    /**
     * Get News By [tagId]
     */
    suspend fun getNewsByTagId(
        tagId: Int,
        pageIndex: Int,
        pageSize: Int
    ): DataHolder<BaseResponse<NewsListEntity>> {
        // The page arguments follow a named argument positionally, so they must stay in the same
        // order as the matching parameters of the CyneriaApi method, or Kotlin rejects the call.
        return safeApiCall(
            call = {
                api.getNewsByTagId(
                    tagId = tagId,
                    pageIndex,
                    pageSize
                )
            },
            "Error Fetching NewsByTagId"
        )
    }

    /**
     * Get NewsDetail By [newsId]
     */
    suspend fun getNewsById(newsId: Int): DataHolder<BaseResponse<NewsListEntity>> {
        // The print sits outside safeApiCall, so it runs on every invocation before the request
        // starts, whatever the request's outcome.
        println("Which Thread On Repository  ${Thread.currentThread()}")

        // The trailing comma after the single named argument is legal Kotlin and does not add a
        // parameter.
        return safeApiCall(
            call = {
                api.getNewsById(
                    newsId = newsId,
                )
            },
            "Error Fetching NewsById"
        )
    }

    /**
     * Get NewsDetailWithRelateds By [id]
     */
    suspend fun getNewsByIdWithRelateds(id: Int): DataHolder<BaseResponse<NewsListEntity>> {
        // The id is forwarded as is and is the only input to this request.
        return safeApiCall(
            call = {
                api.getRelatedNewsById(
                    id = id,
                )
            },
            "Error Fetching NewsByIdWithRelateds"
        )
    }

    /**
     * Get NewsDetailWithRelatedsAndTags By [id]
     */
    suspend fun getNewsByIdWithRelatedsAndTags(id: Int): DataHolder<BaseResponse<NewsListEntity>> {
        // Takes the same single id as getNewsByIdWithRelateds but targets a different endpoint, so
        // the two cannot be swapped by changing only the label.
        return safeApiCall(
            call = {
                api.getRelatedNewsWithTags(
                    id = id,
                )
            },
            "Error Fetching NewsByIdWithRelatedsAndTags"
        )
    }

    /**
     * Get NewsDetailFromCdn By [argCdnUrl]
     */
    suspend fun getNewsDetailFromCdnWithUrl(argCdnUrl: String): DataHolder<News> {
        // safeApiCall's result type is inferred here as News rather than a BaseResponse, so
        // callers of this method receive the news object without the response wrapper.
        return safeApiCall(
            call = {
                api.getNewsByCdnUrl(
                    cdnUrl = argCdnUrl
                )
            },
            "Error Fetching NewsByTagRewriteId"
        )
    }

    /**
     * Get MobileNewsByTagId
     */
    suspend fun getMobileNewsByTagId(
        tagId: Int,
        pageIndex: Int,
        pageSize: Int
    ): DataHolder<BaseResponse<NewsListEntity>> {
        // Takes the same three arguments as getNewsByTagId but passes them all by name to a
        // separate endpoint, so their order here does not need to match the API declaration.
        return safeApiCall(
            call = {
                api.getNewsByTagIdMobile(
                    tagId = tagId,
                    pageIndex = pageIndex,
                    pageSize = pageSize
                )
            },
            "Error Fetching MobileNewsByTagId"
        )
    }

    /**
     * Get showcase news
     */
    suspend fun getShowcaseNews(
        ignoreLink: Boolean,
        pageSize: Int

    ): DataHolder<BaseResponse<NewsListEntity>> {
        // Only a page size is sent, with no page index, so this request always asks for a single
        // page of that size.
        return safeApiCall(
            call = {
                api.getShowcaseNews(
                    ignoreLink = ignoreLink,
                    pageSize = pageSize
                )
            },
            "Error Fetching ShowcaseNews"
        )
    }

    /**
     * Get main headline
     */
    suspend fun getMainHeadline(
        pageNumber: Int,
        pageSize: Int
    ): DataHolder<BaseResponse<NewsListEntity>> {
        // The caller's pageNumber is sent as the API's pageIndex, for example pageNumber 2 goes
        // out as pageIndex 2 with no offset applied.
        return safeApiCall(
            call = {
                api.getShowcaseNewsPaged(
                    pageIndex = pageNumber,
                    pageSize = pageSize
                )
            },
            "Error Fetching NewsByTagRewriteId"
        )
    }

    /**
     * Get NewsByMatchId By [matchId]
     */
    suspend fun getNewsByMatchId(matchId: Int): DataHolder<BaseResponse<NewsListEntity>> {
        // matchId is passed positionally as the call's single argument.
        return safeApiCall(
            call = {
                api.getNewsByMatchId(matchId)
            },
            "Error Fetching NewsByMatchId"
        )
    }

    /**
     * Get NewsByTagRewriteId By [tagRewriteId]
     */
    suspend fun getNewsByTagRewriteId(
        tagRewriteId: String,
        pageNumber: Int,
        pageSize: Int,
        getMostViewedNews: Boolean? = null,
        getPageNewsWithoutShowcase: Boolean? = null,
        omitShowcaseNewsCount: Int? = null,
        alternativeThumbnailNewsCount: Int? = null
    ): DataHolder<BaseResponse<NewsListEntity>> {
        // The four filter parameters default to null, so a caller that gives only the rewrite id
        // and paging forwards null for each of them.
        return safeApiCall(
            call = {
                api.getTagNews(
                    tagRewriteId = tagRewriteId,
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    getMostViewedNews = getMostViewedNews,
                    getPageNewsWithoutShowcase = getPageNewsWithoutShowcase,
                    omitShowcaseNewsCount = omitShowcaseNewsCount,
                    alternativeThumbnailNewsCount = alternativeThumbnailNewsCount
                )
            },
            "Error Fetching NewsByTagRewriteId"
        )
    }

    /**
     * Get HeadlineNewsByRewriteId By [rewriteid]
     */
    suspend fun getHeadlineNewsByRewriteId(
        rewriteid: String,
        related: String,
        pageNumber: Int,
        pageSize: Int,
        getMostViewedNews: Boolean,
        getPageNewsWithoutShowcase: Boolean,
        omitShowcaseNewsCount: Int,
        alternativeThumbnailNewsCount: Int,
    ): DataHolder<BaseResponse<NewsListEntity>> {
        // Unlike getNewsByTagRewriteId, every filter here is non-null and has no default, so each
        // caller must supply all eight values explicitly.
        return safeApiCall(
            call = {
                api.getTagRelatedNews(
                    rewriteid = rewriteid,
                    related = related,
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    getMostViewedNews = getMostViewedNews,
                    getPageNewsWithoutShowcase = getPageNewsWithoutShowcase,
                    omitShowcaseNewsCount = omitShowcaseNewsCount,
                    alternativeThumbnailNewsCount = alternativeThumbnailNewsCount
                )
            },
            "Error Fetching HeadlineNewsByRewriteId"
        )
    }

    /**
     * Get MostViewedVideoNewsByCount
     */
    suspend fun getMostViewedVideoNewsByCount(count: Int): DataHolder<BaseResponse<NewsListEntity>> {
        // The count is forwarded unchanged.
        return safeApiCall(
            call = {
                api.getMostViewedNewsByCount(
                    count = count,
                )
            },
            "Error Fetching MostViewedVideoNewsByCount"
        )
    }

    /**
     * Get MostCommentedNewsByRange
     */
    suspend fun getMostCommentedNewsByRange(range: Int): DataHolder<BaseResponse<NewsListEntity>> {
        // range is passed positionally as the call's single argument.
        return safeApiCall(
            call = {
                api.getMostCommentedNews(range)
            },
            "Error Fetching MostCommentedNewsByRange"
        )
    }
}
