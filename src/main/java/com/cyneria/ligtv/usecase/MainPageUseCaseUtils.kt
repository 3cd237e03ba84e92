/*
 * Builds one empty placeholder per layout component, sends the list to the channel without
 * suspending, and returns that same list.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity

import kotlinx.coroutines.channels.SendChannel

suspend fun SendChannel<DataHolder<List<GrandAdapterItem?>>>.createEmptyViewsAndSendToChannel(
    mainPageLayout: DataHolder.Success<MainPageViewEntity>
): MutableList<GrandAdapterItem?> {
    // Null components give an empty list. The sent Success wraps this same mutable list, which is
    // returned whether or not trySend succeeds.
    return (mainPageLayout.data.components?.map {
        GrandAdapterItem.emptyForComponent(it)
    }?.toMutableList<GrandAdapterItem?>() ?: ArrayList<GrandAdapterItem?>()).let { list ->
        trySend(DataHolder.Success(list)).isFailure
        list
    }
}
