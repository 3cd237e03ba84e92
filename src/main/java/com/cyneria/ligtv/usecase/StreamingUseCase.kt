/*
 * Fetches the TV guide for one channel on a given date from streamingRepository and converts the
 * payload to TvGuideContentViewEntity, keeping the DataHolder success or error shape.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.sportBill.TvGuideContent
import com.cyneria.ligtv.entity.networkEntity.sportBill.toViewEntity
import com.cyneria.ligtv.entity.viewEntity.TvGuideContentViewEntity
import com.cyneria.ligtv.repository.StreamingRepository

import javax.inject.Inject

class StreamingUseCase @Inject constructor(
    private val streamingRepository: StreamingRepository
) {

    suspend fun getTVGuideContent(eventDate: String, channelId: Int): DataHolder<TvGuideContentViewEntity?> = this.streamingRepository.getTVGuideContent(
        eventDate = eventDate,
        channelId = channelId
    ).let {
        if (it is DataHolder.Success) {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            // A Success whose data is not a BaseResponseSportBill becomes an Error with a generic
            // message. A null model yields Success with null data.
            if (it.data is BaseResponseSportBill<*>)
                DataHolder.Success(
                    data = (it.data as BaseResponseSportBill<TvGuideContent>).model?.toViewEntity()
                )
            else {
                DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
        } else if (it is DataHolder.Error) {
            println("Which Thread On UseCase  ${Thread.currentThread()}")
            // The repository's Error is returned as is, so its exception reaches the caller.
            it
        } else throw NoWhenBranchMatchedException()
    }


}
