/*
 * Builds the main page as a list of adapter items that fills in while its components load
 * concurrently, one slot per component. getMainPageEntities opens a channelFlow and hands it to a
 * MainPageEntitiesProducer built from its arguments and this use case. The get...Async methods
 * each return a suspend function from a component to a DataHolder, backed by an injected use case
 * or a loader object. fillAsync runs one such function, writes the mapped item into a shared list
 * at the component's order and sends the whole list again, so a collector sees the page grow one
 * result at a time.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.FormulaOneScheduleViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoolOfWeekListViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.cyneria.ligtv.entity.viewEntity.PhotoGalleriesListViewEntity
import com.cyneria.ligtv.entity.viewEntity.VideoHighlightListViewEntity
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
    val newsUsecase: NewsDetailUseCase,
    val fixtureUseCase: FixtureUseCase,
    val photoGalleryUseCase: PhotoGalleryUseCase,
    val configUseCase: ConfigUseCase,
    val goalOfWeekUseCase: GoalOfWeekUseCase,
    val watchUseCase: WatchUseCase,
    private val standingUseCase: TournamentStandingTeamUseCase,
) {


    /**
     * Loads one component in [ioScope], writes its item (or null on failure) at the component's
     * order and emits the whole list again.
     */
    @ExperimentalCoroutinesApi
    suspend fun <T> fillAsync(
        scope: ProducerScope<DataHolder<List<GrandAdapterItem?>>>,
        componentsItemViewEntity: ComponentsItemViewEntity,
        coroutineScope: CoroutineScope,
        emptyEntities: MutableList<GrandAdapterItem?>,
        dataFetch: suspend () -> (suspend (componentItemViewEntity: ComponentsItemViewEntity) -> DataHolder<T>),
        dispatcher: (dataHolderSuccess: DataHolder.Success<T>, ComponentsItemViewEntity) -> GrandAdapterItem
    ) {
        val flowCollector = scope
        val componentItem = componentsItemViewEntity
        val grandAdaptersItemList = emptyEntities
        // The call returns as soon as the job is launched; the load, the write and the send all
        // run later in coroutineScope, so results may arrive in any order.
        coroutineScope.launch {
            val deferredResult = async {
                try {
                    // dataFetch is called twice: the outer suspend call yields a loader, which is
                    // then applied to this component; a throw from either step becomes an Error
                    // with code 123.
                    dataFetch.invoke().invoke(componentItem)
                } catch (e: Throwable) {
                    DataHolder.Error(123, e)
                }
            }
            val result = deferredResult.await()

            when (result) {
                is DataHolder.Success -> {
                    // A null order falls back to slot 0, and the list must already have a slot at
                    // every order, for example at least four entries for order 3, or the write
                    // throws IndexOutOfBoundsException.
                    grandAdaptersItemList[componentItem.order ?: 0] =
                        dispatcher.invoke(result, componentItem)
                }
                else -> {
                    // Any non-success result clears the slot to null, so this component gets no
                    // item in that slot.
                    grandAdaptersItemList[componentItem.order ?: 0] = null
                }
            }

            // Every send wraps the same list object, so a list emitted earlier also shows writes
            // made later by other fills; send suspends while the channel cannot take the value.
            flowCollector.send(
                DataHolder.Success(
                    grandAdaptersItemList
                )
            )
        }
    }

    /**
     * The flow is cold: nothing loads until it is collected, and each collection builds a new
     * producer that sends through this channelFlow's scope.
     */
    @ExperimentalCoroutinesApi
    suspend fun getMainPageEntities(
        mainPageViewEntityHolder: DataHolder<MainPageViewEntity>? = null,
        teamId: Long? = null,
        rewriteId: String? = null,
        openForInternal: Boolean,
        isFormula: Boolean? = null,
        isChampion: Boolean? = null,
    ): Flow<DataHolder<List<GrandAdapterItem?>>> = channelFlow {
        with(MainPageEntitiesProducer(mainPageViewEntityHolder, openForInternal, isFormula, this@MainPageUseCase, isChampion, rewriteId, teamId)) {
            produceEntities()
        }
    }

    /**
     * Each factory only captures its arguments and returns a lambda; nothing is fetched until
     * fillAsync's dataFetch yields the lambda and applies it to a component.
     */
    fun getNextMatchesAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { MainPageNewsFirstPageLoader(this, rewriteId)(it) }
    fun getFormulaOneFixtureAsync(): suspend (ComponentsItemViewEntity) -> DataHolder<List<FormulaOneScheduleViewEntity>> = { fetchRaceSchedule() }
    fun getTeamFixtureAsync(teamId: Long): suspend (ComponentsItemViewEntity) -> DataHolder<List<MatchViewEntity>> = { fetchFixturesByTeamId(teamId) }
    /**
     * The component argument is ignored here; the fixtures depend on mainLeagueId alone.
     */
    fun getFixtureAsync(mainLeagueId: String): suspend (ComponentsItemViewEntity) -> DataHolder<List<MatchViewEntity>> = { fixtureUseCase.getMainPageFixtures(mainLeagueId) }
    /**
     * getWatchLastVideosAsync, getComingSoonVideosAsync and getLeagueVideosAsync all use
     * fetchNewsByMultiTag, so their results differ only through the component and rewriteId passed
     * in.
     */
    fun getWatchLastVideosAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { fetchNewsByMultiTag(it, rewriteId) }
    fun getMoreNewsAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { MainPageNewsLoader(this, rewriteId)(it) }
    fun getWatchMoreVideosAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { MainPageNewsLoaderSecond(this, rewriteId)(it) }
    fun getWatchRecommendationsAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { fetchSuggestedVideoNews(it, rewriteId) }
    fun getVideosAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { MainPageNewsLoaderThird(this, rewriteId)(it) }
    fun getComingSoonVideosAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { fetchNewsByMultiTag(it, rewriteId) }
    fun getHighlightsAsync(mainLeagueId: String): suspend (ComponentsItemViewEntity) -> DataHolder<VideoHighlightListViewEntity?> = { MainPageWatchHighlightsLoader(this, mainLeagueId)(it) }
    /**
     * Only the component and rewriteId reach fetchNewsForComponent; isHeadline is not passed on.
     */
    fun getHeadlinesAsync(rewriteId: String, isHeadline: Boolean): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { fetchNewsForComponent(it, rewriteId) }
    fun getWatchVideoListAsync(): suspend (ComponentsItemViewEntity) -> DataHolder<List<NewsViewEntity>> = { fetchWatchVideoList(it) }
    fun getPhotoGalleryAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<PhotoGalleriesListViewEntity?> = { MainPagePhotoGalleryLoader(this, rewriteId)(it) }
    fun getLeagueVideosAsync(rewriteId: String): suspend (ComponentsItemViewEntity) -> DataHolder<NewsListViewEntity?> = { fetchNewsByMultiTag(it, rewriteId) }
    /**
     * The weekly goals come from goalOfWeekUseCase and take no input from the component.
     */
    fun getWeeklyGoalsAsync(): suspend (ComponentsItemViewEntity) -> DataHolder<GoolOfWeekListViewEntity> = { goalOfWeekUseCase.getGoolOfWeek() }
}
