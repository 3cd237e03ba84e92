/*
 * Loads organization details for the league name stored in SavedStateHandle, and turns a season's
 * statistics into a flat list of adapter rows. Creating the ViewModel runs init, then getData,
 * then getOrganizationDetail, which fills liveOrganizationResponse. getStatistics is public and is
 * not called from init, so it runs only when a caller passes a season id. Both loaders publish
 * with postValue. Each statistics group becomes a header row, one row per detail entry and then an
 * ad row.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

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
class TournamentStatisticsViewModel @Inject constructor(
    private val organizationUseCase: OrganizationUseCase,
    private val statisticUseCase: StatisticUseCase,
    private val savedStateHandle: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * Receives either the flattened header, entry and ad rows from getStatistics or the error it
     * produced.
     */
    val liveStatisticsData =
        MutableLiveData<DataHolder<List<StatisticsAdapterItem>>>()

    /**
     * Receives whatever DataHolder the organization use case returns, error results included.
     */
    val liveOrganizationResponse = MutableLiveData<DataHolder<SelectionViewEntity?>>()

    /**
     * Read once at construction; when the key is absent this stays null and init loads nothing.
     */
    val argLeagueName : String? = savedStateHandle["arg.selected.league"]

    init {
        getData()
    }

    /**
     * Does nothing while argLeagueName is null; calling it again re-requests the same
     * organization.
     */
    fun getData(){
        argLeagueName?.let {
            getOrganizationDetail(it)
        }
    }

    /**
     * Launches on viewModelScope with no dispatcher given and passes false as the use case's
     * second argument; the result is posted as returned, without mapping.
     */
    fun getOrganizationDetail(organizationRewriteId: String) {
        viewModelScope.launch {
            val response =
                organizationUseCase.getOrganizationsByReWriteIdForSelection(organizationRewriteId, false)
            liveOrganizationResponse.postValue(response)
        }
    }


    /**
     * Runs on Dispatchers.IO, so the result has to be delivered with postValue rather than
     * setValue.
     */
    fun getStatistics(seasonId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = statisticUseCase.getStatisticsBySeasonId(seasonId)
            val result = when (response) {
                is DataHolder.Success -> {
                        println("Which Thread On UseCase  ${Thread.currentThread()}")
                        // A Success whose data is null is turned into an Error, so observers never
                        // receive a null list.
                        if (response.data != null && response.data is List<*>) {
                            val statisticsList = response.data
                            val newList = arrayListOf<StatisticsAdapterItem>()
                            // Example: two groups, the first with three entries and the second
                            // with an empty or null entry list, give seven rows: HEADER,
                            // FIRST_ITEM, NORMAL_ITEM, NORMAL_ITEM, AD, HEADER, AD.
                            statisticsList?.forEach { statistics ->
                                newList.add(
                                    StatisticsAdapterItem(
                                        title = statistics.caption,
                                        titleDescription = statistics.columnName,
                                        statisticsAdapterItemType = StatisticsAdapterItemType.HEADER,
                                        navigation = null
                                    )
                                )

                                // For Discipline groups, count feeds yellowCardCount, count2 feeds
                                // redCardCount and count is left null; every other type fills only
                                // count.
                                statistics.statisticsDetailEntity?.forEachIndexed { index, entity ->
                                    val count = if (statistics.type != StatisticsTypes.Discipline) {
                                        entity.count?.toInt()
                                    } else {
                                        null
                                    }
                                    val yellowCardCount = if (statistics.type == StatisticsTypes.Discipline) {
                                        entity.count?.toInt()
                                    } else {
                                        null
                                    }
                                    val redCardCount =
                                        if (statistics.type == StatisticsTypes.Discipline) {
                                            entity.count2?.toInt()
                                        } else {
                                            null
                                        }

                                    // The zero-based index is shifted to a one-based rank, so
                                    // index 0 becomes rank 1 with FIRST_ITEM and later entries get
                                    // NORMAL_ITEM.
                                    val isFirstItem = (index + 1) == 1
                                    val type = if (isFirstItem) {
                                        StatisticsAdapterItemType.FIRST_ITEM
                                    } else {
                                        StatisticsAdapterItemType.NORMAL_ITEM
                                    }

                                    newList.add(
                                        StatisticsAdapterItem(
                                            index = index + 1,
                                            image = entity.image,
                                            name = entity.name,
                                            teamName = entity.name2,
                                            count = count,
                                            yellowCardCount = yellowCardCount,
                                            redCardCount = redCardCount,
                                            statisticsAdapterItemType = type,
                                            navigation = entity.navRequestCreator
                                        )
                                    )
                                }
                                newList.add(
                                    StatisticsAdapterItem(
                                        statisticsAdapterItemType = StatisticsAdapterItemType.AD,
                                        navigation = null
                                    )
                                )
                            }
                            // An empty statistics list still yields Success, carrying an empty row
                            // list.
                            DataHolder.Success(data = newList)
                        } else {
                            DataHolder.Error(exception = Exception("Something wrong with response"))
                        }

                }
                is DataHolder.Error -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                    // Errors from the use case are passed on unchanged.
                    response
                }
            }
            liveStatisticsData.postValue(result)
        }
    }

}
