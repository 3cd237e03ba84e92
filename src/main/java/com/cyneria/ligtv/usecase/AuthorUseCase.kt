/*
 * Turns author data from the repository into view data for the screen. fillAuthorArticles and
 * getAuthorsNew convert a successful BaseResponse model into a NewsListViewEntity with one shared,
 * lazily built Moshi list adapter. getActiveWriters maps writers into a single horizontal row
 * item. getAuthorsNew then passes its converted result to prepareNews, which flattens one article
 * and the author's other articles into an ordered list of GrandAdapterItem rows. Repository errors
 * are passed back unchanged, and a success whose data is not a BaseResponse becomes an Error.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.networkEntity.toNewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.ObsalioParams
import com.cyneria.ligtv.entity.viewEntity.NewsExtraDataViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.repository.AuthorRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class AuthorUseCase @Inject constructor(
    private val authorUseCase: AuthorRepository,
    private val moshi: Moshi,
) {
    /**
     * Built on first access and then reused by every conversion call. It reads JSON as a list of
     * NewsExtraDataViewEntity and is handed to toNewsListViewEntity.
     */
    private val moshiListAdapter by
        lazy {
            // MutableList::class.java is java.util.List at runtime, so the parameterized type is
            // List<NewsExtraDataViewEntity>, which matches the adapter's declared type.
            val type =
                Types.newParameterizedType(
                    MutableList::class.java,
                    NewsExtraDataViewEntity::class.java
                )
            moshi.adapter<List<NewsExtraDataViewEntity>>(type)
        }

    /**
     * Builds the rows only from the Success branch, in display order: author header, title row,
     * body, caption, then one row per other article. The Success and Error values created inside
     * are not returned. The items list is the only result.
     */
    private fun prepareNews(result: DataHolder<NewsListViewEntity>): MutableList<GrandAdapterItem> {
        val items = mutableListOf<GrandAdapterItem>()
        when (result) {
            is DataHolder.Success -> {
                // Writes the current thread's name to standard output, the same as the other Which
                // Thread lines in this class.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (result.data is NewsListViewEntity) {
                    // When newsByReWriteID is null, the let block is skipped and no rows are
                    // added, so the caller gets an empty list.
                    val authorNews = result.data.newsByReWriteID
                    // Inside the block, ObsalioParams on the title row takes the first and second
                    // tags of tagType 1, then the first and second tags of tagType 2. getOrNull
                    // gives null where fewer exist. For related tags with types [2, 1, 2], that
                    // gives (second tag, null, first tag, third tag).
                    DataHolder.Success(
                        authorNews
                            ?.let {
                                // The header row keeps only the text before the first slash of
                                // twitterAccount. For example, "abc/def" becomes "abc", and a
                                // value with no slash is kept whole. A null account stays null
                                // through the safe calls.
                                items.add(
                                    GrandAdapterItem(
                                        reWriteId = it.author?.rewriteId,
                                        text = "${it.author?.name} ${it.author?.lastName}",
                                        image = it.author?.image,
                                        type = GrandItemType.GRAND_AUTHOR_HEADER,
                                        twitterAccount = it.author?.twitterAccount?.split("/")
                                            ?.first(),
                                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                        navRequestCreator = null,
                                    )
                                )
                                // relatedTag takes the first related tag whose isShowTag is
                                // exactly true, so a null flag counts as false.
                                items.add(
                                    GrandAdapterItem(
                                        reWriteId = it.rewriteID,
                                        title = it.title,
                                        text = it.summary,
                                        label = it.label,
                                        type = GrandItemType.GRAND_AUTHOR_HEADER_TITLE,
                                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                        navRequestCreator = null,
                                        // Obsalio Areas
                                        allTags = it.allTags,
                                        newsType = it.newsType,
                                        newsID = it.newsID,
                                        relatedTag = it.relatedTags?.firstOrNull { it.isShowTag == true }?.tagName,
                                        airDate = it.airDate,
                                        obsalioParams = ObsalioParams(
                                            it.relatedTags?.filter { it.tagType == 1 }
                                                ?.getOrNull(0)?.tagName,
                                            it.relatedTags?.filter { it.tagType == 1 }
                                                ?.getOrNull(1)?.tagName,
                                            it.relatedTags?.filter { it.tagType == 2 }
                                                ?.getOrNull(0)?.tagName,
                                            it.relatedTags?.filter { it.tagType == 2 }
                                                ?.getOrNull(1)?.tagName,
                                        ),
                                        author = it.author
                                    )
                                )
                                // The body row carries manuplatedBody as its text and uses the
                                // GRAND_VIDEO_BODY type. It has no navigation.
                                items.add(
                                    GrandAdapterItem(
                                        type = GrandItemType.GRAND_VIDEO_BODY,
                                        text = it.manuplatedBody,
                                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                        navRequestCreator = null,
                                    )
                                )

                                // Add caption : Other articles of the author
                                items.add(
                                    GrandAdapterItem(
                                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                        navRequestCreator = null,
                                        type = GrandItemType.GRAND_CAPTION,
                                        title = "Diğer yazılar",
                                        transparentBackgroud = true,
                                    )
                                )

                                // Each entry in authorLastNews becomes one tappable row that
                                // navigates with the author's and the news item's rewrite ids. A
                                // null list adds no rows, which leaves the caption as the last
                                // item.
                                it.author?.authorLastNews?.let { newsLists ->
                                    for (i in newsLists) {
                                        items.add(
                                            GrandAdapterItem(
                                                title = i.newsTitle,
                                                date = i.date,
                                                type = GrandItemType.GRAND_BASIC2,
                                                componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                                navRequestCreator = NavRequestCreator.AuthorNewsDetailNavigation(
                                                    i.authorRewriteId,
                                                    i.newsRewriteId
                                                ),
                                            )
                                        )
                                    }
                                }
                            }
                    )
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                // On Error, the thread is only logged, and the method returns an empty list.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }
        return items
    }

    /**
     * Fetches one page of the author's news. When the caller omits the paging arguments, page 1
     * with 15 items is requested, and explicit nulls are passed to the repository as given.
     */
    suspend fun fillAuthorArticles(
        rewriteId: String,
        pageIndex: Int? = 1,
        pageSize: Int? = 15
    ): DataHolder<NewsListViewEntity> {
        val result = authorUseCase.getAuthorNews(
            rewriteId = rewriteId,
            pageIndex = pageIndex,
            pageSize = pageSize
        )
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Only a BaseResponse payload is converted. Any other success payload is reported
                // as an Error with a generic message.
                if (result.data is BaseResponse) {
                    // The shared moshiListAdapter is passed into the conversion, so the first call
                    // here or in getAuthorsNew creates the adapter.
                    val data =
                        result.data.model.toNewsListViewEntity(moshiListAdapter)
                    DataHolder.Success(data)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // A repository error is returned as the same object, without wrapping.
                result
            }
        }
    }

    /**
     * Returns one GRAND_HORIZONTAL_WRAP_CONTENT item whose list holds one circle item per writer,
     * so the screen gets a single row rather than a list of rows.
     */
    suspend fun getActiveWriters(): DataHolder<GrandAdapterItem> {
        val result = authorUseCase.getActiveWriters()
        return when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (result.data is BaseResponse) {
                    val data = GrandAdapterItem(
                        type = GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                        list = result.data.model.filterNotNull().map {
                            // Null entries in the model are dropped by filterNotNull before this
                            // mapping. Each circle shows the name and last name joined by one
                            // space, and tapping it navigates with that writer's rewriteId.
                            GrandAdapterItem(
                                reWriteId = it.rewriteId,
                                type = GrandItemType.GRAND_HORIZONTAL_CIRCLE,
                                title = "${it.name} ${it.lastName}",
                                image = it.image,
                                componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                navRequestCreator = NavRequestCreator.AuthorNavigation(
                                    it.rewriteId,
                                )
                            )
                        },
                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                        navRequestCreator = null,
                        transparentBackgroud = true,
                    )
                    // Both the outer container and each circle use ComponentType.NONE with no
                    // settings. Only the circles carry navigation.
                    DataHolder.Success(data)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
    }

    /**
     * related defaults to an empty string and disableCache to null. Both are passed to the
     * repository unchanged.
     */
    suspend fun getAuthorsNew(
        rewriteId: String,
        related: String? = "",
        disableCache: Int? = null,
    ): DataHolder<MutableList<GrandAdapterItem>> {
        val result = authorUseCase.getAuthorsNew(
            rewriteId = rewriteId,
            related = related,
            disableCache = disableCache,
        )
        // The conversion matches fillAuthorArticles. Here the result is kept in listResult so that
        // it can be turned into rows below.
        val listResult = when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (result.data is BaseResponse) {
                    val data =
                        result.data.model.toNewsListViewEntity(moshiListAdapter)
                    DataHolder.Success(data)
                } else {
                    DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result
            }
        }
        // A failed fetch or an unexpected response reaches the caller as an Error.
        if (listResult is DataHolder.Error) return listResult
        // Only a Success reaches this line, so prepareNews always takes its Success branch here.
        // It can still return an empty list when the response has no newsByReWriteID.
        return DataHolder.Success(prepareNews(listResult))
    }
}
