/*
 * Loads the data for a tournament standings screen and exposes it through LiveData fields that the
 * UI observes. At construction it reads a league key from SavedStateHandle and, when the key is
 * present, fetches organization details. The race driver standings, race team standings and
 * grouped team standings are fetched only when their methods are called. getStandings makes one
 * use-case call on the IO dispatcher and builds one TournamentGroupEntity per stage from the
 * general table. It then attaches the home and away tables to those groups, sorts the groups by
 * name, and posts either the list or the error. All work runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.FormulaOneDriverStandingViewEntity
import com.cyneria.ligtv.entity.viewEntity.FormulaOneTeamStandingViewEntity
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentGroupEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentItemViewEntiy
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamViewEntity
import com.cyneria.ligtv.usecase.OrganizationUseCase
import com.cyneria.ligtv.usecase.StandingUseCase
import com.cyneria.ligtv.usecase.TournamentStandingTeamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the three use cases and the SavedStateHandle, which carries this screen's
 * navigation arguments.
 */
@HiltViewModel
class TournamentStandingViewModel @Inject constructor(
    private val organizationUseCase: OrganizationUseCase,
    private val standingUseCase: TournamentStandingTeamUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val standingUseCaseForRace: StandingUseCase
) : BaseViewModel() {
    /**
     * Only getOrganizationDetail writes this field.
     */
    val liveOrganizationResponse = MutableLiveData<DataHolder<SelectionViewEntity?>>()
    /**
     * Each getStandings call posts to this field once: either Success with the stage groups sorted
     * by name, or the Error returned by the use case.
     */
    val standingViewEntityLiveData =
        MutableLiveData<DataHolder<List<TournamentGroupEntity>>>()
    /**
     * This field receives the use-case result unchanged, and only after getRaceTeamStanding is
     * called.
     */
    val formulaOneTeamStandingLiveData =
        MutableLiveData<DataHolder<List<FormulaOneTeamStandingViewEntity>?>>()
    /**
     * This field receives the use-case result unchanged, and only after getRaceDriverStanding is
     * called.
     */
    val formulaOneDriverStandingLiveData =
        MutableLiveData<DataHolder<List<FormulaOneDriverStandingViewEntity>?>>()

    /**
     * This is read once at construction and is null when the argument is absent. It is declared
     * above init so that it is already set when getData runs.
     */
    val argLeagueName =
        savedStateHandle.get<String>("arg.selected.league")

    init {
        getData()
    }

    /**
     * Each call starts a new coroutine, so when it is called repeatedly, the last result posted
     * overwrites the earlier ones.
     */
    fun getData() {
        argLeagueName?.let {
            getOrganizationDetail(it)
        }
    }

    fun getOrganizationDetail(organizationRewriteId: String) {
        // There is no dispatcher switch here, so the use-case call starts on the main dispatcher
        // that viewModelScope uses.
        viewModelScope.launch {
            liveOrganizationResponse.postValue(
                organizationUseCase.getOrganizationsByReWriteIdForSelection(
                    organizationRewriteId,
                    false
                )
            )
        }
    }

    fun getRaceDriverStanding() {
        viewModelScope.launch {
            // postValue is needed because this block runs on an IO thread, where LiveData.setValue
            // would throw.
            withContext(Dispatchers.IO) {
                val driverStanding = standingUseCaseForRace.getRaceDriverStanding()
                formulaOneDriverStandingLiveData.postValue(driverStanding)
            }
        }
    }

    fun getRaceTeamStanding() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val teamStanding = standingUseCaseForRace.getRaceTeamStanding()
                formulaOneTeamStandingLiveData.postValue(teamStanding)
            }
        }
    }

    fun getStandings(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Int?,
        id: Long?
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // This one response is read three times below: once for the general table, once
                // for home and once for away.
                val totalResponse =
                    standingUseCase.getStandings(organizationId, seasonId, stageId, round, id)

                //region GENERAL
                val standingViewEntityList: MutableList<TournamentGroupEntity> = ArrayList()
                // The general pass must run first. It is the only pass that creates groups, and
                // the home and away passes only attach tables to existing groups.
                when (totalResponse) {
                    is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")

                        // The type check also smart-casts the data for the property reads that
                        // follow.
                        if (totalResponse.data != null && totalResponse.data is TournamentStandingTeamViewEntity) {
                            val totalStandingTeamViewEntity = totalResponse.data

                            // Only the additions to standingViewEntityList reach observers. For
                            // example, general entries with stages "B", "A", "B" produce two
                            // groups in first-seen order: "B" with two entries, then "A" with one.
                            // Both groups share the same legends.
                            DataHolder.Success(totalStandingTeamViewEntity?.general?.entityList?.let { standings ->
                                // Group the standings by stage name.
                                standings.groupBy { it.stage?.name }.forEach {
                                    standingViewEntityList.add(
                                        TournamentGroupEntity(
                                            it.key.orEmpty(),
                                            teams =
                                            TournamentItemViewEntiy(
                                                entityList = it.value,
                                                legends = totalStandingTeamViewEntity.general!!.legends
                                            )
                                        )
                                    )
                                }
                            })
                        } else {
                            // For a payload of another type nothing is added, so every later pass
                            // and the final post work with an empty list.
                            DataHolder.Error(
                                exception = Exception("Something wrong with response")
                            )
                        }
                    }

                    is DataHolder.Error -> {
                        // An error adds nothing to the list; the error itself is posted at the
                        // end.
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                    }
                }
                //endregion

                //region HOME

                when (totalResponse) {
                    is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                        if (totalResponse.data != null && totalResponse.data is TournamentStandingTeamViewEntity) {
                            val totalStandingTeamViewEntity = totalResponse.data

                            DataHolder.Success(totalStandingTeamViewEntity?.home?.entityList?.let { standings ->
                                standings.groupBy { it.stage?.name }.forEach {
                                    // With at most one general group, stage names are ignored and
                                    // every home group is written into the first entry, if any. If there
                                    // are several home groups, the last one written wins.
                                    if (standingViewEntityList.size > 1) {
                                        // For example, if groups "A" and "B" exist and home has
                                        // stages "B" and "C", group "B" gets homeTeams, while "C"
                                        // matches no group and is dropped.
                                        standingViewEntityList.find { standingViewEntity -> standingViewEntity.groupName == it.key }
                                            ?.homeTeams = TournamentItemViewEntiy(
                                            entityList = it.value
                                        )

                                    } else {
                                        standingViewEntityList.firstOrNull()?.homeTeams =
                                            TournamentItemViewEntiy(
                                                entityList = it.value
                                            )

                                    }
                                }
                            })
                        } else {
                            DataHolder.Error(
                                exception = Exception("Something wrong with response")
                            )
                        }
                    }

                    is DataHolder.Error -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                    }
                }
                //endregion

                //region AWAY

                when (totalResponse) {
                    is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                        if (totalResponse.data != null && totalResponse.data is TournamentStandingTeamViewEntity) {
                            val totalStandingTeamViewEntity = totalResponse.data

                            DataHolder.Success(totalStandingTeamViewEntity?.away?.entityList?.let { standings ->
                                standings.groupBy { it.stage?.name }.forEach {
                                    // This follows the same rule as the home pass. With more than
                                    // one group, the match is by stage name. Otherwise everything
                                    // goes into the first entry, if there is one.
                                    if (standingViewEntityList.size > 1) {
                                        // As in the home pass, an away stage with no matching
                                        // general group is dropped.
                                        standingViewEntityList.find { standingViewEntity -> standingViewEntity.groupName == it.key }
                                            ?.awayTeams = TournamentItemViewEntiy(
                                            entityList = it.value
                                        )

                                    } else {
                                        standingViewEntityList.firstOrNull()?.awayTeams =
                                            TournamentItemViewEntiy(
                                                entityList = it.value
                                            )

                                    }
                                }
                            })
                        } else {
                            DataHolder.Error(
                                exception = Exception("Something wrong with response")
                            )
                        }
                    }

                    is DataHolder.Error -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                    }
                }
                // endregion

                if (standingViewEntityList.size > 1) {
                    // Sorting runs after home and away are attached, so it does not affect the
                    // name lookup. It uses plain string order, so "Group B" and "Group A" become
                    // "Group A" and "Group B".
                    standingViewEntityList.sortBy { it.groupName }
                }
                // After an Error response the error is posted. A payload of another type still
                // posts Success, and observers receive an empty list.
                if (totalResponse is DataHolder.Error) {
                    standingViewEntityLiveData.postValue(DataHolder.Error(exception = totalResponse.exception))
                } else {
                    standingViewEntityLiveData.postValue(DataHolder.Success(standingViewEntityList))
                }
            }
        }
    }
}
