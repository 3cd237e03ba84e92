/*
 * Builds flows of adapter rows for a tournament's video screens. Each public method wraps one call
 * to a lower use case in a channelFlow and hands it to fillAsyncSingle. fillAsyncSingle launches
 * that call in a scope built from the flow's own context, so the work runs as a child of the
 * producer and the flow completes only after it finishes. A successful result is mapped to one
 * GrandAdapterItem and added to a list local to that flow. The list is then emitted wrapped in
 * DataHolder.Success whether or not the call succeeded, and failures only print a line.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.networkEntity.IMultiParam
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.VideoHighlightListViewEntity
import com.cyneria.ligtv.entity.viewEntity.toGrandAdapterItem
import com.cyneria.ligtv.extensions.toCompactString
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class TournamentVideoUseCase @Inject constructor(
    private val newsDetailUseCase: NewsDetailUseCase,
    private val videoHighlightUseCase: VideoHighlightUseCase,
) {

    // Runs callFunction in ioScope, adds the mapped item on success and emits the collected list.
    @ExperimentalCoroutinesApi
    private suspend fun <T> fillAsyncSingle(
        flowCollector: ProducerScope<DataHolder<List<GrandAdapterItem>>>,
        ioScope: CoroutineScope,
        grandAdaptersItemList: MutableList<GrandAdapterItem>,
        callFunction: suspend () -> DataHolder<T>,
        successFunction: (DataHolder.Success<T>) -> GrandAdapterItem
    ) {
        // fillAsyncSingle returns as soon as this job starts; the call, the mapping and the send
        // all happen inside it.
        ioScope.launch {
            // Calling async and then await at once runs the call in a child coroutine and suspends
            // until it finishes, so holder is always a finished DataHolder.
            val holder = async {
                // Any throwable from callFunction becomes DataHolder.Error with code 123 and the
                // cause, so the branch below treats thrown failures the same as error results.
                kotlin.runCatching {
                    callFunction()
                }.getOrElse {
                    DataHolder.Error(123, it)
                }
            }.await()

            // Only a Success adds an item; any other DataHolder leaves the list unchanged.
            if (holder is DataHolder.Success) {
                grandAdaptersItemList.add(successFunction(holder))
            } else {
                println("calismadi xxxx")
            }
            // Sends the same mutable list instance that was added to, so a failed call emits an
            // empty list. The send may suspend while the channel buffer is full.
            flowCollector.send(DataHolder.Success(grandAdaptersItemList))
        }
    }

    /**
     * Emits one list: it is empty on failure, or else holds a single GRAND_VIDEO row whose
     * children are the highlights mapped by toGrandAdapterItem. All ids pass through unchanged,
     * nulls included, and the row's navRequestCreator is null.
     */
    @ExperimentalCoroutinesApi
    suspend fun getVideoHighlightByRound(
        sportId: Long?,
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Long?
    ): Flow<DataHolder<List<GrandAdapterItem>>> {
        return channelFlow{
            val itemList = mutableListOf<GrandAdapterItem>()
            val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                throwable.printStackTrace()
            }
            // Adding the handler to coroutineContext keeps the producer's Job, so work launched in
            // ioScope is a child of this channelFlow and the flow stays open until that work has
            // sent its list.
            val ioScope = CoroutineScope(coroutineContext + exceptionHandler)

            fillAsyncSingle(
                this,
                ioScope,
                itemList,
                {videoHighlightUseCase.getVideoHighlightByRound(sportId, organizationId, seasonId, stageId, round)}
            ) { sucess ->

                val data = sucess.data as VideoHighlightListViewEntity?

                val items = data?.toGrandAdapterItem(
                        ComponentsItemViewEntity(
                                ComponentType.VIDEOS
                        ),
                        GrandItemType.GRAND_VIDEO
                )

                // If the response data is null, items is null, and the row is still added with a
                // null list.
                GrandAdapterItem(
                        type = GrandItemType.GRAND_VIDEO,
                        list = items,
                        componentsItemViewEntity =
                        ComponentsItemViewEntity(
                                ComponentType.VIDEOS
                        ),
                        navRequestCreator = null
                )
            }
        }

    }

    /**
     * Same flow as getVideoHighlightByRound but keyed by team, and the row carries
     * NavRequestCreator.UnKnownNavigation instead of null.
     */
    @ExperimentalCoroutinesApi
    suspend fun getVideoHighlightByTeamId(
        organizationId: Long?,
        seasonId: Long?,
        teamId: Long?
    ): Flow<DataHolder<List<GrandAdapterItem>>> {
        return channelFlow{
            val itemList = mutableListOf<GrandAdapterItem>()
            val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                throwable.printStackTrace()
            }
            val ioScope = CoroutineScope(coroutineContext + exceptionHandler)

            fillAsyncSingle(
                this,
                ioScope,
                itemList,
                {videoHighlightUseCase.getVideoHighlightByTeamId(organizationId, seasonId, teamId)}
            ) { sucess ->

                val data = sucess.data as VideoHighlightListViewEntity?

                val items = data?.toGrandAdapterItem(
                        ComponentsItemViewEntity(
                                ComponentType.VIDEOS
                        ),
                        GrandItemType.GRAND_VIDEO
                )

                GrandAdapterItem(
                        type = GrandItemType.GRAND_VIDEO,
                        list = items,
                        componentsItemViewEntity = ComponentsItemViewEntity(
                                ComponentType.VIDEOS
                        ),
                        navRequestCreator = NavRequestCreator.UnKnownNavigation
                )
            }
        }

    }

    /**
     * Loads one page of news for the given tag rewrite ids, page 1 with 4 entries by default. It
     * emits one row typed with the caller's grandItemType, with one child per news entry.
     */
    @ExperimentalCoroutinesApi
    suspend fun getVideos(
        tagRewiteIdList: IMultiParam,
        pageIndex: Int = 1,
        pageSize: Int = 4,
        grandItemType: GrandItemType
    ): Flow<DataHolder<List<GrandAdapterItem>>> {
        return channelFlow {
            val itemList = mutableListOf<GrandAdapterItem>()
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                println("CoroutineExceptionHandler got $throwable")
                throwable.printStackTrace()
            }
            val ioScope = CoroutineScope(coroutineContext + exceptionHandler)

            fillAsyncSingle(
                this,
                ioScope,
                itemList,
                {
                    newsDetailUseCase.getNewsByMultiTagRewriteId(
                        tagRewiteIdList,
                        pageIndex,
                        pageSize
                    )
                }
            ) { sucessData ->

                val data = sucessData.data as NewsListViewEntity?

                val items = data?.newsByIds?.map {
                    // A compact hit count followed by a fixed word; a null hitCount gives "0"
                    // followed by that word.
                    val viewsCount =
                        ((it.hitCount?.toCompactString() ?: "0") + " izlenme")

                    // Takes the image of the first related tag whose tagType equals 5; it is null
                    // when relatedTags is null or no tag matches.
                    val tagImage = it.relatedTags?.firstOrNull { tag ->
                        tag.tagType == 5
                    }?.tagImage

                    // Each child is built by toGrandAdapterItem and then copied with only text2
                    // and image2 replaced.
                    it.toGrandAdapterItem(
                        ComponentsItemViewEntity(
                                ComponentType.VIDEOS
                        ),
                        grandItemType
                    ).copy(text2 = viewsCount, image2 = tagImage)
                }

                // A null data or a null newsByIds leaves items null, so the row is added with a
                // null list.
                GrandAdapterItem(
                    type = grandItemType,
                    list = items,
                    componentsItemViewEntity =
                    ComponentsItemViewEntity(
                        ComponentType.VIDEOS
                        ),
                    navRequestCreator = null
                )
            }
        }
    }


}
