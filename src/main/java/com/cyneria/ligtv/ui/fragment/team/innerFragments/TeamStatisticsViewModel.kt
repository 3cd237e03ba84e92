/*
 * A view model that loads a team's organization selection when it is created and, on request,
 * turns a season's team statistics into a flat list of list-adapter rows. The team id comes from
 * saved state under "arg.selected.teamId", and init triggers the organization load at once.
 * getStatistics is only triggered from outside, with a season id and team id the caller supplies.
 * Both results are posted as DataHolder values to LiveData that the screen observes.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.StatisticsTypes
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.StatisticsAdapterItem
import com.cyneria.ligtv.entity.viewEntity.StatisticsAdapterItemType
import com.cyneria.ligtv.entity.viewEntity.StatisticsViewEntity
import com.cyneria.ligtv.usecase.OrganizationUseCase
import com.cyneria.ligtv.usecase.StatisticUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TeamStatisticsViewModel @Inject constructor(
    private val organizationUseCase: OrganizationUseCase,
    private val statisticUseCase: StatisticUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds either the flattened row list or an error; it is filled from an IO coroutine, so it is
     * updated with postValue.
     */
    val liveStatisticsData: MutableLiveData<DataHolder<List<StatisticsAdapterItem>>> =
        MutableLiveData()
    /**
     * Holds the organization selection result, whose inner value may be null.
     */
    val liveOrganizationResponse: MutableLiveData<DataHolder<SelectionViewEntity?>> = MutableLiveData()

    /**
     * Read once at construction; if the key is missing this is null and no organization load
     * happens.
     */
    private val argTeamId: Long? = savedStateHandle["arg.selected.teamId"]

    init {
        getData()
    }

    /**
     * Does nothing when no team id was saved; it can be called again to reload.
     */
    fun getData() {
        argTeamId?.let { getOrganizationDetail(it) }
    }

    /**
     * Runs on viewModelScope's default dispatcher and posts the use case result as is, success or
     * error.
     */
    fun getOrganizationDetail(teamId: Long) {
        viewModelScope.launch {
            val organizationResponse =
                organizationUseCase.getOrganizationDetailByTeamIdForSelection(
                    teamId,
                    false
                )
            liveOrganizationResponse.postValue(organizationResponse)
        }
    }

    /**
     * The argTeamId parameter shadows the saved-state property, so the passed value is the one
     * used.
     */
    fun getStatistics(seasonId: Long, argTeamId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val statisticsResponse =
                statisticUseCase.getStatisticsBySeasonIdAndTeamId(seasonId, argTeamId)

            val result = when (statisticsResponse) {
                is DataHolder.Success -> {
                    System.out.println("Which Thread On UseCase  ${Thread.currentThread()}")
                    val data = statisticsResponse.data
                    // A null payload or one that is not a List is turned into an Error instead of
                    // being mapped.
                    if (data == null || data !is List<*>) {
                        DataHolder.Error(exception = Exception("Something wrong with response"))
                    } else {
                        // Each entity expands to one header row, then one row per detail entry,
                        // then one ad row; for example, two entities with three details each give
                        // 2 × (1 + 3 + 1) = 10 rows.
                        val adapterData: List<StatisticsAdapterItem> = data.flatMap { entity ->
                            mutableListOf<StatisticsAdapterItem>().apply {
                                // ForHeader
                                add(
                                    StatisticsAdapterItem(
                                        title = entity.caption,
                                        titleDescription = entity.columnName,
                                        statisticsAdapterItemType = StatisticsAdapterItemType.HEADER,
                                        navigation = null
                                    )
                                )

                                // For Detail
                                entity.statisticsDetailEntity?.forEachIndexed { index, detailEntity ->
                                    val order = index + 1
                                    val itemName = detailEntity.name
                                    val teamName = detailEntity.name2
                                    val itemImage = detailEntity.image
                                    // For Discipline statistics, count is read as yellow cards and
                                    // count2 as red cards, and points stay null; for every other
                                    // type only count is used, as points.
                                    val itemPoints =
                                        if (entity.type != StatisticsTypes.Discipline) detailEntity.count?.toInt() else null
                                    val yellowCard =
                                        if (entity.type == StatisticsTypes.Discipline) detailEntity.count?.toInt() else null
                                    val redCard =
                                        if (entity.type == StatisticsTypes.Discipline) detailEntity.count2?.toInt() else null
                                    // The 1-based order restarts under each header, so the first
                                    // entry of every block is marked FIRST_ITEM.
                                    val itemType =
                                        if (order == 1) StatisticsAdapterItemType.FIRST_ITEM else StatisticsAdapterItemType.NORMAL_ITEM
                                    val navRequestCreator = detailEntity.navRequestCreator
                                    add(
                                        StatisticsAdapterItem(
                                            index = order,
                                            image = itemImage,
                                            name = itemName,
                                            teamName = teamName,
                                            count = itemPoints,
                                            yellowCardCount = yellowCard,
                                            redCardCount = redCard,
                                            statisticsAdapterItemType = itemType,
                                            navigation = navRequestCreator,
                                        )
                                    )
                                }
                                // For Ads
                                add(
                                    StatisticsAdapterItem(
                                        statisticsAdapterItemType = StatisticsAdapterItemType.AD,
                                        navigation = null
                                    )
                                )
                            }
                        }
                        DataHolder.Success(adapterData)
                    }
                }
                is DataHolder.Error -> {
                    System.out.println("Which Thread On UseCase  ${Thread.currentThread()}")
                    // Errors are passed through unchanged.
                    statisticsResponse
                }
            }
            // The result is posted whatever its kind, so observers see failures as well as data.
            liveStatisticsData.postValue(result)
        }
    }

}
