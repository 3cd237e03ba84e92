/*
 * Turns statistics responses from the repositories into view entities, and assembles a player's
 * statistics page as a stream of adapter items. The single-request methods all follow one path:
 * call the statistic repository, accept a Success only when its data is exactly the expected
 * response wrapper, map the model list with an extension mapper, and pass an Error through
 * unchanged. fillStatisticPage fetches the player's statistics once and starts the goal-event and
 * teammate requests concurrently in the flow's producer scope. It then sends header, tab,
 * organization, statistic, profile, goal and teammate items in a fixed order. The private fill
 * helpers each build one item from the same statistics entity, and prepareSeasonalInformation
 * chooses which seasonal rows each of them shows.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.StatisticsEntity
import com.cyneria.ligtv.entity.networkEntity.toViewEntity
import com.cyneria.ligtv.entity.networkEntity.player.PlayerGoalsCollection
import com.cyneria.ligtv.entity.networkEntity.player.PlayerStatisticsEntity
import com.cyneria.ligtv.entity.networkEntity.player.toStatisticHeaderViewEntity
import com.cyneria.ligtv.entity.networkEntity.player.toViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.Head2Head
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchTeamsStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerMatchStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerStatCount
import com.cyneria.ligtv.entity.networkEntity.sportBill.toHead2HeadViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.matchStatToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.matchTeamsStatToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.playerMatchStatToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.playerStatCountToViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.playerStatToViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.Head2HeadViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchStatViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchTeamsStatViewEntity
import com.cyneria.ligtv.entity.viewEntity.PlayerMatchStatViewEntity
import com.cyneria.ligtv.entity.viewEntity.PlayerStatCountViewEntity
import com.cyneria.ligtv.entity.viewEntity.PlayerStatViewEntity
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.entity.viewEntity.StatisticsViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.OrganizationWrapperItem
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItem
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItemType
import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.PlayerMasterTabsEnum
import com.cyneria.ligtv.entity.viewEntity.player.PlayerStatisticsViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.ProfileViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.TeamPlayViewEntity
import com.cyneria.ligtv.repository.PlayerRepository
import com.cyneria.ligtv.repository.StatisticRepository
import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationTypeEnum
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Injected through its constructor and has only read-only fields, so each call depends only on its
 * arguments and on what the repositories return.
 */
