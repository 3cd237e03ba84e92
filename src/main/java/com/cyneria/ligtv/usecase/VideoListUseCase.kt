/*
 * Builds a flow of adapter item lists for a watch-video screen. getVideoList opens a channelFlow
 * and makes a scope from the flow's context plus a logging exception handler. It passes
 * fillAsyncSingle a call to watchUseCase.getWatchVideList and the mapper mapSuccessToItem.
 * fillAsyncSingle runs the call in a launched coroutine and appends the mapped item to a shared
 * mutable list on success. It then sends that same list instance to the flow.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.cyneria.ligtv.entity.viewEntity.toGrandAdapterItem

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class VideoListUseCase @Inject constructor(val watchUseCase: WatchUseCase) {
    @ExperimentalCoroutinesApi
    suspend fun <T> fillAsyncSingle(
        flowCollector: ProducerScope<DataHolder<List<GrandAdapterItem>>>,
        ioScope: CoroutineScope,
        grandAdaptersItemList: MutableList<GrandAdapterItem>,
        callFunction: suspend () -> DataHolder<T>,
        successFunction: (DataHolder.Success<T>) -> GrandAdapterItem,
    ) {
        // launch returns at once, so fillAsyncSingle does not suspend until the result arrives;
        // the send happens later from the child coroutine.
        ioScope.launch {
            val watchVideosDeferred =
                async {
                    // Every Throwable from the call, cancellation included, is caught and turned
                    // into an Error, so await never rethrows here.
                    return@async try {
                        callFunction.invoke()
                    } catch (e: Throwable) {
                        DataHolder.Error(123, exception = e)
                    }
                }
            // An Error result is dropped silently and leaves the list unchanged.
            when (val watchVideoDataHolder = watchVideosDeferred.await()) {
                is DataHolder.Success -> {
                    grandAdaptersItemList.add(
                        successFunction.invoke(watchVideoDataHolder)
                    )
                }
                is DataHolder.Error -> {}
            }
            // This runs in both branches, so the collector always gets a Success. If the only call
            // failed, the list is empty.
            flowCollector.send(DataHolder.Success(grandAdaptersItemList))
        }
    }

    /**
     * Wraps every NewsViewEntity as a GRAND_BASIC child tagged WATCH_VIDEO_LIST inside one parent
     * item; for example, 3 entities give one item whose list has 3 children.
     */
    private fun mapSuccessToItem(success: DataHolder.Success<List<NewsViewEntity>>): GrandAdapterItem {
        val returnItems = success.data

        return GrandAdapterItem(
            list = returnItems.map {
                (it).toGrandAdapterItem(
                    ComponentsItemViewEntity(componentType = ComponentType.WATCH_VIDEO_LIST, componentSettingViewEntity = null), GrandItemType.GRAND_BASIC
                )
            },
            type = GrandItemType.GRAND_BASIC,
            componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.WATCH_VIDEO_LIST, componentSettingViewEntity = null),
            navRequestCreator = null,
        )
    }

    @ExperimentalCoroutinesApi
    suspend fun getVideoList(pageIndex: Int = 1): Flow<DataHolder<List<GrandAdapterItem>>> =
        channelFlow {
            val itemList = arrayListOf<GrandAdapterItem>()
            // The handler only logs and prints the stack trace; the failure is not sent to the
            // flow.
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                println("CoroutineExceptionHandler got $exception")
                exception.printStackTrace()
            }

            // The context carries the channelFlow's Job, so coroutines launched here are its
            // children, and the flow stays open until they finish sending.
            val ioScope = CoroutineScope(coroutineContext + exceptionHandler)

            fillAsyncSingle(
                flowCollector = this,
                ioScope = ioScope,
                grandAdaptersItemList = itemList,
                callFunction = {
                    return@fillAsyncSingle watchUseCase.getWatchVideList(pageIndex, 20)
                },
                successFunction = ::mapSuccessToItem
            )
        }
}
