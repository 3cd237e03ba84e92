package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class MainPageUseCase @Inject constructor(
    private val newsUsecase: NewsDetailUseCase,
    private val fixtureUseCase: FixtureUseCase,
    private val photoGalleryUseCase: PhotoGalleryUseCase,
    private val configUseCase: ConfigUseCase,
    private val goalOfWeekUseCase: GoalOfWeekUseCase,
    private val watchUseCase: WatchUseCase,
    private val standingUseCase: TournamentStandingTeamUseCase,
) {


    /**
     * Loads one component in [ioScope], writes its item (or null on failure) at the component's
     * order and emits the whole list again.
     */
    @ExperimentalCoroutinesApi
    private suspend fun <T : Any> fillAsync(
        flowCollector: ProducerScope<DataHolder<List<GrandAdapterItem?>>>,
        componentItem: ComponentsItemViewEntity,
        ioScope: CoroutineScope,
        grandAdaptersItemList: MutableList<GrandAdapterItem?>,
        callFunction: suspend ((componentItemViewEntity: ComponentsItemViewEntity) -> DataHolder<T>),
        successFunction: (dataHolderSuccess: DataHolder.Success<T>, ComponentsItemViewEntity) -> GrandAdapterItem
    ) {
        // Launching here lets fillAsync return at once, so all components load at the same time.
        // The enclosing coroutineScope waits for every launch before the flow completes.
        ioScope.launch {
            val deferredFixtureDTOResp = async {
                try {
                    callFunction.invoke(componentItem)
                } catch (e: Throwable) {
                    // Any thrown error becomes an Error holder, so this slot is set to null and
                    // the list is still emitted.
                    DataHolder.Error(123, e)
                }
            }
            val fixtureDTOResp = deferredFixtureDTOResp.await()

            when (fixtureDTOResp) {
                is DataHolder.Success -> {
                    // The order must lie in 0 until the component count, or the write throws. A
                    // component with no order writes slot 0.
                    grandAdaptersItemList[componentItem.order ?: 0] =
                        successFunction.invoke(fixtureDTOResp as DataHolder.Success<T>, componentItem)
                }
                else -> {
                    grandAdaptersItemList[componentItem.order ?: 0] = null
                }
            }

            // Every send carries the same list object, so one emission can also show slots filled
            // by other loads.
            flowCollector.send(
                DataHolder.Success(
                    grandAdaptersItemList
                )
            )
        }
    }

    @ExperimentalCoroutinesApi
    suspend fun getMainPageEntities(
        mainPageViewEntityHolder: DataHolder<MainPageViewEntity>? = null,
        teamId: Long? = null,
        rewriteId: String? = null,
        openForInternal: Boolean,
        isFormula: Boolean? = null,
        isChampion: Boolean? = null,
    ): Flow<DataHolder<List<GrandAdapterItem?>>> = channelFlow {
        coroutineScope {
            // A null or non-Success holder gives no components, so nothing loads and nothing is
            // emitted.
            val components = (mainPageViewEntityHolder as? DataHolder.Success)?.data?.components.orEmpty()
            // The list is pre-sized with nulls so each load can write its own slot by index,
            // whatever order they finish in.
            val grandAdaptersItemList = MutableList<GrandAdapterItem?>(components.size) { null }
            components.forEach { componentItem ->
                when (componentItem.componentType) {
                    ComponentType.FIXTURE -> fillAsync(
                        this@channelFlow, componentItem, this, grandAdaptersItemList,
                        { fixtureUseCase.getMainPageFixtures(rewriteId) },
                        { success, item -> GrandAdapterItem(item, success.data) }
                    )
                    // Page index defaults to 0 and page size to 20 when the settings leave them
                    // unset.
                    ComponentType.NEWS -> fillAsync(
                        this@channelFlow, componentItem, this, grandAdaptersItemList,
                        { item ->
                            newsUsecase.getNewsByMultiTagRewriteId(
                                MultiParamObjectWithList(item.componentSettingViewEntity?.getMultiCastCallTags(rewriteId)),
                                item.componentSettingViewEntity?.source?.pageIndex ?: 0,
                                item.componentSettingViewEntity?.source?.pageSize ?: 20,
                            )
                        },
                        { success, item -> GrandAdapterItem(item, success.data) }
                    )
                    ComponentType.GOAL_OF_WEEK -> fillAsync(
                        this@channelFlow, componentItem, this, grandAdaptersItemList,
                        { goalOfWeekUseCase.getGoolOfWeek() },
                        { success, item -> GrandAdapterItem(item, success.data) }
                    )
                    else -> Unit
                }
            }
        }
    }

}
