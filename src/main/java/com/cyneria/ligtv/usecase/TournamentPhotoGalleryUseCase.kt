/*
 * Builds a one-shot flow of photo gallery items for a tournament screen. getPhotoGalleryEntities
 * opens a channelFlow and creates a scope from the collecting coroutine's context plus a logging
 * handler. It passes that scope, the channel and a shared mutable list to fillAsyncSingle.
 * fillAsyncSingle runs the gallery request in a launched coroutine, appends one GrandAdapterItem
 * built from a successful result, and sends the list into the channel.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.toGrandAdapterItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

@OptIn(ExperimentalCoroutinesApi::class)
class TournamentPhotoGalleryUseCase @Inject constructor(
    private val photoGalleryUseCase: PhotoGalleryUseCase
) {

    /**
     * Returns as soon as the work is launched; the result reaches the collector later through
     * flowCollector. A result that is not Success adds nothing, yet the list is still sent as a
     * Success, so a failed call yields an empty list.
     */
    @ExperimentalCoroutinesApi
    private suspend fun <T> fillAsyncSingle(
        flowCollector: ProducerScope<DataHolder<MutableList<GrandAdapterItem>>>,
        ioScope: CoroutineScope,
        grandAdaptersItemList: MutableList<GrandAdapterItem>,
        callFunction: suspend () -> DataHolder<T>,
        successFunction: (DataHolder.Success<T>) -> GrandAdapterItem
    ) {
        ioScope.launch {
            // A failing call is turned into an error result instead of cancelling the scope
            val asyncCall = async {
                try {
                    callFunction.invoke()
                } catch (e: Throwable) {
                    DataHolder.Error(123, e)
                }
            }
            val result = asyncCall.await()
            if (result is DataHolder.Success) {
                grandAdaptersItemList.add(successFunction.invoke(result))
            }
            // Sent whether or not an item was added, so each call produces one emission.
            flowCollector.send(DataHolder.Success(grandAdaptersItemList))
        }
    }


    /**
     * Returns a cold flow, so nothing is requested until it is collected. pageIndex defaults to 1
     * and each request asks for 24 galleries. isLoadMore only decides the layout of the first
     * entry.
     */
    @ExperimentalCoroutinesApi
    suspend fun getPhotoGalleryEntities(
        leagueName: String?,
        pageIndex: Int = 1,
        isLoadMore: Boolean
    ): Flow<DataHolder<MutableList<GrandAdapterItem>?>> {
        return channelFlow {
            val grandAdapterItemList = mutableListOf<GrandAdapterItem>()
            val handler = CoroutineExceptionHandler { _, exception ->
                println("CoroutineExceptionHandler got $exception")
                exception.printStackTrace()
            }
            // The scope carries the channelFlow's own Job, so the launched work is its child. The
            // flow stays open until that work ends and is cancelled with the collection.
            CoroutineScope(
                currentCoroutineContext() +
                        handler
            ).let { ioScope ->
                fillAsyncSingle(
                    flowCollector = this,
                    ioScope = ioScope,
                    grandAdaptersItemList = grandAdapterItemList,
                    callFunction = {
                        photoGalleryUseCase.getPhotoGalleries(leagueName,pageIndex, 24)
                    }
                ) {
                    // Both the item list and the wrapper use a PHOTO_GALLERIES component without
                    // settings, and every entry starts as GRAND_BASIC.
                    GrandAdapterItem(
                        list = it.data.toGrandAdapterItem(
                            ComponentsItemViewEntity(componentType = ComponentType.PHOTO_GALLERIES, componentSettingViewEntity = null),
                            GrandItemType.GRAND_BASIC
                        ),
                        type = GrandItemType.GRAND_BASIC,
                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.PHOTO_GALLERIES, componentSettingViewEntity = null),
                        navRequestCreator = null
                    ).run {
                        // The first gallery is shown as a large horizontal image unless more pages are loaded
                        copy(list = list?.mapIndexed { index, photoGalleryItemViewEntity ->
                            if (index == 0 && isLoadMore.not()) {
                                // Index 0 of the mapped list is taken to match index 0 of
                                // photoGaleries, so the thumbnail path comes from the raw
                                // response.
                                photoGalleryItemViewEntity.copy(
                                    type = GrandItemType.GRAND_HORIZONTAL_IMAGE,
                                    image = it.data.photoGaleries?.get(index)?.galleryThumbFullPath
                                )
                            } else {
                                photoGalleryItemViewEntity
                            }
                        })
                    }
                }
            }
        }
    }
}
