/*
 * Turns news query results from NewsRepository into NewsListViewEntity values wrapped in
 * DataHolder, with one suspend method per repository query. Every method follows the same path. It
 * calls the repository, and on Success it checks that the payload is a BaseResponse, casts its
 * model to NewsListEntity and converts it with toNewsListViewEntity, passing the shared Moshi list
 * adapter. On Error it hands the repository's error back as it is. Only the CDN method differs: it
 * expects a bare News payload and wraps it in a NewsListEntity first. Besides the injected
 * repository and Moshi, the only state is that lazily built adapter, so the methods can be called
 * in any order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.IMultiParam
import com.cyneria.ligtv.entity.networkEntity.News
import com.cyneria.ligtv.entity.networkEntity.NewsListEntity
import com.cyneria.ligtv.entity.networkEntity.toNewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsExtraDataViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.repository.NewsRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

/**
 * True for a Success whose data is an R.
 */
private inline fun <reified R> DataHolder<*>.hasData(): Boolean = this is DataHolder.Success && data is R

/**
 * Built by the injector with the repository that runs every query and the Moshi instance, which is
 * used only to build the list adapter below.
 */
class NewsDetailUseCase @Inject constructor(
    private val repository: NewsRepository,
    private val moshi: Moshi
) {

    /**
     * Adapter for a JSON list of NewsExtraDataViewEntity, passed to every toNewsListViewEntity
     * call. lazy builds it on first access and reuses it afterwards. Kotlin's default lazy mode is
     * synchronized, so concurrent first calls from several coroutines still create a single
     * adapter.
     */
    private val moshiListAdapter: JsonAdapter<List<NewsExtraDataViewEntity>> by lazy {
        // List::class.java alone loses its element type to erasure. The parameterized
        // List<NewsExtraDataViewEntity> type tells Moshi which adapter to use for each element.
        val type: ParameterizedType =
            Types.newParameterizedType(List::class.java, NewsExtraDataViewEntity::class.java)
        // moshi.adapter looks up or creates the adapter for that exact parameterized type.
        moshi.adapter<List<NewsExtraDataViewEntity>>(type)
    }

    /**
     * Fetches one news item by id. The repository must answer with a Success holding a
     * BaseResponse whose model is a NewsListEntity. A Success with null or any other data becomes
     * an Error with a generic message. A model of another type makes the cast throw
     * ClassCastException rather than return an Error.
     */
    suspend fun getNewsDetail(newsId: Int): DataHolder<NewsListViewEntity> {
        // The when is an expression with no else branch, so it compiles only because Success and
        // Error cover every DataHolder case.
        return when (val response = repository.getNewsById(newsId)) {
            is DataHolder.Success -> {
                // Writes the current thread to standard output to show which thread the repository
                // call resumed on; it does not affect the result.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // This return leaves the method directly. The else branch below instead yields
                    // its Error as the value of the when, and the outer return hands that back, so
                    // both paths end the call.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Example: a Success whose data is null, or a plain String, fails the hasData
                    // check and ends here, and the caller gets the same message for both.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                // Logged on the error path too, so each call prints one thread line whichever
                // branch runs.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's Error instance is returned unchanged and keeps its original
                // exception. This compiles only because that Error type is assignable to
                // DataHolder<NewsListViewEntity>.
                response
            }
        }
    }

    /**
     * Pages through the main headlines. pageNumber and pageSize go to the repository unchanged
     * with no range check here, so how zero or negative values behave is decided by the
     * repository.
     */
    suspend fun getMainHeadline(
        pageNumber: Int,
        pageSize: Int
    ): DataHolder<NewsListViewEntity> {
        // Named arguments keep the two Int parameters from being swapped by accident, since both
        // have the same type.
        return when (val response = repository.getMainHeadline(
            pageNumber = pageNumber,
            pageSize = pageSize
        )) {
            is DataHolder.Success -> {
                // Same thread trace as in getNewsDetail.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Same conversion as getNewsDetail: the BaseResponse model must be a
                    // NewsListEntity.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // A Success with a payload that is not a BaseResponse is turned into this
                    // generic Error.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                // Error path logs the thread before passing the error on.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Returned without wrapping, so the caller sees the repository's own exception.
                response
            }
        }
    }

    /**
     * Paged news for a tag id. The result shape and error handling are the same as for every other
     * BaseResponse query.
     */
    suspend fun getMobileNewsByTagId(
        tagId: Int,
        pageIndex: Int,
        pageSize: Int
    ): DataHolder<NewsListViewEntity> {
        // The paging argument is called pageIndex here, as in getNewsByTagId, while the headline
        // and rewrite queries use pageNumber.
        return when (val response = repository.getMobileNewsByTagId(
            tagId = tagId,
            pageIndex = pageIndex,
            pageSize = pageSize
        )) {
            is DataHolder.Success -> {
                // Thread trace only; no effect on the returned value.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Converts the tag page with the shared moshiListAdapter.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Reached when the Success payload is null or not a BaseResponse.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Passes the repository's Error on untouched.
                response
            }
        }
    }

    /**
     * Most-commented news. range is forwarded as given, and its meaning and limits are defined by
     * the repository.
     */
    suspend fun getMostCommentedNewsByRange(
        range: Int
    ): DataHolder<NewsListViewEntity> {
        // Only one argument, forwarded by name.
        return when (val response = repository.getMostCommentedNewsByRange(
            range = range
        )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Same BaseResponse to NewsListEntity cast as the other queries.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Generic Error for a Success without a BaseResponse payload.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Repository error returned as is.
                response
            }
        }
    }

    /**
     * Most-viewed video news. count is forwarded unchecked, so a zero or negative count is
     * whatever the repository makes of it.
     */
    suspend fun getMostViewedVideoNewsByCount(
        count: Int
    ): DataHolder<NewsListViewEntity> {
        // Single named argument passed straight through.
        return when (val response = repository.getMostViewedVideoNewsByCount(
            count = count
        )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Converted exactly like the other list queries.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Same fallback Error when the payload check fails.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Original Error kept.
                response
            }
        }
    }

    /**
     * One news item with its related items, fetched by id and converted like getNewsDetail.
     */
    suspend fun getNewsByIdWithRelateds(id: Int): DataHolder<NewsListViewEntity> {
        // The id is passed positionally, as the repository call takes it as its only argument.
        return when (val response = repository.getNewsByIdWithRelateds(id)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // The related items arrive inside the same NewsListEntity model and go through
                    // the same conversion.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Same generic Error on an unexpected payload.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Error forwarded unchanged.
                response
            }
        }
    }

    /**
     * Same as getNewsByIdWithRelateds, but calls the repository query that also returns tags.
     */
    suspend fun getNewsByIdWithRelatedsAndTags(id: Int): DataHolder<NewsListViewEntity> {
        return when (val response = repository.getNewsByIdWithRelatedsAndTags(id)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Same cast and conversion; any tags must already be part of the
                    // NewsListEntity model.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Generic Error when the payload is not a BaseResponse.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * News tied to a match id, converted like the other BaseResponse queries.
     */
    suspend fun getNewsByMatchId(matchId: Int): DataHolder<NewsListViewEntity> {
        return when (val response = repository.getNewsByMatchId(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Same BaseResponse model cast.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Fallback Error for an unexpected Success payload.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * tagRewriteId is an IMultiParam rather than a single value and is forwarded under the
     * repository's tagRewriteIdList parameter name.
     */
    suspend fun getNewsByMultiTagRewriteId(
        tagRewriteId: IMultiParam,
        pageNumber: Int,
        pageSize: Int
    ): DataHolder<NewsListViewEntity> {
        // Named arguments map this method's tagRewriteId to the repository's tagRewriteIdList.
        return when (val response = repository.getNewsByMultiTagRewriteId(
            tagRewriteIdList = tagRewriteId,
            pageNumber = pageNumber,
            pageSize = pageSize
        )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Converted with the shared adapter like every other list.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Same generic Error.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * All three arguments may be null and are forwarded as they are. Any default for a missing
     * rewriteid, related or disableCache is applied by the repository, not here.
     */
    suspend fun getNewsByRewriteId(
        rewriteid: String?,
        related: String?,
        disableCache: Int?
    ): DataHolder<NewsListViewEntity> {
        // The nullable values pass straight through without any checks.
        return when (val response = repository.getNewsByRewriteId(
            rewriteid = rewriteid,
            related = related,
            disableCache = disableCache
        )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Same BaseResponse to NewsListEntity conversion.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Generic Error when the payload check fails.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Paged news for a tag id through the repository's getNewsByTagId, which is a separate query
     * from getMobileNewsByTagId with the same parameters.
     */
    suspend fun getNewsByTagId(
        tagId: Int,
        pageIndex: Int,
        pageSize: Int
    ): DataHolder<NewsListViewEntity> {
        // tagId, pageIndex and pageSize are forwarded by name.
        return when (val response = repository.getNewsByTagId(
            tagId = tagId,
            pageIndex = pageIndex,
            pageSize = pageSize
        )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Same conversion with the shared adapter.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Headline news by rewrite id. All eight arguments are required and non-null here, unlike the
     * deprecated getNewsByTagRewriteId, whose four options may be left out.
     */
    suspend fun getHeadlineNewsByRewriteId(
        rewriteid: String,
        related: String,
        pageNumber: Int,
        pageSize: Int,
        getMostViewedNews: Boolean,
        getPageNewsWithoutShowcase: Boolean,
        omitShowcaseNewsCount: Int,
        alternativeThumbnailNewsCount: Int
    ): DataHolder<NewsListViewEntity> {
        // Each flag and count is passed by name and unchanged, so the repository decides which
        // combinations are meaningful.
        return when (val response = repository.getHeadlineNewsByRewriteId(
            rewriteid = rewriteid,
            related = related,
            pageNumber = pageNumber,
            pageSize = pageSize,
            getMostViewedNews = getMostViewedNews,
            getPageNewsWithoutShowcase = getPageNewsWithoutShowcase,
            omitShowcaseNewsCount = omitShowcaseNewsCount,
            alternativeThumbnailNewsCount = alternativeThumbnailNewsCount
        )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Same cast and conversion as the other BaseResponse queries.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Generic Error for an unexpected payload.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Deprecated with an empty message, so callers get a warning that names no replacement. The
     * four trailing options default to null and reach the repository as null when omitted.
     */
    @Deprecated("")
    suspend fun getNewsByTagRewriteId(
        tagRewriteId: String,
        pageNumber: Int,
        pageSize: Int,
        getMostViewedNews: Boolean? = null,
        getPageNewsWithoutShowcase: Boolean? = null,
        omitShowcaseNewsCount: Int? = null,
        alternativeThumbnailNewsCount: Int? = null
    ): DataHolder<NewsListViewEntity> {
        // The nullable options are forwarded as they are, including null.
        return when (val response = repository.getNewsByTagRewriteId(
            tagRewriteId = tagRewriteId,
            pageNumber = pageNumber,
            pageSize = pageSize,
            getMostViewedNews = getMostViewedNews,
            getPageNewsWithoutShowcase = getPageNewsWithoutShowcase,
            omitShowcaseNewsCount = omitShowcaseNewsCount,
            alternativeThumbnailNewsCount = alternativeThumbnailNewsCount
        )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Converted like the other list queries.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Showcase news. ignoreLink and pageSize are forwarded unchanged.
     */
    suspend fun getShowcaseNews(
        ignoreLink: Boolean,
        pageSize: Int
    ): DataHolder<NewsListViewEntity> {
        // The repository call sits inside the when subject so the response is scoped to this
        // expression.
        return when (val response =
            repository.getShowcaseNews(ignoreLink = ignoreLink, pageSize = pageSize)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<BaseResponse<*>>()) {
                    // Same BaseResponse model conversion.
                    return DataHolder.Success(
                        ((response.data as BaseResponse<*>).model as NewsListEntity).toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Unlike every other method, the repository here returns a bare News rather than a
     * BaseResponse. The check therefore uses hasData<News>(), and a BaseResponse payload is
     * treated as an error.
     */
    suspend fun getNewsDetailFromCdnWithUrl(argCdnUrl: String): DataHolder<NewsListViewEntity> {
        return when (val response = repository.getNewsDetailFromCdnWithUrl(
            argCdnUrl = argCdnUrl
        )) {
            is DataHolder.Success -> {
                // Thread trace as in the other methods.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                //Transform make if needed
                if (response.data != null && response.hasData<News>()) {
                    // Wraps the News as the newsByReWriteID field of a NewsListEntity that uses
                    // defaults for everything else, so the same toNewsListViewEntity conversion
                    // and moshiListAdapter can be reused.
                    val result = NewsListEntity(
                        newsByReWriteID = response.data as News
                    )
                    // Returns directly, as the BaseResponse methods do.
                    return DataHolder.Success(
                        result.toNewsListViewEntity(
                            moshiListAdapter = moshiListAdapter
                        )
                    )
                } else {
                    // Reached when the Success payload is null or not a News.
                    DataHolder.Error(
                        exception = Exception("Something wrong with response")
                    )
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Repository Error returned unchanged.
                response
            }
        }
    }


}
