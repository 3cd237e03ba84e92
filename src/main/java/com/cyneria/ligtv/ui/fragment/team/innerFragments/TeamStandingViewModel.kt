/*
 * Loads a team's organization selection and its tournament standings, and exposes each result
 * through LiveData for a screen to observe. When the ViewModel is created, the team id from the
 * saved state starts the organization request. Standings are requested separately by organization,
 * season, stage, round and team ids. On the IO dispatcher the standings response is read three
 * times: the general table builds one group per stage name, then the home and away tables are
 * attached to those groups. Finally either the sorted group list or the use case's error is
 * posted.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentGroupEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentItemViewEntiy
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamViewEntity
import com.cyneria.ligtv.usecase.OrganizationUseCase
import com.cyneria.ligtv.usecase.TournamentStandingTeamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class TeamStandingViewModel @Inject constructor(
    private val organizationUseCase: OrganizationUseCase,
    internal val standingUseCase: TournamentStandingTeamUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Null when the saved state has no value under this key, and in that case no organization
     * request is made.
     */
    private val argTeamId: Long? = savedStateHandle["arg.selected.teamId"]
    /**
     * Receives the use case's result unchanged; postValue delivers it to observers on the main
     * thread.
     */
    val liveOrganizationsResponse = MutableLiveData<DataHolder<SelectionViewEntity?>>()
    /**
     * Holds either the use case's error or the stage groups, each of which can carry general, home
     * and away lists.
     */
    val standingViewEntityLiveData = MutableLiveData<DataHolder<List<TournamentGroupEntity>?>>()

    /**
     * Because this runs in init, the request is made once per ViewModel instance rather than once
     * per view recreation.
     */
    init {
        getData()
    }

    /**
     * Public so the screen can reload, and it does nothing when argTeamId is null.
     */
    fun getData() {
        argTeamId?.let { getOrganizations(it) }
    }


    /**
     * The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared and its
     * result is then never posted.
     */
    fun getOrganizations(teamId: Long?) {
        viewModelScope.launch {
            val data = organizationUseCase.getOrganizationDetailByTeamIdForSelection(teamId, false)
            liveOrganizationsResponse.postValue(data)
        }
    }


    fun getStandings(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Int?,
        teamId: Long?
    ) {
        // All the grouping work and the final postValue run on the IO dispatcher, and postValue
        // hands the value over to the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response =
                    standingUseCase.getStandings(organizationId, seasonId, stageId, round, teamId)
                // Shared by the three passes below: the general pass creates the entries and the
                // home and away passes only set fields on them, so this order matters.
                val items = mutableListOf<TournamentGroupEntity>()
                when (response) {
                    is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                        // The type check lets the casts below succeed; a null or other-typed
                        // payload leaves items empty, and an empty Success is then posted.
                        response.data?.takeIf { it is TournamentStandingTeamViewEntity }?.let {
                            DataHolder.Success(
                                (response.data as TournamentStandingTeamViewEntity).general?.entityList?.let { teams ->
                                    val groupMap =
                                        mutableMapOf<String?, MutableList<TournamentStandingTeamItemViewEntity>>()
                                    // mutableMapOf keeps insertion order, so groups follow the
                                    // first appearance of each stage name; for example, stages B,
                                    // A, B give group B with two teams and group A with one.
                                    teams.forEach { standing ->
                                        val groupName = standing.stage?.name
                                        val list = groupMap.getOrPut(groupName) { mutableListOf() }
                                        list.add(standing)
                                    }
                                    // A null stage name becomes an empty group name, and only this
                                    // general pass passes the legends along.
                                    groupMap.entries.forEach { (key, list) ->
                                        items.add(
                                            TournamentGroupEntity(
                                                key ?: "",
                                                TournamentItemViewEntiy(list, (response.data as TournamentStandingTeamViewEntity).general?.legends)
                                            )
                                        )
                                    }
                                }
                            )
                        } ?: DataHolder.Error(exception = Exception("Something wrong with response"))
                    }

                    is DataHolder.Error -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")

                    }
                }
                // This pass runs after the general pass, so the groups it fills already exist; if
                // the general table had no entity list, items is empty and the home rows are
                // dropped.
                when (response) {
                    is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                        response.data?.takeIf { it is TournamentStandingTeamViewEntity }?.let {
                            DataHolder.Success(
                                (response.data as TournamentStandingTeamViewEntity).home?.entityList?.let { teams ->
                                    val groupMap =
                                        mutableMapOf<String?, MutableList<TournamentStandingTeamItemViewEntity>>()
                                    teams.forEach { standing ->
                                        val groupName = standing.stage?.name
                                        val list = groupMap.getOrPut(groupName) { mutableListOf() }
                                        list.add(standing)
                                    }
                                    // With two or more groups, each home list goes to the group
                                    // whose name equals its stage name, and a list with no
                                    // matching group is dropped; with zero or one group the name
                                    // is not checked and the list goes onto the only group, if
                                    // there is one.
                                    groupMap.entries.forEach { (key, list) ->
                                        if (items.size > 1) {
                                            items.find { it.groupName == key }?.homeTeams =
                                                TournamentItemViewEntiy(list)
                                        } else {
                                            items.firstOrNull()?.homeTeams = TournamentItemViewEntiy(list)
                                        }
                                    }
                                }
                            )
                        } ?: DataHolder.Error(exception = Exception("Something wrong with response"))
                    }

                    is DataHolder.Error -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")

                    }
                }
                // Mirrors the home pass for away rows and uses the same matching rule to set
                // awayTeams.
                when (response) {
                    is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                        response.data?.takeIf { it is TournamentStandingTeamViewEntity }?.let {
                            DataHolder.Success(
                                (response.data as TournamentStandingTeamViewEntity).away?.entityList?.let { teams ->
                                    val groupMap =
                                        mutableMapOf<String?, MutableList<TournamentStandingTeamItemViewEntity>>()
                                    teams.forEach { standing ->
                                        val groupName = standing.stage?.name
                                        val list = groupMap.getOrPut(groupName) { mutableListOf() }
                                        list.add(standing)
                                    }
                                    groupMap.entries.forEach { (key, list) ->
                                        if (items.size > 1) {
                                            items.find { it.groupName == key }?.awayTeams =
                                                TournamentItemViewEntiy(list)
                                        } else {
                                            items.firstOrNull()?.awayTeams = TournamentItemViewEntiy(list)
                                        }
                                    }
                                }
                            )
                        } ?: DataHolder.Error(exception = Exception("Something wrong with response"))
                    }

                    is DataHolder.Error -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                    }
                }
                // Sorts groups alphabetically by name, so B, A from the example above become A, B;
                // a single group needs no sorting.
                if (items.size > 1) items.sortBy { it?.groupName }
                // An error from the use case is posted as it came; otherwise the groups are posted.
                standingViewEntityLiveData.postValue(if (response is DataHolder.Error) response else DataHolder.Success(items))
            }
        }
    }
}
