/*
 * Turns organization, season, stage, round and week data from the repository into view entities,
 * and into SelectionViewEntity objects that pair a spinner list with lookup maps keyed by parent
 * id. Each public suspend method either calls one repository method or calls another method of
 * this class. Each unwraps a DataHolder.Success whose data is a BaseResponseSportBill and maps its
 * model. A repository DataHolder.Error is returned unchanged, while a success with null or other
 * data becomes a new DataHolder.Error with a fixed message. The ForSelection methods first fetch
 * through a method here, then hand the result to one of the private mappers, which build nested
 * maps (organization to seasons, season to stages, stage to rounds, season to weeks). The only
 * state is the injected repository, so the methods can be called in any order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.FixtureWeekListViewEntity
import com.cyneria.ligtv.entity.viewEntity.OrganizationItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.OrganizationSeasonDetailViewEntity
import com.cyneria.ligtv.entity.viewEntity.OrganizationViewEntity
import com.cyneria.ligtv.entity.viewEntity.SeasonViewEntity
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.entity.viewEntity.StatisticsSeasonItem
import com.cyneria.ligtv.repository.OrganizationRepository
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem

import javax.inject.Inject

/**
 * Built by dependency injection with the repository as its only field; results depend only on the
 * arguments and on what the repository returns.
 */
