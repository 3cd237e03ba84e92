/*
 * Turns a page layout into the list of adapter rows a screen shows, and streams that list through
 * a producer channel. produceEntities picks a layout holder, sends its error and stops if it is
 * not a Success, then gets the shared emptyEntities list and walks the layout's components in
 * order. Some components are built from the layout settings alone and written straight into their
 * slot, and several of those are followed by a send of the whole list. The rest go to
 * mainPageUseCase.fillAsync with a fetch lambda and a companion mapper that turns a
 * DataHolder.Success into one row item. Every branch writes into the same list, at the index given
 * by the component's order, and all fetches share one coroutine scope.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.networkEntity.config.BigNewsIndiciesTypes
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.FormulaOneScheduleViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoolOfWeekListViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.cyneria.ligtv.entity.viewEntity.PhotoGalleriesListViewEntity
import com.cyneria.ligtv.entity.viewEntity.VideoHighlightListViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.entity.viewEntity.toGrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.toGrandAdapterItemForFormulaOne
import com.cyneria.ligtv.entity.viewEntity.toGrandItemType
import com.cyneria.ligtv.extensions.toCompactString

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope

/**
 * The constructor inputs choose which layout is used and which ids the fetches get. A non-null
 * mainPageViewEntityHolder skips the layout lookup, and openForInternal, isFormula and isChampion
 * are read only when it is null. rewriteId goes to most fetches. teamId is read only by the
 * TEAM_FIXTURE fetch.
 */