class StatisticUseCase @Inject constructor(
    private val repository: StatisticRepository,
    internal val newsDetailUseCase: NewsDetailUseCase,
    internal val platerRepository: PlayerRepository
) {
    /**
     * Fetches player goal counts for a match and season, and maps each PlayerStatCount to its view
     * entity with playerStatCountToViewEntity.
     */
    @Deprecated("")
    suspend fun getStatisticsOfPlayerGoals(
        matchId: Long?,
        seasonId: Long?
    ): DataHolder<List<PlayerStatCountViewEntity>?> {

        return when (val responseEntity = repository.getStatisticsOfPlayerGoals(matchId, seasonId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Comparing Java classes checks the exact runtime type, so a subclass of
                // BaseResponseSportBill fails here, where an is check would have passed.
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    // stats is null when the wrapper's model is null, and the method then returns
                    // Success(null) rather than an empty list.
                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<PlayerStatCount>?

                    return DataHolder.Success(stats?.map {
                        it.playerStatCountToViewEntity()
                    })
                }
                // Null data or any other wrapper type ends here with a generic message, because
                // the repository reported success.
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Repository errors are returned as they are, so the caller sees the original
                // exception.
                responseEntity
            }
        }
    }

    /**
     * Same path as getStatisticsOfPlayerGoals: the three ids are passed through unchanged and each
     * PlayerStat is mapped by playerStatToViewEntity.
     */
    @Deprecated("")
    suspend fun getStatisticsOfPlayerByOrganizationId(
        organizationId: Long?,
        seasonId: Long?,
        playerId: Long?
    ): DataHolder<List<PlayerStatViewEntity>?> {

        return when (val responseEntity = repository.getStatisticsOfPlayerByOrganizationId(
            organizationId,
            seasonId,
            playerId
        )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<PlayerStat>?

                    return DataHolder.Success(stats?.map {
                        it.playerStatToViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Same path, for one player in one match, mapping PlayerMatchStat entries.
     */
    @Deprecated("")
    suspend fun getStatisticsOfPlayerByMatchIdAndPlayerId(
        matchId: Long?,
        playerId: Long?
    ): DataHolder<List<PlayerMatchStatViewEntity>?> {

        return when (val responseEntity =
            repository.getStatisticsOfPlayerByMatchIdAndPlayerId(matchId, playerId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<PlayerMatchStat>?

                    return DataHolder.Success(stats?.map {
                        it.playerMatchStatToViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Same path and same result type as getStatisticsOfPlayerGoals, but the request is keyed only
     * by the match.
     */
    @Deprecated("")
    suspend fun getStatisticsOfPlayerByMatchId(
        matchId: Long?
    ): DataHolder<List<PlayerStatCountViewEntity>?> {

        return when (val responseEntity = repository.getStatisticsOfPlayerByMatchId(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<PlayerStatCount>?

                    return DataHolder.Success(stats?.map {
                        it.playerStatCountToViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Same path, mapping the team-level MatchTeamsStat entries of one match.
     */
    @Deprecated("")
    suspend fun getStatisticsOfMatchByMatchId(
        matchId: Long?
    ): DataHolder<List<MatchTeamsStatViewEntity>?> {

        return when (val responseEntity = repository.getStatisticsOfMatchByMatchId(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<MatchTeamsStat>?

                    return DataHolder.Success(stats?.map {
                        it.matchTeamsStatToViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Same path, mapping MatchStat entries of one match.
     */
    @Deprecated("")
    suspend fun getStatisticsOfMatch(
        matchId: Long?
    ): DataHolder<List<MatchStatViewEntity>?> {

        return when (val responseEntity = repository.getStatisticsOfMatch(matchId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<MatchStat>?

                    return DataHolder.Success(stats?.map {
                        it.matchStatToViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Same path for a head-to-head query built from the match and both team ids, mapping each
     * Head2Head entry.
     */
    @Deprecated("")
    suspend fun getStatisticsOfHead2HeadMatch(
        matchId: Long?,
        homeTeam: Long?,
        awayTeam: Long?
    ): DataHolder<List<Head2HeadViewEntity>?> {
        return when (val responseEntity =
            repository.getStatisticsOfHead2HeadMatch(matchId, homeTeam, awayTeam)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<Head2Head>?

                    return DataHolder.Success(stats?.map {
                        it.toHead2HeadViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Not deprecated; same path with non-null season and team ids, mapping each StatisticsEntity
     * with toViewEntity.
     */
    suspend fun getStatisticsBySeasonIdAndTeamId(
        seasonId: Long,
        teamId: Long
    ): DataHolder<List<StatisticsViewEntity>?> {
        return when (val responseEntity = repository.getStatisticsBySeasonIdAndTeamId(seasonId, teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<StatisticsEntity>?

                    return DataHolder.Success(stats?.map {
                        it.toViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Same as getStatisticsBySeasonIdAndTeamId but filtered by season only.
     */
    suspend fun getStatisticsBySeasonId(seasonId: Long): DataHolder<List<StatisticsViewEntity>?> {
        return when (val responseEntity = repository.getStatisticsBySeasonId(seasonId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponseSportBill::class.java
                ) {

                    val stats =
                        (responseEntity.data as BaseResponseSportBill<*>).model as List<StatisticsEntity>?

                    return DataHolder.Success(stats?.map {
                        it.toViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Unlike the methods above, it expects a plain BaseResponse whose model is a
     * PlayerGoalsCollection, and it maps the entries of that collection. The defaults ask for the
     * first page of ten. Passing null explicitly sends null to the repository instead of the
     * default.
     */
    suspend fun getPlayerGoalEvents(
        pageIndex: Int? = 1,
        pageSize: Int? = 10,
        playerId: Long?
    ): DataHolder<List<PlayerGoalEventViewEntity>?> {
        return when (val responseEntity =
            repository.getPlayerGoalEvents(
                pageIndex = pageIndex,
                pageSize = pageSize,
                playerId = playerId
            )) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (responseEntity.data != null &&
                    responseEntity.data::class.java == BaseResponse::class.java
                ) {

                    // A null model gives Success(null).
                    val goalEvents =
                        (responseEntity.data as BaseResponse<*>).model as PlayerGoalsCollection?

                    return DataHolder.Success(goalEvents?.collection?.map {
                        it.toViewEntity()
                    })
                }
                return DataHolder.Error(
                    exception = Exception("Something wrong with response")
                )
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                responseEntity
            }
        }
    }

    /**
     * Tab names come from the enum constants' names in declaration order, with Haberler removed,
     * so reordering the enum changes which tab the no-goals case drops. Example: constants A,
     * Haberler, B give [A, B] with goals and [B] without.
     */
    private fun fillMasterTabsAsync(isGoalEventEmptyOrNull: Boolean): PlayerAdapterItem {
        // Without goal events the first remaining tab is left out
        val list = PlayerMasterTabsEnum.values().filter { it != PlayerMasterTabsEnum.Haberler }
            .drop(if (isGoalEventEmptyOrNull) 1 else 0).map { it.name }
        return PlayerAdapterItem(StatisticBaseEntity.StatisticTabsItem(list))
    }


    /**
     * Runs in the flow's producer scope, so the request is a child of the channelFlow and is
     * cancelled with it. Only the first page of ten goal events is requested. Any Error collapses
     * to null, which the caller treats the same as an empty list.
     */
    private fun ProducerScope<DataHolder<PlayerAdapterItem>>.fillPlayerGoalEventsAsync(playerId: Long?): Deferred<List<PlayerGoalEventViewEntity>?> =
        async {
            getPlayerGoalEvents(
                playerId = playerId
            ).let {
                if (it is DataHolder.Success) (it.data as List<PlayerGoalEventViewEntity>?) else null
            }
        }


    /**
     * Chooses which seasonal rows a section shows. The returned list is new, but its elements are
     * the same objects held by statisticViewEntity, so callers that mutate them change that entity
     * too.
     */
    private fun prepareSeasonalInformation(
        statisticViewEntity: PlayerStatisticsViewEntity,
        selectionItem: SeasonItemViewEntity?,
        prepareType: PrepareType
    ): MutableList<SeasonalInformationViewEntity> {


        val list = mutableListOf<SeasonalInformationViewEntity>()
        // Main season items are the seasons listed with their main organizations. When present,
        // they drive the matching below.
        val seasonalInfoMainSeasonItems =
            (statisticViewEntity.seasonItemWithMainOrganizations)?.toList()
        val seasonsalInformationList = statisticViewEntity.seasonalInformation

        when (prepareType) {
            PrepareType.ORGANIZATION -> {
                // Without main seasons, every seasonal row is returned in its original order.
                if (seasonalInfoMainSeasonItems.isNullOrEmpty()) {
                    seasonsalInformationList?.map {
                        list.add(it)
                    }
                    return list
                }


                // Adds one row per main season, in the main seasons' order: the first row whose
                // season id matches. A main season with no matching row adds nothing, and two main
                // seasons with the same id add the same row twice.
                seasonalInfoMainSeasonItems.forEach { seasonItem ->

                    seasonsalInformationList?.firstOrNull { seasonalInfoItem ->
                        seasonalInfoItem.seasonItem?.id == seasonItem.id
                    }?.let {
                        list.add(
                            it
                        )
                    }

                }
            }
            PrepareType.PROFILE -> {
                // With no selection, the profile shows the first matching row for every current
                // main season, or a single fallback row when there are no main seasons.
                if (selectionItem == null) {

                    if (!seasonalInfoMainSeasonItems.isNullOrEmpty()) {
                        // Only main seasons whose current flag is true count; a null flag is
                        // treated as not current.
                        seasonalInfoMainSeasonItems.filter { it.current == true }
                            .forEach { seasonItem ->
                                statisticViewEntity.seasonalInformation?.firstOrNull {
                                    it.seasonItem?.id == seasonItem.id
                                }?.let {
                                    list.add(it)
                                }
                            }

                    } else {

                        // Prefers the current season at the player's current team, then falls back
                        // to the first entry. An empty list adds nothing.
                        val item =
                            seasonsalInformationList?.firstOrNull {
                                it.seasonItem?.current == true
                                        && it.teamItem?.id == statisticViewEntity.currentTeam?.id
                            } ?: seasonsalInformationList?.firstOrNull()
                        item?.let {
                            list.add(it)
                        }
                    }
                    return list
                }

                // With more than one main season, the selection is matched by season name;
                // otherwise it is matched by season id. Either way, every matching row is kept,
                // not just the first. Example: two main seasons and rows named S, S, T with
                // selection S give both S rows.
                if (seasonalInfoMainSeasonItems != null && seasonalInfoMainSeasonItems.size > 1) {

                    seasonsalInformationList?.filter { selectionItem.name == it.seasonItem?.name }
                        ?.map { list.add(it) }

                } else {

                    val items =
                        seasonsalInformationList?.filter {
                            selectionItem.id == it.seasonItem?.id
                        }

                    items?.map {
                        list.add(it)
                    }

                }
            }
            PrepareType.STATISTIC -> {
                // Statistic sections get at most one row. Without a selection, it prefers the
                // current season at the player's current team, then any season at that team, and
                // unlike the profile fallback it never takes a row from another team. If the
                // current team or its id is null, rows whose team id is also null match, since
                // null == null is true.
                if (selectionItem == null) {

                    val item =
                        seasonsalInformationList?.firstOrNull {
                            it.seasonItem?.current == true &&
                                    it.teamItem?.id == statisticViewEntity.currentTeam?.id
                        } ?: seasonsalInformationList?.firstOrNull {
                            it.teamItem?.id == statisticViewEntity.currentTeam?.id
                        }
                    item?.let {
                        list.add(it)
                    }

                } else {
                    // With a selection, the first row carrying the selected season id is used.
                    val item =
                        seasonsalInformationList?.firstOrNull {
                            selectionItem.id == it.seasonItem?.id
                        }
                    item?.let {
                        list.add(it)
                    }
                }
            }
        }

        return list
    }

    /**
     * Builds the two season pickers from the organization rows. The profile picker keeps the first
     * row per season name and flags those season items as PROFILE in place. The statistic picker
     * gets fresh SeasonItemViewEntity copies flagged STATISTIC, one per row, so renaming them
     * below does not touch the profile picker's items.
     */
    private fun fillOrganizationAsync(
        statisticsData: PlayerStatisticsEntity,
        selectionItem: SeasonItemViewEntity?
    ): PlayerAdapterItem {

        val seasonalInformationList =
            prepareSeasonalInformation(
                statisticsData.toViewEntity(),
                selectionItem,
                PrepareType.ORGANIZATION
            )

        val profileSeasonalInformationList =
            seasonalInformationList.distinctBy { it.seasonItem?.name }

        // mapNotNull drops rows without a season item, so the profile picker can be shorter than
        // the distinct list.
        val mappedProfileSeasonalInformationList = profileSeasonalInformationList.mapNotNull {
            it.seasonItem?.organizationTypeEnum = CustomPlayerOrganizationTypeEnum.PROFILE

            it.seasonItem
        }

        val mappedStatisticSelectionSeasonalInformationList =
            seasonalInformationList.map {

                // A copy is built even when the row's season item is null, with every field null,
                // so the statistic picker has one entry per organization row.
                SeasonalInformationViewEntity(
                    it.statisticViewEntity,
                    it.profile,
                    SeasonItemViewEntity(
                        it.seasonItem?.current,
                        it.seasonItem?.id,
                        it.seasonItem?.name,
                        it.seasonItem?.organization,
                        it.seasonItem?.year,
                        organizationTypeEnum = CustomPlayerOrganizationTypeEnum.STATISTIC,
                    ),
                    it.teamItem
                )
            }


        // Statistic selections are labelled with the team name in front of the season name
        val statisticSelectionSeasonItems =
            mappedStatisticSelectionSeasonalInformationList.mapNotNull {
                // Example: team A and season S give the label "A S". A missing team or season name
                // is written as the text null by the string template.
                it.seasonItem?.name = "${it.teamItem?.name} ${it.seasonItem?.name}"
                it.seasonItem
            }


        return PlayerAdapterItem(
            OrganizationWrapperItem(mappedProfileSeasonalInformationList).let { profileAdapterItems ->
                OrganizationWrapperItem(statisticSelectionSeasonItems).let { statisticAdapterItems ->
                    StatisticBaseEntity.StatisticOrganizationItem(
                        profileAdapterItems, statisticAdapterItems
                    )
                }
            }
        )
    }

    /**
     * The header comes entirely from the already fetched statistics entity and needs no further
     * request.
     */
    private fun fillHeaderAsync(statisticsData: PlayerStatisticsEntity): PlayerAdapterItem {
        return PlayerAdapterItem(StatisticBaseEntity.StatisticHeaderItem(statisticsData.toStatisticHeaderViewEntity()))
    }

    /**
     * Starts the teammate request as a child of the flow's producer scope; fillStatisticPage
     * awaits it only after every other item has been sent.
     */
    private fun ProducerScope<DataHolder<PlayerAdapterItem>>.fillTeamMatesAsync(
        statisticsData: PlayerStatisticsEntity
    ): Deferred<DataHolder<List<SquadViewEntity>?>?> = async {
        fillTeamMatesAsyncBlock(statisticsData)
    }

    /**
     * Starts the news request in the flow's producer scope. tag is passed to
     * fillPlayerNewsAsyncBlock before title, the reverse of this signature's order.
     */
    suspend fun ProducerScope<DataHolder<PlayerAdapterItem>>.fillPlayerNewsAsync(
        reWriteId: String?,
        title: String,
        tag: String? = null
    ): Deferred<List<GrandAdapterItem>?> =
        async {
            fillPlayerNewsAsyncBlock(reWriteId, tag, title)

        }

    /**
     * Builds the profile section from the PROFILE rows. When more than one row is chosen, each
     * row's profile is flagged isMoreThanOnce, and a summary row holding only a profile with
     * isSumCard set is appended at the end.
     */
    private fun fillProfileAsync(
        statisticsData: PlayerStatisticsEntity,
        selectionItem: SeasonItemViewEntity?
    ): PlayerAdapterItem {

        val entities = prepareSeasonalInformation(
            statisticsData.toViewEntity(),
            selectionItem,
            PrepareType.PROFILE
        )


        // With more than one season a summed-up profile row is appended
        if (entities.size > 1) {
            val initialValue = ProfileViewEntity(0, 0, 0, 0, 0, 0)
            // The map runs only for its side effects on the rows and on the running totals kept in
            // initialValue. Example: appearances of 10 and 5 give a total of 15. A null profile or
            // a null count in any row turns that total to null, and null?.plus keeps it null for
            // the remaining rows.
            val entities2 = entities.map {

                it.profile?.isMoreThanOnce = true
                initialValue.appearances =
                    it.profile?.appearances?.let { initialValue.appearances?.plus(it) }

                initialValue.assists =
                    it.profile?.assists?.let { initialValue.assists?.plus(it) }

                initialValue.goals =
                    it.profile?.goals?.let { initialValue.goals?.plus(it) }

                initialValue.timePlayed =
                    it.profile?.timePlayed?.let { initialValue.timePlayed?.plus(it) }

                initialValue.redCards =
                    it.profile?.redCards?.let { initialValue.redCards?.plus(it) }

                initialValue.yellowCards =
                    it.profile?.yellowCards?.let { initialValue.yellowCards?.plus(it) }
                initialValue.isSumCard = true

                initialValue

            }


            entities.add(
                SeasonalInformationViewEntity(
                    profile = initialValue
                )
            )
        }

        // A shallow copy of the list; its elements are the same objects.
        val mapped =
            entities.map {
                it
            }

        return PlayerAdapterItem(
            StatisticBaseEntity.StatisticSeasonalInformationItem(
                mapped,
                PlayerAdapterItemType.PROFILE
            )
        )
    }


    /**
     * Builds the detailed statistic section for one season. The STATISTIC rows hold at most one
     * entry, so the current-season preference only chooses between that entry and nothing. Each
     * category list is requested with the chosen season's id, and only the matching field of each
     * result is used.
     */
    private fun fillStatisticAsync(
        statisticsData: PlayerStatisticsEntity,
        selectionItem: SeasonItemViewEntity?
    ): PlayerAdapterItem {

        val seasonalInformationList: List<SeasonalInformationViewEntity> =
            prepareSeasonalInformation(
                statisticsData.toViewEntity(),
                selectionItem,
                PrepareType.STATISTIC
            )



        val entity =
            seasonalInformationList.firstOrNull { it.seasonItem?.current == true }
                ?: seasonalInformationList.firstOrNull()

        val attackList =
            entity?.statisticViewEntity?.attack?.getList(entity.seasonItem?.id)
        val defenseList =
            entity?.statisticViewEntity?.defense?.getList(entity.seasonItem?.id)
        val teamPlayList =
            entity?.statisticViewEntity?.teamPlay?.getList(entity.seasonItem?.id)
        val goalKeepingList =
            entity?.statisticViewEntity?.goalKeeping?.getList(entity.seasonItem?.id)
        val disciplineList =
            entity?.statisticViewEntity?.discipline?.getList(entity.seasonItem?.id)

        return PlayerAdapterItem(
            null,
            StatisticBaseItemViewEntity(
                attack = attackList?.attack,
                defense = defenseList?.defense,
                teamPlay = teamPlayList?.teamPlay,
                goalKeeping = goalKeepingList?.goalKeeping,
                discipline = disciplineList?.discipline,
                disciplineStatisticItem = disciplineList?.disciplineStatisticItem
            )
        )
    }

    /**
     * Emits the page's items as a cold flow, so each collection repeats the requests. A null
     * selection builds the whole page. A selection rebuilds only the section named by its
     * organizationTypeEnum, STATISTIC or PROFILE, and a selection of any other type emits nothing.
     */
    suspend fun fillStatisticPage(
        rewriteId: String?,
        selectionItem: SeasonItemViewEntity?
    ): Flow<DataHolder<PlayerAdapterItem>> =
        channelFlow {
            val statisticsData =
                repository.getStatisticsByUserId(rewriteId).let {
                    // A failed statistics request ends the flow without emitting anything, not
                    // even an Error, so on failure collectors see an empty flow. On Success, the
                    // data is cast to BaseResponse and its model to PlayerStatisticsEntity.
                    if (it !is DataHolder.Success) return@channelFlow
                    (it.data as BaseResponse<*>).model as PlayerStatisticsEntity
                }


            // Teammates and goal events are started before any item is sent, so they load while
            // the header and sections are built. Both are skipped when only one section is
            // rebuilt.
            val teamMatesAsync = if (selectionItem == null) fillTeamMatesAsync(statisticsData) else null

            val goalsAsync: Deferred<List<PlayerGoalEventViewEntity>?>? =
                if (selectionItem == null) fillPlayerGoalEventsAsync(playerId = statisticsData.player?.id) else null



            if (selectionItem == null) {
                send(DataHolder.Success(fillHeaderAsync(statisticsData)))
                // The tabs wait for the goal events because an empty or failed result removes a
                // tab.
                val goals = goalsAsync?.await()
                send(DataHolder.Success(fillMasterTabsAsync(goals.isNullOrEmpty())))
                // selectionItem is null on this path, and the ORGANIZATION mode does not read it.
                send(DataHolder.Success(fillOrganizationAsync(statisticsData, selectionItem)))
            }



            when {
                // The statistic section is sent before the profile section, and collectors receive
                // items in send order.
                selectionItem == null ||
                        selectionItem.organizationTypeEnum == CustomPlayerOrganizationTypeEnum.STATISTIC -> {
                    send(DataHolder.Success(fillStatisticAsync(statisticsData, selectionItem)))
                }
            }

            when {
                selectionItem == null ||
                        selectionItem.organizationTypeEnum == CustomPlayerOrganizationTypeEnum.PROFILE -> {
                    send(DataHolder.Success(fillProfileAsync(statisticsData, selectionItem)))
                }
            }


            // Awaiting the same Deferred again returns its stored result without a second request.
            // An empty list is still sent as a goal-events item; only null, from a failed request
            // or a selection, is skipped.
            val goals = goalsAsync?.await()
            goals?.let {
                send(
                    DataHolder.Success<PlayerAdapterItem>(
                        PlayerAdapterItem(
                            StatisticBaseEntity.StatisticGoalEventsItem(
                                goals
                            )
                        )
                    )
                )
            }

            // Teammates are sent last, and only for a Success with a non-empty list; errors and
            // empty squads send nothing.
            teamMatesAsync?.await()?.let { teamMates ->
                if (teamMates is DataHolder.Success) {

                    val teammates: List<SquadViewEntity>? = teamMates.data

                    if (!teammates.isNullOrEmpty()) {

                        send(
                            DataHolder.Success<PlayerAdapterItem>(
                                PlayerAdapterItem(
                                    StatisticBaseEntity.StatisticTeamMatesItem(
                                        teammates
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }


}