class OrganizationUseCase @Inject constructor(
    private val repository: OrganizationRepository
) {

    /**
     * Maps every entry of the response model with organizationToViewEntity. A null model gives
     * Success(null) rather than an Error, so callers must accept a null list inside a success.
     */
    suspend fun getOrganizations(): DataHolder<List<OrganizationViewEntity?>?> {
        val response = repository.getOrganizations()
        return when (response) {
            is DataHolder.Success -> {
                // Writes the current thread to standard output, which shows where the suspend call
                // is running; the same line appears in every branch below.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                // Only a non-null BaseResponseSportBill payload is mapped; anything else becomes
                // an Error whose first argument is null and whose exception carries a fixed
                // message.
                if (data != null && data is BaseResponseSportBill<*>) {
                    val reOrganization = data.model?.map {
                        it.organizationToViewEntity()
                    }
                    DataHolder.Success(reOrganization)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's own Error is passed back as is, so its original exception
                // reaches the caller.
                response
            }
        }
    }

    /**
     * Fetches one organization by rewrite id through getOrganizationsFixtureByReWriteId, wraps it
     * in a one-element list and picks a mapper by calledForFixture. The fixture branch always
     * passes true, so the mapper keeps every stage that has an id. The other branch always passes
     * false, so mapToSelectionViewEntity keeps only stages whose isSingle is true. The
     * organization's id must be non-null, because both mappers dereference it with !!.
     */
    suspend fun getOrganizationsByReWriteIdForSelection(
        rewriteId: String?,
        calledForFixture: Boolean
    ): DataHolder<SelectionViewEntity?> {
        val response = getOrganizationsFixtureByReWriteId(rewriteId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val organizationViewEntity = response.data
                // A null organization (the model was null) ends in an Error here, although the
                // fetch itself reported Success(null).
                if (organizationViewEntity != null && organizationViewEntity is OrganizationViewEntity) {
                    val selectionViewEntity = if (calledForFixture) {
                        mapToFixtureSelectionViewEntity(
                            organizationViewEntity.name,
                            organizationViewEntity.sportId,
                            listOf(organizationViewEntity),
                            calledForFixture
                        )
                    } else {
                        mapToSelectionViewEntity(
                            organizationViewEntity.name,
                            organizationViewEntity.sportId,
                            listOf(organizationViewEntity),
                            calledForFixture
                        )
                    }
                    // The list given to the mapper is never null, so the mapper's null result
                    // cannot occur on this path.
                    DataHolder.Success(selectionViewEntity)
                } else {
                    DataHolder.Error(
                        null,
                        Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Unlike the list fetches, the model here is a single organization and is mapped directly; a
     * null model gives Success(null).
     */
    suspend fun getOrganizationsFixtureByReWriteId(rewriteId: String?): DataHolder<OrganizationViewEntity?> {
        val response = repository.getOrganizationsFixtureByReWriteId(rewriteId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    DataHolder.Success(data.model?.organizationToViewEntity())
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Same unwrapping as getOrganizations, but for the organizations returned for one organization
     * id.
     */
    suspend fun getOrganizationsByOrganizationId(organizationId: Long?): DataHolder<List<OrganizationViewEntity>?> {
        val response = repository.getOrganizationsByOrganizationId(organizationId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    val reOrganization = data.model?.map {
                        it.organizationToViewEntity()
                    }
                    DataHolder.Success(reOrganization)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Same single-organization mapping as getOrganizationsFixtureByReWriteId, but it calls a
     * different repository method for the same rewrite id.
     */
    suspend fun getOrganizationsByReWriteId(rewriteId: String?): DataHolder<OrganizationViewEntity?> {
        val response = repository.getOrganizationsByReWriteId(rewriteId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    DataHolder.Success(data.model?.organizationToViewEntity())
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /*FOR TEAMS*/
    suspend fun getOrganizationsByTeamId(teamId: Long?): DataHolder<List<OrganizationViewEntity>?> {
        // Fetches all organizations linked to a team; a null model gives Success(null), which
        // getOrganizationsByTeamIdForSelection then turns into an Error.
        val response = repository.getOrganizationsByTeamId(teamId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    val reOrganization = data.model?.map {
                        it.organizationToViewEntity()
                    }
                    DataHolder.Success(reOrganization)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Builds a selection from every organization of the team. The name and sport id are passed as
     * null, so the result carries neither. The first organization in the list supplies the id,
     * season ids and seasons stored after the sport id.
     */
    suspend fun getOrganizationsByTeamIdForSelection(
        teamId: Long?,
        calledForFixture: Boolean
    ): DataHolder<SelectionViewEntity?> {
        val response = getOrganizationsByTeamId(teamId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val organizationViewEntity = response.data
                // A non-null result is always a list by its declared type, so only a null list
                // reaches the Error branch.
                if (organizationViewEntity != null && organizationViewEntity is List<*>) {
                    val selectionViewEntity =
                        mapToSelectionViewEntity(
                            null,
                            null,
                            organizationViewEntity,
                            calledForFixture
                        )
                    DataHolder.Success(selectionViewEntity)
                } else {
                    DataHolder.Error(
                        null,
                        Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Deprecated with an empty message. It unwraps the organizations of one sport the same way
     * getOrganizations does.
     */
    @Deprecated("")
    suspend fun getOrganizationsBySportId(sportId: Long?): DataHolder<List<OrganizationViewEntity?>?> {
        val response = repository.getOrganizationsBySportId(sportId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    val reOrganization = data.model?.map {
                        it.organizationToViewEntity()
                    }
                    DataHolder.Success(reOrganization)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Deprecated with an empty message. It unwraps the organizations matching both a sport id and
     * a team id.
     */
    @Deprecated("")
    suspend fun getOrganizationsBySportIdAndTeamId(
        sportId: Long?,
        teamId: Long?
    ): DataHolder<List<OrganizationViewEntity?>?> {
        val response = repository.getOrganizationsBySportIdAndTeamId(sportId, teamId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    val reOrganization = data.model?.map {
                        it.organizationToViewEntity()
                    }
                    DataHolder.Success(reOrganization)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }


    /**
     * Maps each season of the model with toViewEntity; the local named reOrganization holds
     * seasons, not organizations.
     */
    suspend fun getSeasonsForFixtureByTeamId(teamId: Long?): DataHolder<List<SeasonViewEntity?>?> {
        val response = repository.getSeasonsForFixtureByTeamId(teamId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    val reOrganization = data.model?.map {
                        it.toViewEntity()
                    }
                    DataHolder.Success(reOrganization)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Turns the team's season list into a selection that has a single placeholder organization
     * entry (see mapToSelectionViewEntityForTeamFixture).
     */
    suspend fun getSeasonsForFixtureByTeamIdForSelection(teamId: Long?): DataHolder<SelectionViewEntity?> {
        val response = getSeasonsForFixtureByTeamId(teamId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val seasonViewEntity = response.data
                // Only a null list fails this check, and it becomes an Error rather than
                // Success(null).
                if (seasonViewEntity != null && seasonViewEntity is List<*>) {
                    val selectionViewEntity =
                        mapToSelectionViewEntityForTeamFixture(seasonViewEntity)
                    DataHolder.Success(selectionViewEntity)
                } else {
                    DataHolder.Error(
                        null,
                        Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * The model holds one organization, which is mapped and run through mapToSelectionViewEntity.
     * The weeks map of the result is then replaced by a map from season id to that season's
     * rounds. If the model or its organization is null, the result is Success(null), not an Error.
     */
    suspend fun getHighlightedSeasonInfoByRewriteId(rewriteId: String, calledForFixture: Boolean): DataHolder<SelectionViewEntity?> {
        val response = repository.getHighlightedSeasonInfoByRewriteId(rewriteId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    var highlightedSelectionViewEntity: SelectionViewEntity? = null
                    val organization = data.model?.organization
                    if (organization != null) {
                        val organizationViewEntity = organization.organizationToViewEntity()
                        val selectionViewEntity = mapToSelectionViewEntity(
                            organization.name,
                            organization.sportId,
                            listOf(organizationViewEntity),
                            calledForFixture
                        )
                        // Seasons without an id are dropped, and a season with null rounds maps to
                        // an empty list. Rounds are reversed: season 10 with rounds R1, R2, R3
                        // gives 10 to [R3, R2, R1]. Each item is keyed by round id and flagged by
                        // isCurrent. If two seasons share an id, toMap keeps the later one.
                        val dictionaryRounds = organizationViewEntity.seasons?.mapNotNull { season ->
                            season.id?.to(season.rounds?.map {
                                SpinnerKeyValueItem(
                                    SpinnerKeyItem(it.id, it.isCurrent), it.name ?: ""
                                )
                            }?.reversed().orEmpty())
                        }?.toMap()
                        // The mapper gets a non-null list here, so this check only guards its
                        // nullable return type.
                        if (selectionViewEntity != null) {
                            // the sixth property (weeks by season) is replaced by the rounds of each season
                            val (name, organizations, seasons, stages, rounds) = selectionViewEntity
                            highlightedSelectionViewEntity =
                                selectionViewEntity.copy(name, organizations, seasons, stages, rounds, dictionaryRounds)
                        }
                    }
                    // Stays null when the response had no organization.
                    DataHolder.Success(highlightedSelectionViewEntity)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Performs the same transformation as getHighlightedSeasonInfoByRewriteId, including the swap
     * of the sixth property for reversed rounds per season, but reads from the repository's events
     * endpoint.
     */
    suspend fun getHighlightedSeasonInfoByRewriteIdForEvents(rewriteId: String, calledForFixture: Boolean): DataHolder<SelectionViewEntity?> {
        val response = repository.getHighlightedSeasonInfoByRewriteIdForEvents(rewriteId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    var highlightedSelectionViewEntity: SelectionViewEntity? = null
                    val organization = data.model?.organization
                    if (organization != null) {
                        val organizationViewEntity = organization.organizationToViewEntity()
                        val selectionViewEntity = mapToSelectionViewEntity(
                            organization.name,
                            organization.sportId,
                            listOf(organizationViewEntity),
                            calledForFixture
                        )
                        val dictionaryRounds = organizationViewEntity.seasons?.mapNotNull { season ->
                            season.id?.to(season.rounds?.map {
                                SpinnerKeyValueItem(
                                    SpinnerKeyItem(it.id, it.isCurrent), it.name ?: ""
                                )
                            }?.reversed().orEmpty())
                        }?.toMap()
                        if (selectionViewEntity != null) {
                            // the sixth property (weeks by season) is replaced by the rounds of each season
                            val (name, organizations, seasons, stages, rounds) = selectionViewEntity
                            highlightedSelectionViewEntity =
                                selectionViewEntity.copy(name, organizations, seasons, stages, rounds, dictionaryRounds)
                        }
                    }
                    DataHolder.Success(highlightedSelectionViewEntity)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * The model carries a list of organizations for the team's rewrite id. They are mapped and
     * passed together to mapToSelectionViewEntity with no name or sport id. If that list is null,
     * let is skipped and the result is Success(null).
     */
    suspend fun getHighlightedSeasonInfoByTeamRewriteId(teamRewriteId: String, calledForFixture: Boolean): DataHolder<SelectionViewEntity?> {
        val response = repository.getHighlightedSeasonInfoByTeamRewriteId(teamRewriteId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    val organizationViewEntities = data.model?.organizations?.map {
                        it.organizationToViewEntity()
                    }

                    val selectionViewEntity = organizationViewEntities?.let {
                        mapToSelectionViewEntity(
                            null,
                            null,
                            it,
                            calledForFixture
                        )
                    }

                    DataHolder.Success(selectionViewEntity)
                } else {
                    DataHolder.Error(null, Exception("Something wrong with response"))
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Builds a selection for a team fixture page, where the organization spinner holds one
     * placeholder entry and its key maps to the seasons. Example: seasons A(id 5), B(id null),
     * C(id 7) are reversed to C, B, A. B is dropped for its null id, giving [7:C, 5:A], and none
     * is flagged current. The null arguments fill the positions that mapToSelectionViewEntity uses
     * for stages, rounds, weeks and sport id.
     */
    private fun mapToSelectionViewEntityForTeamFixture(season: List<SeasonViewEntity?>?): SelectionViewEntity? {

        val dictionaryRoundsForTeamPage: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()

        // The same key is used for the single spinner entry and for the dictionary, so picking the
        // placeholder leads to the season list.
        val defaultValue = -1L

        val selectionViewEntityForTeamPage = arrayListOf(
            SpinnerKeyValueItem(SpinnerKeyItem(defaultValue), "")
        )

        // seasons are listed in reverse order under the single placeholder key
        dictionaryRoundsForTeamPage[defaultValue] = season?.reversed()?.mapNotNull { seasonViewEntity ->
            seasonViewEntity?.id?.let {
                SpinnerKeyValueItem(SpinnerKeyItem(it, false), seasonViewEntity.name ?: "")
            }
        }.orEmpty()

        // The map is built even for a null input, but it is returned only when the season list is
        // non-null.
        return if (season != null) {
            SelectionViewEntity(
                null,
                selectionViewEntityForTeamPage,
                dictionaryRoundsForTeamPage,
                null,
                null,
                null,
                null
            )
        } else null

    }

    /**
     * For each organization, stores its seasons under the organization id. For each season with an
     * id, it stores the weeks (cut at the current standing week) and the kept stages. For each
     * kept stage, it stores the rounds, or the season's weeks instead. All four maps are shared
     * across organizations, so equal season or stage ids from different organizations overwrite
     * earlier entries. Returns null only when the organization list is null.
     */
    private fun mapToSelectionViewEntity(
        organizationName: String?,
        sportId: Long?,
        organization: List<OrganizationViewEntity>?,
        calledForFixture: Boolean
    ): SelectionViewEntity? {
        //Organization
        val selectionViewEntityForOrganizations = organization?.mapNotNull { organizationViewEntity ->
            organizationViewEntity.id?.let {
                SpinnerKeyValueItem(SpinnerKeyItem(it, false), organizationViewEntity.name ?: "")
            }
        }
        //Seasons by organization id
        val dictionarySeason: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()
        //Stages by season id
        val dictionaryStages: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()
        //Rounds (or weeks) by stage id
        val dictionaryRounds: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()
        //Weeks by season id
        val dictionaryWeeks: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()
        organization?.forEach { organizationViewEntity ->
            val organizationId = organizationViewEntity.id!!
            val selectionViewEntityForSeason =
                organizationViewEntity.seasons?.mapNotNull { season ->
                    val seasonId = season.id
                    if (seasonId != null) {
                        // Weeks are copied until the first one flagged currentWeekForStanding,
                        // which is included. W1, W2(current), W3 gives [W1, W2]. If no week is
                        // flagged, all are kept, and an empty week list stores an empty entry.
                        season.fixtureWeekListViewEntity?.let { weeks ->
                            // weeks up to and including the current standing week
                            val weeksUntilCurrent = ArrayList<FixtureWeekListViewEntity>()
                            for (week in weeks) {
                                weeksUntilCurrent.add(week)
                                if (week.currentWeekForStanding == true) {
                                    break
                                }
                            }
                            // A week's key is its round number as a Long, or 0 when round is null,
                            // so several weeks without a round share key 0.
                            dictionaryWeeks[seasonId] = weeksUntilCurrent.map {
                                SpinnerKeyValueItem(
                                    SpinnerKeyItem(
                                        it.round?.toLong() ?: 0L,
                                        it.currentWeekForStanding == true
                                    ), it.weekName ?: ""
                                )
                            }
                        }
                        // Without calledForFixture only stages with isSingle set are kept; with
                        // it, every stage that has an id is kept. Stages without an id are always
                        // dropped.
                        dictionaryStages[seasonId] = season.stages?.mapNotNull { stage ->
                            val stageId = stage.id
                            if (stageId != null && (stage.isSingle || calledForFixture)) {
                                // Rounds keep their response order here, unlike the reversed
                                // rounds built in the highlighted-season methods.
                                dictionaryRounds[stageId] = stage.rounds?.map {
                                    SpinnerKeyValueItem(
                                        SpinnerKeyItem(it.id, it.isCurrent), it.name ?: ""
                                    )
                                }.orEmpty()
                                // A stage with roundInfoView replaces its rounds with the season's
                                // full week list, which is not cut at the current week. With weeks
                                // W1, W2(current), W3, the weeks map holds [W1, W2] but this stage
                                // holds [W1, W2, W3]. If the season has no week list, the rounds
                                // stay.
                                if (stage.roundInfoView != null) {
                                    val weeksRound = season.fixtureWeekListViewEntity?.map {
                                        SpinnerKeyValueItem(
                                            SpinnerKeyItem(
                                                it.round?.toLong() ?: 0L,
                                                it.currentWeekForStanding == true
                                            ), it.weekName ?: ""
                                        )
                                    }

                                    if (weeksRound != null) {
                                        dictionaryRounds[stageId] = weeksRound
                                    }
                                }
                                // The stage item is flagged by isDefault, with null treated as
                                // false.
                                SpinnerKeyValueItem(
                                    SpinnerKeyItem(stageId, stage.isDefault == true),
                                    stage.name ?: ""
                                )
                            } else null
                        }.orEmpty()
                        // A season without an id yields null and is dropped together with its
                        // weeks and stages, since both maps are only filled under a non-null id.
                        SpinnerKeyValueItem(
                            SpinnerKeyItem(seasonId, season.isCurrent == true), season.name ?: ""
                        )
                    } else null
                }

            // Adding a one-entry map works as a plain put, so a repeated organization id replaces
            // the earlier season list.
            dictionarySeason.putAll(
                mapOf(organizationId to selectionViewEntityForSeason.orEmpty())
            )
        }
        // The later arguments come from the first organization only: its id, its season ids (a
        // null id becomes 0) and its seasons.
        return if (selectionViewEntityForOrganizations != null) {
            SelectionViewEntity(
                organizationName,
                selectionViewEntityForOrganizations,
                dictionarySeason,
                dictionaryStages,
                dictionaryRounds,
                dictionaryWeeks,
                sportId,
                organization?.firstOrNull()?.id,
                organization?.firstOrNull()?.seasons?.map { it.id ?: 0L },
                organization?.firstOrNull()?.seasons
            )
        } else null
    }

    /**
     * Builds the fixture variant of mapToSelectionViewEntity. It keeps every week of a season,
     * flags weeks by currentWeekForFixture instead of currentWeekForStanding, and keeps a stage
     * when isSingle is false or calledForFixture is true. Its one caller passes true, so every
     * stage with an id is kept. The organization id must be non-null, because it is dereferenced
     * with !!.
     */
    private fun mapToFixtureSelectionViewEntity(
        organizationName: String?,
        sportId: Long?,
        organization: List<OrganizationViewEntity>?,
        calledForFixture: Boolean
    ): SelectionViewEntity? {
        //Organization
        val selectionViewEntityForOrganizations = organization?.mapNotNull { organizationViewEntity ->
            organizationViewEntity.id?.let {
                SpinnerKeyValueItem(SpinnerKeyItem(it, false), organizationViewEntity.name ?: "")
            }
        }
        //Seasons by organization id
        val dictionarySeason: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()
        //Stages by season id
        val dictionaryStages: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()
        //Rounds (or weeks) by stage id
        val dictionaryRounds: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()
        //Weeks by season id
        val dictionaryWeeks: MutableMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> =
            mutableMapOf()

        organization?.forEach { organizationViewEntity ->
            val organizationId = organizationViewEntity.id!!
            val selectionViewEntityForSeason =
                organizationViewEntity.seasons?.mapNotNull { season ->
                    val seasonId = season.id
                    if (seasonId != null) {
                        // The whole week list is stored, without the cut at the current week used
                        // in mapToSelectionViewEntity.
                        season.fixtureWeekListViewEntity?.let { weeks ->
                            dictionaryWeeks[seasonId] = weeks.map {
                                SpinnerKeyValueItem(
                                    SpinnerKeyItem(
                                        it.round?.toLong() ?: 0L,
                                        it.currentWeekForFixture == true
                                    ), it.weekName ?: ""
                                )
                            }
                        }
                        dictionaryStages[seasonId] = season.stages?.mapNotNull { stage ->
                            val stageId = stage.id
                            // The isSingle test is the inverse of the one in
                            // mapToSelectionViewEntity, but calledForFixture still admits every
                            // stage that has an id.
                            if (stageId != null && (!stage.isSingle || calledForFixture)) {
                                dictionaryRounds[stageId] = stage.rounds?.map {
                                    SpinnerKeyValueItem(
                                        SpinnerKeyItem(it.id, it.isCurrent), it.name ?: ""
                                    )
                                }.orEmpty()
                                if (stage.roundInfoView != null) {
                                    val weeksRound = season.fixtureWeekListViewEntity?.map {
                                        SpinnerKeyValueItem(
                                            SpinnerKeyItem(
                                                it.round?.toLong() ?: 0L,
                                                it.currentWeekForFixture == true
                                            ), it.weekName ?: ""
                                        )
                                    }

                                    if (weeksRound != null) {
                                        // As in the standing variant, a stage with roundInfoView
                                        // shows the season's weeks, here flagged by
                                        // currentWeekForFixture.
                                        dictionaryRounds[stageId] = weeksRound
                                    }
                                }
                                SpinnerKeyValueItem(
                                    SpinnerKeyItem(stageId, stage.isDefault == true),
                                    stage.name ?: ""
                                )
                            } else null
                        }.orEmpty()
                        SpinnerKeyValueItem(
                            SpinnerKeyItem(seasonId, season.isCurrent == true), season.name ?: ""
                        )
                    } else null
                }

            dictionarySeason.putAll(
                mapOf(organizationId to selectionViewEntityForSeason.orEmpty())
            )
        }
        // Only nine arguments are passed, so the seasons list that mapToSelectionViewEntity adds
        // takes the constructor's default.
        return if (selectionViewEntityForOrganizations != null) {
            SelectionViewEntity(
                organizationName,
                selectionViewEntityForOrganizations,
                dictionarySeason,
                dictionaryStages,
                dictionaryRounds,
                dictionaryWeeks,
                sportId,
                organization?.firstOrNull()?.id,
                organization?.firstOrNull()?.seasons?.map { it.id ?: 0L }
            )
        } else null
    }

    /**
     * Fetches the team's per-season organization details and builds a statistics selection from
     * them. Name and sport id are passed as null, so the result carries neither.
     */
    suspend fun getOrganizationDetailByTeamIdForSelection(
        teamId: Long?,
        calledForFixture: Boolean
    ): DataHolder<SelectionViewEntity?> {
        val response = getOrganizationDetailByTeamId(teamId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val organizationViewEntity = response.data
                // The statistics mapper always returns an entity, so a non-null list always ends
                // in a success holding a non-null selection.
                if (organizationViewEntity != null && organizationViewEntity is List<*>) {
                    val selectionViewEntity =
                        mapToSelectionViewEntityForStatistics(
                            null,
                            null,
                            organizationViewEntity,
                            calledForFixture
                        )
                    DataHolder.Success(selectionViewEntity)
                } else {
                    DataHolder.Error(
                        null,
                        Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Reads from the repository's season-based team endpoint and maps each model entry with
     * statisticOrganizationDetailToViewEntity. Each resulting entry has an optaId, a season name
     * and a list of organization items, which the statistics mapper reads. A null model gives
     * Success(null).
     */
    suspend fun getOrganizationDetailByTeamId(teamId: Long?): DataHolder<List<OrganizationSeasonDetailViewEntity>?> {
        val response = repository.getOrganizationsFromSeasonByTeamId(teamId)
        return when (response) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                val data = response.data
                if (data != null && data is BaseResponseSportBill<*>) {
                    val selectionViewEntity =
                        data.model?.map {
                            it.statisticOrganizationDetailToViewEntity()
                        }
                    DataHolder.Success(selectionViewEntity)
                } else {
                    DataHolder.Error(
                        null,
                        Exception("Something wrong with response")
                    )
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Builds several views from the season entries. It makes one list of distinct organizations,
     * one list of seasons, and maps each organization to all seasons and each season to its
     * organizations. It also makes one statistics item per season and organization pair. Example:
     * season 100 with orgs [1,2] and season 200 with orgs [2,3] give organizations [1,2,3] and
     * seasons [100,200]. The season-to-organization map is {100:[1,2], 200:[2,3]}, and the items
     * are (100,1), (100,2), (200,2), (200,3).
     */
    private fun mapToSelectionViewEntityForStatistics(
        organizationName: String?,
        sportId: Long?,
        organization: List<OrganizationSeasonDetailViewEntity>?,
        calledForFixture: Boolean
    ): SelectionViewEntity {

        // The first occurrence of each organization id is kept and the order of first appearance
        // is preserved; items with a null id collapse into one, because null equals null.
        val uniqueOrganizationList: MutableList<OrganizationItemViewEntity> = mutableListOf()

        organization?.forEach { organizationDetail ->
            organizationDetail.organizationItem?.forEach { organizationItem ->
                val isDuplicate =
                    uniqueOrganizationList.any { it.id == organizationItem.id }
                if (isDuplicate.not()) {
                    uniqueOrganizationList.add(organizationItem)
                }
            }
        }

        // Distinct organizations without an id get no spinner entry.
        val selectionViewEntityForOrganizations = mutableListOf<SpinnerKeyValueItem<SpinnerKeyItem>>().apply {
            uniqueOrganizationList.forEach { organizationViewEntity ->

                organizationViewEntity.id?.let {
                    add(
                        SpinnerKeyValueItem(
                            SpinnerKeyItem(it, false),
                            organizationViewEntity.name ?: ""
                        )
                    )
                }
            }
        }

        // every season (opta id) of the team
        val selectionViewEntityForSeasons = organization?.mapNotNull { organizationDetail ->
            organizationDetail.optaId?.let {
                SpinnerKeyValueItem(
                    SpinnerKeyItem(it, false),
                    organizationDetail.seasonName ?: ""
                )
            }
        }

        // each organization offers the full season list
        val dictionarySeason: HashMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> = hashMapOf()
        // Every organization gets the same full season list, whether or not it played in every
        // season; a null organization id is stored under key 0.
        uniqueOrganizationList.forEach { organizationItem ->
            dictionarySeason[organizationItem.id ?: 0L] = selectionViewEntityForSeasons.orEmpty()
        }

        // organizations that take part in each season
        val dictionaryOrganizations: HashMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>> = hashMapOf()
        organization?.forEach { organizationDetail ->
            val optaId = organizationDetail.optaId
            if (optaId != null) {
                // The filter keeps the order of the distinct organization list. If two entries
                // share an optaId, the later one replaces the earlier.
                dictionaryOrganizations[optaId] =
                    selectionViewEntityForOrganizations.filter { organizationSelectionViewEntity ->
                        organizationDetail.organizationItem?.any {
                            it.id == organizationSelectionViewEntity.item.id
                        } == true
                    }
            }
        }

        // Items are made for every pair, including repeated organizations and null ids. The round
        // comes from the first round of the organization's season information, or is null when
        // none exists.
        val statisticsSeasonItems = mutableListOf<StatisticsSeasonItem>()
        organization?.forEach { organizationDetail ->
            organizationDetail.organizationItem?.forEach { organizationItem ->
                statisticsSeasonItems.add(
                    StatisticsSeasonItem(
                        organizationDetail.optaId,
                        organizationItem.id,
                        organizationItem.seasonInformation?.id,
                        organizationItem.seasonInformation?.rounds?.firstOrNull()?.round
                    )
                )
            }
        }

        // Stages, rounds and weeks are empty maps here. The ninth argument is the list of non-null
        // optaIds, and the last two carry the season-to-organization map and the statistics items.
        return SelectionViewEntity(
            organizationName,
            selectionViewEntityForOrganizations,
            dictionarySeason,
            emptyMap(),
            emptyMap(),
            emptyMap(),
            sportId,
            null,
            organization?.mapNotNull { it.optaId },
            null,
            dictionaryOrganizations,
            statisticsSeasonItems
        )
    }


}