class MainPageEntitiesProducer constructor(
    private val mainPageViewEntityHolder: DataHolder<MainPageViewEntity>?,
    private val openForInternal: Boolean,
    private val isFormula: Boolean?,
    private val mainPageUseCase: MainPageUseCase,
    private val isChampion: Boolean?,
    private val rewriteId: String?,
    private val teamId: Long?
) {

    /**
     * This is declared as an extension on ProducerScope, so each send goes to the producer's
     * channel, and the `this` passed to fillAsync as scope is that same ProducerScope. The method
     * returns once the forEach has visited every component. Synchronous branches finish inline,
     * and each send suspends here until the channel takes the value.
     */
    suspend fun ProducerScope<DataHolder<List<GrandAdapterItem?>>>.produceEntities() {
        // A supplied holder always wins. Otherwise the checks run in order and the first match
        // decides. openForInternal=false gives the main layout whatever the flags are. With
        // openForInternal=true, isFormula=true and isChampion=true, the formula layout is chosen.
        // isFormula=null or false with isChampion=true gives the champion layout. When both flags
        // are null or false, the custom layout is used.
        val mainPageDataHolder = mainPageViewEntityHolder
            ?: when {
                !openForInternal -> mainPageUseCase.configUseCase.getMainPageLayout()
                isFormula == true -> mainPageUseCase.configUseCase.getFormulaPageLayout()
                isChampion == true -> mainPageUseCase.configUseCase.getChampionPageLayout()
                else -> mainPageUseCase.configUseCase.getCustomPageLayout()
            }

        // Any holder that is not a Success is sent to the collector as an Error. Nothing else is
        // built or sent after it.
        if (mainPageDataHolder !is DataHolder.Success) {
            send(mainPageDataHolder as DataHolder.Error)
            return
        }

        // This has to run before the loop. Every branch below indexes into this list, each send
        // passes it whole, and fillAsync receives it as emptyEntities.
        val emptyEntities = createEmptyViewsAndSendToChannel(mainPageDataHolder)

        // The handler ignores both the context and the exception it receives.
        val mainPageExceptionHandler = CoroutineExceptionHandler { _, _ -> }

        // The scope is built from the producer's own context, so it carries the producer's Job,
        // with the dispatcher replaced by Dispatchers.Default and the handler above added.
        // Coroutines started in it are tied to the producer's lifetime and are cancelled along
        // with it.
        val coroutineScope = CoroutineScope(kotlin.coroutines.coroutineContext + Dispatchers.Default + mainPageExceptionHandler)

        // If components is null, the loop does not run and nothing past the emptyEntities step
        // happens. Components are handled one by one in list order. The fetch-backed branches only
        // hand work to fillAsync here.
        mainPageDataHolder
            .data.components?.forEach { componentsItemViewEntity ->
                when (componentsItemViewEntity.componentType) {
                    // nextMatchesItem takes three arguments, so it is wrapped in a lambda that
                    // captures the layout component. That component supplies the title, subtitle
                    // and button text. The component fillAsync passes as the second argument is
                    // used only to derive each child's navigation.
                    ComponentType.NEXT_MATCHES ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = { mainPageUseCase.getNextMatchesAsync(rewriteId.orEmpty()) },
                            dispatcher = { success, currentComponentsItemViewEntity ->
                                nextMatchesItem(
                                    componentsItemViewEntity = componentsItemViewEntity,
                                    success = success,
                                    currentComponentsItemViewEntity = currentComponentsItemViewEntity,
                                )
                            }
                        )
                    // This fetch takes no id. The mapper turns the data into Formula One schedule
                    // rows.
                    ComponentType.RACE_FIXTURE ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = { mainPageUseCase.getFormulaOneFixtureAsync() },
                            dispatcher = ::formulaOneFixtureItem
                        )

                    // teamId must be set whenever the layout holds a TEAM_FIXTURE component,
                    // because the `!!` throws when the fetch lambda runs with a null teamId.
                    ComponentType.TEAM_FIXTURE ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getTeamFixtureAsync(
                                    teamId = teamId!!
                                )
                            },
                            dispatcher = ::fixtureListItem
                        )

                    // This shares fixtureListItem with TEAM_FIXTURE, so both produce the same
                    // horizontal row of GRAND_FIXTURE cards. Here rewriteId is passed as
                    // mainLeagueId, with null turned into an empty string.
                    ComponentType.FIXTURE ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getFixtureAsync(
                                    mainLeagueId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::fixtureListItem
                        )

                    ComponentType.LEAGUES -> {
                        // A component with no order writes to slot 0. Any order used here must be
                        // a valid index of emptyEntities.
                        val index = componentsItemViewEntity.order ?: 0

                        // A horizontal row with one circle per active league, each leading to that
                        // league's url. If activeLeagues is null, the row's list is null. This
                        // branch sends nothing itself, so the row reaches the collector only with
                        // a later send of this same list.
                        emptyEntities[index] = GrandAdapterItem(
                            type =
                            GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                            list = componentsItemViewEntity.componentSettingViewEntity?.activeLeagues?.map { leagues ->
                                GrandAdapterItem(
                                    title = leagues.name,
                                    reWriteId = leagues.rewriteId,
                                    image = leagues.image,
                                    type = GrandItemType.GRAND_HORIZONTAL_CIRCLE,
                                    componentsItemViewEntity = componentsItemViewEntity,
                                    navRequestCreator = NavRequestCreator.NavigateWithUrl(leagues.url)
                                )
                            },
                            componentsItemViewEntity = componentsItemViewEntity,
                            navRequestCreator = null
                        )
                    }

                    // Both component types run the same fetch and the same mapper. Only the
                    // component passed along differs, and it ends up on every produced item.
                    ComponentType.WATCH_LAST_VIDEOS, ComponentType.WATCH_DONT_FORGET ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getWatchLastVideosAsync(
                                    rewriteId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::watchVideosItem
                        )

                    // Four component types share one fetch and bigNewsNewsItem. Which rows become
                    // large images depends on each component's own bigNewsIndicies, so the same
                    // data can lay out differently per type.
                    ComponentType.MORE_NEWS, ComponentType.MINI_NEWS, ComponentType.DONT_MISS, ComponentType.LEAGUE_NEWS ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getMoreNewsAsync(
                                    rewriteId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::bigNewsNewsItem
                        )

                    // hitCountNewsItem takes its outer row type from this component's type, and
                    // each video's hit count becomes text2.
                    ComponentType.WATCH_MORE_VIDEOS ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getWatchMoreVideosAsync(
                                    rewriteId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::hitCountNewsItem
                        )

                    // videoElementNewsItem gives each video a hit-count line and navigation to its
                    // watch detail page.
                    ComponentType.WATCH_RECOMMENDATIONS ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getWatchRecommendationsAsync(
                                    rewriteId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::videoElementNewsItem
                        )

                    // basicNewsItem maps the news list to GRAND_BASIC children under a row type
                    // derived from VIDEOS.
                    ComponentType.VIDEOS ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getVideosAsync(
                                    rewriteId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::basicNewsItem
                        )

                    // comingSoonNewsItem adds a tag image as image2 to each item when the item has
                    // a matching tag.
                    ComponentType.WATCH_COMING_SOON ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getComingSoonVideosAsync(
                                    rewriteId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::comingSoonNewsItem
                        )

                    // rewriteId is passed under the name mainLeagueId. The mapper gives each child
                    // the GRAND_WATCH_COMING_SOON type.
                    ComponentType.WATCH_HIGHLIGHTS ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getHighlightsAsync(
                                    mainLeagueId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::videoHighlightsItem
                        )

                    // This is built without a fetch and sent at once. The stored component is a
                    // fresh CYNERIA_APPLY one with null settings, so the title, subtitle, button
                    // text and background are copied into the item fields here.
                    ComponentType.CYNERIA_APPLY -> {
                        // The slot index follows the same rule as the other layout-only branches:
                        // a null order writes to slot 0.
                        emptyEntities[componentsItemViewEntity.order ?: 0] =
                            GrandAdapterItem(
                                componentsItemViewEntity = ComponentsItemViewEntity(
                                    ComponentType.CYNERIA_APPLY,
                                    componentSettingViewEntity = null
                                ),
                                type = GrandItemType.GRAND_CYNERIA_APPLY,
                                title = componentsItemViewEntity.componentSettingViewEntity?.title,
                                text2 = componentsItemViewEntity.componentSettingViewEntity?.subTitle,
                                text = componentsItemViewEntity.componentSettingViewEntity?.buttonText,
                                image = componentsItemViewEntity.componentSettingViewEntity?.backgroundImage,
                                navRequestCreator = null
                            )
                        // This sends the whole list, so slots filled by earlier branches go out in
                        // the same emission.
                        send(DataHolder.Success(emptyEntities))
                    }

                    // Both headline types fetch with isHeadline = true. headlineItem derives the
                    // outer type from each componentType, so HEADLINE and MAIN_HEADLINE can render
                    // differently from the same data.
                    ComponentType.HEADLINE, ComponentType.MAIN_HEADLINE ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getHeadlinesAsync(
                                    rewriteId = rewriteId.orEmpty(),
                                    isHeadline = true
                                )
                            },
                            dispatcher = ::headlineItem
                        )

                    // This fetch takes no id. videoListItem expects the result as a list of
                    // NewsViewEntity, not a NewsListViewEntity.
                    ComponentType.WATCH_VIDEO_LIST ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getWatchVideoListAsync()
                            },
                            dispatcher = ::videoListItem
                        )

                    ComponentType.SHORTCUTS -> {
                        // The same slot rule applies: a null order writes to slot 0.
                        val index = componentsItemViewEntity.order ?: 0
                        // Like LEAGUES, this builds a horizontal row from the layout only and
                        // sends nothing. A null items list leaves the row's list null.
                        emptyEntities[index] =
                            GrandAdapterItem(
                                type = GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                                componentsItemViewEntity = componentsItemViewEntity,
                                list = componentsItemViewEntity
                                    .componentSettingViewEntity?.items?.map {
                                        // Shortcut cards carry only a title and a url navigation,
                                        // with no image.
                                        GrandAdapterItem(
                                            title = it.title,
                                            type = GrandItemType.GRAND_HORIZONTAL_SHORTCUT,
                                            componentsItemViewEntity = componentsItemViewEntity,
                                            navRequestCreator = NavRequestCreator.NavigateWithUrl(it.url)
                                        )
                                    },
                                navRequestCreator = null
                            )
                    }

                    // photoGalleryWithBigNewsItem can enlarge chosen rows and gives them the
                    // gallery thumbnail as their image.
                    ComponentType.PHOTO_GALLERIES ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getPhotoGalleryAsync(
                                    rewriteId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::photoGalleryWithBigNewsItem
                        )

                    // League videos reuse bigNewsNewsItem, so the fetch result must be a
                    // NewsListViewEntity, and the big-row rules come from this component's
                    // bigNewsIndicies.
                    ComponentType.LEAGUE_VIDEOS ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getLeagueVideosAsync(
                                    rewriteId = rewriteId.orEmpty()
                                )
                            },
                            dispatcher = ::bigNewsNewsItem
                        )

                    // This fetch takes no id. goolOfWeekItem also reads the background and logo
                    // from the layout settings.
                    ComponentType.GOALS_OF_WEEK ->
                        mainPageUseCase.fillAsync(
                            scope = this,
                            componentsItemViewEntity = componentsItemViewEntity,
                            coroutineScope = coroutineScope,
                            emptyEntities = emptyEntities,
                            dataFetch = {
                                mainPageUseCase.getWeeklyGoalsAsync()
                            },
                            dispatcher = ::goolOfWeekItem
                        )

                    // Unlike CYNERIA_APPLY, the stored component keeps the layout settings.
                    // BEINCONNECT1 and BEINCONNECT2 below differ from this branch only in their
                    // types.
                    ComponentType.BEINCONNECT -> {
                        // A null order writes to slot 0.
                        val index = componentsItemViewEntity.order ?: 0
                        // Here buttonText goes to label and subTitle to text. In CYNERIA_APPLY,
                        // buttonText goes to text and subTitle to text2, so views reading these
                        // types must look at different fields.
                        emptyEntities[index] =
                            GrandAdapterItem(
                                type = GrandItemType.GRAND_BEIN_CONNECT,
                                componentsItemViewEntity = ComponentsItemViewEntity(
                                    componentType = ComponentType.BEINCONNECT,
                                    componentSettingViewEntity = componentsItemViewEntity.componentSettingViewEntity
                                ),
                                image = componentsItemViewEntity.componentSettingViewEntity?.backgroundImage,
                                title = componentsItemViewEntity.componentSettingViewEntity?.title,
                                label = componentsItemViewEntity.componentSettingViewEntity?.buttonText,
                                text = componentsItemViewEntity.componentSettingViewEntity?.subTitle,
                                navRequestCreator = NavRequestCreator.UnKnownNavigation
                            )
                        // This sends the whole shared list, including rows written earlier in the
                        // loop.
                        send(DataHolder.Success(emptyEntities))
                    }
                    // apply writes the ad row into the slot and returns the same list, and let
                    // then sends that list. A null order writes to slot 0.
                    ComponentType.AD -> emptyEntities.apply {
                        val index = componentsItemViewEntity.order ?: 0
                        this[index] = adGrandAdapterItem(componentsItemViewEntity.componentSettingViewEntity)
                    }.let { send(DataHolder.Success(it)) }

                    // This builds the same item as BEINCONNECT but with the BEINCONNECT1 types,
                    // written into the slot given by order.
                    ComponentType.BEINCONNECT1 -> {
                        val index = componentsItemViewEntity.order ?: 0
                        emptyEntities[index] =
                            GrandAdapterItem(
                                type = GrandItemType.GRAND_BEIN_CONNECT1,
                                componentsItemViewEntity = ComponentsItemViewEntity(
                                    componentType = ComponentType.BEINCONNECT1,
                                    componentSettingViewEntity = componentsItemViewEntity.componentSettingViewEntity
                                ),
                                image = componentsItemViewEntity.componentSettingViewEntity?.backgroundImage,
                                title = componentsItemViewEntity.componentSettingViewEntity?.title,
                                label = componentsItemViewEntity.componentSettingViewEntity?.buttonText,
                                text = componentsItemViewEntity.componentSettingViewEntity?.subTitle,
                                navRequestCreator = NavRequestCreator.UnKnownNavigation
                            )
                        // Like the BEINCONNECT branch, this sends the whole shared list straight
                        // away.
                        send(DataHolder.Success(emptyEntities))
                    }

                    // This builds the same item as BEINCONNECT but with the BEINCONNECT2 types. A
                    // null order again means slot 0.
                    ComponentType.BEINCONNECT2 -> {
                        val index = componentsItemViewEntity.order ?: 0
                        emptyEntities[index] =
                            GrandAdapterItem(
                                type = GrandItemType.GRAND_BEIN_CONNECT2,
                                componentsItemViewEntity = ComponentsItemViewEntity(
                                    componentType = ComponentType.BEINCONNECT2,
                                    componentSettingViewEntity = componentsItemViewEntity.componentSettingViewEntity
                                ),
                                image = componentsItemViewEntity.componentSettingViewEntity?.backgroundImage,
                                title = componentsItemViewEntity.componentSettingViewEntity?.title,
                                label = componentsItemViewEntity.componentSettingViewEntity?.buttonText,
                                text = componentsItemViewEntity.componentSettingViewEntity?.subTitle,
                                navRequestCreator = NavRequestCreator.UnKnownNavigation
                            )
                        // This sends the whole list. A later branch or fetch can still change the
                        // slots in it.
                        send(DataHolder.Success(emptyEntities))
                    }


                    else -> {}
                }
            }
    }

    /**
     * The mappers do not depend on instance state. All but nextMatchesItem take (Success,
     * component) and return one row item, which is the shape passed to fillAsync as dispatcher.
     * Each mapper casts success.data to the type its fetch is expected to return. Casts to a
     * non-null type throw on null or on any other type. Casts to a nullable List are unchecked for
     * the element type, and null data gives a null list.
     */
    companion object {
        /**
         * Null data gives a row with a null list. Each match becomes a GRAND_FIXTURE card inside a
         * wrap-content horizontal row.
         */
        private fun fixtureListItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                list = (success.data as List<MatchViewEntity>?)?.toGrandAdapterItem(
                    componentsItemViewEntity = componentsItemViewEntity,
                    type = GrandItemType.GRAND_FIXTURE
                ),
                type = GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = NavRequestCreator.UnKnownNavigation,
            )

        //Headlines
        private fun headlineItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                list = (success.data as NewsListViewEntity).toGrandAdapterItem(
                    componentsItemViewEntity = componentsItemViewEntity,
                    type = GrandItemType.GRAND_HORIZONTAL_IMAGE
                ),
                counterVisibility = true,
                type = componentsItemViewEntity.componentType.toGrandItemType(),
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            )

        /**
         * The row's navigation is a fixed URL string, not one taken from the layout settings. Each
         * schedule entry becomes a GRAND_FORMULA_ONE_FIXTURE child.
         */
        private fun formulaOneFixtureItem(
            success: DataHolder.Success<*>,
            componentsItemViewEntity: ComponentsItemViewEntity
        ) =
            GrandAdapterItem(
                list = (success.data as List<FormulaOneScheduleViewEntity>?)?.toGrandAdapterItemForFormulaOne(
                    componentsItemViewEntity = componentsItemViewEntity,
                    type = GrandItemType.GRAND_FORMULA_ONE_FIXTURE
                ),
                type = GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = NavRequestCreator.NavigateWithUrl(
                    "https://www.streaming.example/spor/haftanin-maclari"
                ),
            )

        //Video highlights
        private fun videoHighlightsItem(
            success: DataHolder.Success<*>,
            componentsItemViewEntity: ComponentsItemViewEntity
        ) =
            GrandAdapterItem(
                list = (success.data as VideoHighlightListViewEntity?)?.toGrandAdapterItem(
                    componentsItemViewEntity = componentsItemViewEntity,
                    type = GrandItemType.GRAND_WATCH_COMING_SOON
                ),
                type = GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            )

        //Videos
        private fun basicNewsItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                list = (success.data as NewsListViewEntity).toGrandAdapterItem(
                    componentsItemViewEntity = componentsItemViewEntity,
                    type = GrandItemType.GRAND_BASIC
                ),
                type = componentsItemViewEntity.componentType.toGrandItemType(),
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            )

        //Watch Recommendations
        private fun videoElementNewsItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                list = (success.data as NewsListViewEntity).newsByIds?.map { newsListItem ->
                    newsListItem.toGrandAdapterItem(
                        componentsItemViewEntity = componentsItemViewEntity,
                        type = GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT
                    ).copy(
                        text2 = "${newsListItem.hitCount?.toCompactString() ?: 0} izlenme",
                        navRequestCreator = NavRequestCreator.WatchDetailNavigation(newsListItem.rewriteID)
                    )
                },
                type = GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            )

        //Coming Soon
        private fun comingSoonNewsItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                list = (success.data as NewsListViewEntity).newsByIds?.map { newsListItem ->
                    newsListItem.toGrandAdapterItem(
                        componentsItemViewEntity = componentsItemViewEntity,
                        type = GrandItemType.GRAND_WATCH_COMING_SOON
                    ).copy(
                        image2 = newsListItem.relatedTags?.firstOrNull { relatedTag ->
                            relatedTag.tagType == 5
                        }?.tagImage,
                        navRequestCreator = NavRequestCreator.WatchDetailNavigation(newsListItem.rewriteID),
                    )
                },
                type = GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            )

        /**
         * No type is passed to toGrandAdapterItem, so the children keep whatever type it assigns
         * by default. Only text2 and navigation are replaced. A null hitCount gives text2 "0
         * izlenme".
         */
        private fun hitCountNewsItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                list = (success.data as NewsListViewEntity).newsByIds?.map { newsListItem ->
                    newsListItem.toGrandAdapterItem(
                        componentsItemViewEntity = componentsItemViewEntity
                    ).copy(
                        text2 = "${newsListItem.hitCount?.toCompactString() ?: 0} izlenme",
                        navRequestCreator = NavRequestCreator.WatchDetailNavigation(newsListItem.rewriteID)
                    )
                },
                type = componentsItemViewEntity.componentType.toGrandItemType(),
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            )
        /**
         * This produces the same result as videoElementNewsItem: GRAND_WATCH_VIDEOS_ELEMENT
         * children with a hit-count text2 and watch-detail navigation, inside a wrap-content row.
         * If newsByIds is null, the list is null.
         */
        private fun watchVideosItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                list = (success.data as NewsListViewEntity).newsByIds?.map { newsListItem ->
                    newsListItem.toGrandAdapterItem(
                        componentsItemViewEntity = componentsItemViewEntity,
                        type = GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT
                    ).copy(
                        text2 = "${newsListItem.hitCount?.toCompactString() ?: 0} izlenme",
                        navRequestCreator = NavRequestCreator.WatchDetailNavigation(newsListItem.rewriteID),
                    )
                },
                type = GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT,
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            )

        /**
         * The background image and logo come from the layout settings, not from the fetched data,
         * so they are set even when the goals list is empty.
         */
        private fun goolOfWeekItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                image = componentsItemViewEntity.componentSettingViewEntity?.backgroundImage,
                image2 = componentsItemViewEntity.componentSettingViewEntity?.logo,
                list = (success.data as GoolOfWeekListViewEntity).toGrandAdapterItem(
                    componentsItemViewEntity = componentsItemViewEntity,
                    type = GrandItemType.GRAND_GOOL_OF_WEEK_ELEMENT
                ),
                type = componentsItemViewEntity.componentType.toGrandItemType(),
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = NavRequestCreator.UnKnownNavigation,
            )

        //Gallery With Big News
        private fun photoGalleryWithBigNewsItem(
            success: DataHolder.Success<*>,
            componentsItemViewEntity: ComponentsItemViewEntity
        ) =
            GrandAdapterItem(
                list = (success.data as PhotoGalleriesListViewEntity).toGrandAdapterItem(
                    componentsItemViewEntity = componentsItemViewEntity
                ),
                type = componentsItemViewEntity.componentType.toGrandItemType(),
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            ).run {
                // The row is first built with every child at its default type, then each child is
                // rebuilt by position. Null children and children whose index appears in no
                // bigNewsIndicies entry are kept unchanged.
                copy(
                    list = this.list?.mapIndexed { rowIndex, grandAdapterItem ->
                        val newGrandAdapterItem = if (grandAdapterItem?.componentsItemViewEntity?.
                            componentSettingViewEntity?.bigNewsIndicies?.firstOrNull { bigNewsIndices -> bigNewsIndices?.index == rowIndex } != null
                        ) {
                            // This repeats the search from the condition and finds the same entry.
                            // Inside the branch, grandAdapterItem is known to be non-null.
                            val bigNewsIndicies = grandAdapterItem.componentsItemViewEntity
                                .componentSettingViewEntity?.bigNewsIndicies
                                ?.firstOrNull { bigNewsIndices -> bigNewsIndices?.index == rowIndex }

                            // The entry's type picks the layout. VERTICAL gives
                            // GRAND_VERTICAL_IMAGE, and any other type, including null, gives
                            // GRAND_HORIZONTAL_IMAGE. The image becomes the gallery thumbnail at
                            // the same index, which assumes the rows line up one to one with
                            // photoGaleries.
                            grandAdapterItem
                                .copy(
                                    type = when (bigNewsIndicies?.type) {
                                        // For entries {index=2, VERTICAL} and {index=4, null}: row
                                        // 2 becomes a vertical image, row 4 a horizontal image,
                                        // and the other rows are untouched.
                                        BigNewsIndiciesTypes.VERTICAL -> GrandItemType.GRAND_VERTICAL_IMAGE
                                        else -> GrandItemType.GRAND_HORIZONTAL_IMAGE
                                    },
                                    image = (success.data as PhotoGalleriesListViewEntity)
                                        .photoGaleries?.get(rowIndex)?.galleryThumbFullPath
                                )
                        } else {
                            // The item is returned as it was, null included, so the list keeps its
                            // original size and order.
                            grandAdapterItem
                        }
                        newGrandAdapterItem
                    }
                )
            }


        //News with big image rows at the indices given by bigNewsIndicies
        private fun bigNewsNewsItem(success: DataHolder.Success<*>, componentsItemViewEntity: ComponentsItemViewEntity) =
            GrandAdapterItem(
                list = (success.data as NewsListViewEntity).toGrandAdapterItem(
                    componentsItemViewEntity = componentsItemViewEntity
                ),
                type = componentsItemViewEntity.componentType.toGrandItemType(),
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            ).run {
                // The children are built first, then any child whose position appears in its
                // component's bigNewsIndicies is turned into a big image row. With bigNewsIndicies
                // [{index=0, VERTICAL}, {index=3, other}], row 0 becomes GRAND_VERTICAL_IMAGE, row
                // 3 becomes GRAND_HORIZONTAL_IMAGE, and rows 1, 2 and 5 onward keep their types.
                // If two entries share an index, only the first one counts.
                copy(
                    list = this.list?.mapIndexed { rowIndex, grandAdapterItem ->
                        val newGrandAdapterItem = if (grandAdapterItem?.componentsItemViewEntity?.
                            componentSettingViewEntity?.bigNewsIndicies?.firstOrNull { bigNewsIndices -> bigNewsIndices?.index == rowIndex } != null
                        ) {
                            // This is the same lookup as in the condition. Repeating it gives the
                            // entry whose type is read below.
                            val bigNewsIndicies = grandAdapterItem.componentsItemViewEntity
                                .componentSettingViewEntity?.bigNewsIndicies
                                ?.firstOrNull { bigNewsIndices -> bigNewsIndices?.index == rowIndex }

                            // The image is replaced with the first value of imageVer for the news
                            // item at the same index. It is null when imageVer is absent or empty.
                            // newsByIds must be at least as long as the row list, or get throws.
                            grandAdapterItem
                                .copy(
                                    type = when (bigNewsIndicies?.type) {
                                        // A null entry type falls through to the horizontal image.
                                        BigNewsIndiciesTypes.VERTICAL -> GrandItemType.GRAND_VERTICAL_IMAGE
                                        else -> GrandItemType.GRAND_HORIZONTAL_IMAGE
                                    },
                                    image = (success.data as NewsListViewEntity)
                                        .newsByIds?.get(rowIndex)?.imageVer?.values?.firstOrNull()
                                )
                        } else {
                            // Rows not named in bigNewsIndicies, and null rows, keep the type and
                            // image given by toGrandAdapterItem.
                            grandAdapterItem
                        }
                        // mapIndexed keeps positions, so a row's index here still matches its
                        // index in newsByIds.
                        newGrandAdapterItem
                    }
                )
            }

        //Video List
        private fun videoListItem(
            success: DataHolder.Success<*>,
            componentsItemViewEntity: ComponentsItemViewEntity
        ) =
            GrandAdapterItem(
                list = (success.data as List<NewsViewEntity>?)?.map { newsListItem ->
                    newsListItem.toGrandAdapterItem(
                        componentsItemViewEntity = componentsItemViewEntity,
                        type = GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT
                    ).copy(
                        text2 = "${newsListItem.hitCount?.toCompactString() ?: 0} izlenme",
                        navRequestCreator = NavRequestCreator.VideoListDetailNavigation(newsListItem.rewriteID)
                    )
                },
                type = GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT,
                componentsItemViewEntity = componentsItemViewEntity,
                navRequestCreator = null,
            )

        /**
         * The parent row takes its title, text and label from the layout component. Its own
         * component is a fresh NEXT_MATCHES one with null settings, so those layout settings are
         * not carried on the item. Each child is built by hand. Only its navigation comes from
         * toGrandAdapterItem run with the component fillAsync passed in, and the rest of that
         * result is discarded. modifiedDate is formatted with FORMAT_3, and image2 comes from the
         * first related tag whose tagType is 5, or is null if there is none. If newsByIds is null,
         * the list is null.
         */
        private fun nextMatchesItem(
            componentsItemViewEntity: ComponentsItemViewEntity,
            success: DataHolder.Success<*>,
            currentComponentsItemViewEntity: ComponentsItemViewEntity
        ) = GrandAdapterItem(
            type = GrandItemType.GRAND_NEXT_MATCHES_PARENT,
            title = componentsItemViewEntity.componentSettingViewEntity?.title,
            text = componentsItemViewEntity.componentSettingViewEntity?.subTitle,
            label = componentsItemViewEntity.componentSettingViewEntity?.buttonText,
            componentsItemViewEntity = ComponentsItemViewEntity(
                componentType = ComponentType.NEXT_MATCHES,
                componentSettingViewEntity = null
            ),
            list = (success.data as NewsListViewEntity).newsByIds?.map { newsList ->
                GrandAdapterItem(
                    title = newsList.title,
                    type = GrandItemType.GRAND_NEXT_MATCHES_ELEMENT,
                    text = newsList.modifiedDate?.toFormat(DateFormatTypes.FORMAT_3),
                    label = newsList.label,
                    image = newsList.image,
                    componentsItemViewEntity = ComponentsItemViewEntity(
                        componentType = ComponentType.NEXT_MATCHES,
                        componentSettingViewEntity = null
                    ),
                    navRequestCreator = newsList.toGrandAdapterItem(
                        componentsItemViewEntity = currentComponentsItemViewEntity
                    ).navRequestCreator,
                    image2 = newsList.relatedTags?.firstOrNull { relatedTagViewEntity ->
                        relatedTagViewEntity.tagType == 5
                    }?.tagImage
                )
            },
            navRequestCreator = NavRequestCreator.UnKnownNavigation
        )
    }
}
