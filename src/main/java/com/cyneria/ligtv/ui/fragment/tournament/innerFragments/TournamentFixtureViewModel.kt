/*
 * Loads fixture and selection data for a tournament screen and publishes it through LiveData,
 * turning match lists and Formula One session lists into date-grouped lists with a header row
 * before each date's items. On creation, getData loads organization detail when a league argument
 * is present. getFixture fetches matches for a stage and round and groups them by formatted date.
 * getFormulaFixture fetches the race schedule, builds one spinner item per grand prix number,
 * caches the result, and then calls formulaGroupByDate for the first session's grand prix.
 * formulaGroupByDate reads that cache, so it posts nothing until getFormulaFixture has succeeded
 * once.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.FormulaOneScheduleViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.extensions.parseDateTime
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.usecase.FixtureUseCase
import com.cyneria.ligtv.usecase.OrganizationUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class TournamentFixtureViewModel @Inject constructor(
    private val organizationUseCase: OrganizationUseCase,
    private val fixtureUseCase: FixtureUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Receives either Success with header rows interleaved with the matches under them, or the use
     * case's Error.
     */
    val fixtureListLiveData: MutableLiveData<DataHolder<List<MatchViewEntity>>> = MutableLiveData()
    val liveOrganizationResponse: MutableLiveData<DataHolder<SelectionViewEntity?>> =
        MutableLiveData()
    /**
     * Success values come only from formulaGroupByDate, while Error values come from
     * getFormulaFixture.
     */
    val formulaOneFixtureLiveData: MutableLiveData<DataHolder<SelectionViewEntity?>> =
        MutableLiveData()
    /**
     * Read once at construction; when it is null, getData and the init block load nothing.
     */
    val argLeagueName: String? =
        savedStateHandle.get<String?>("arg.selected.league")
    /**
     * Set by getFormulaFixture and kept across calls, so later formulaGroupByDate calls can switch
     * grand prix without fetching again.
     */
    private var formulaSelectionViewEntity: SelectionViewEntity? = null

    init {
        getData()
    }

    fun formulaGroupByDate(gpNo: Int?) {
        // Before any successful schedule load, the call returns silently without posting anything.
        val entity = formulaSelectionViewEntity ?: return

        val selectedSessions = entity.formulaSelectionItems
            ?.filter { it.gpno == gpNo }

        val result = mutableListOf<FormulaOneScheduleViewEntity>()

        // groupBy keeps the order in which each date first appears, and keeps source order inside
        // each group. For example, sessions dated A, B, A give header A, both A sessions, header
        // B, then the B session.
        selectedSessions?.groupBy {
            // The key is only set through the callback, so any items for which toFormat never runs
            // the callback share one group under the initial key.
            var date = ""
            it.eventDate?.parseDateTime().toFormat(DateFormatTypes.FORMAT_8, { formatted ->
                date = formatted
            })
            date
        }?.forEach { (date, list) ->

            // ✅ Header item
            result.add(
                FormulaOneScheduleViewEntity(
                    isDateTitle = true,
                    dateTitleText = date
                )
            )

            // ✅ Session item'lar
            result.addAll(list)
        }


        // Fields that this screen does not use for Formula One are null. Organization and season
        // items are copied from the cache so the spinners stay filled when the session list is
        // replaced.
        val outputEntity = SelectionViewEntity(
            organizationName = null, stageKeyValueItems = null, roundForStagesKeyValueItems = null, roundForSeasonKeyValueItems = null, sportId = null,
            formulaSelectionItems = result,
            organizationKeyValueItems = entity.organizationKeyValueItems,
            seasonsKeyValueItem = entity.seasonsKeyValueItem,
        )
        // postValue lets this be called from any thread. Several posts in quick succession may
        // reach observers only as the last value.
        this.formulaOneFixtureLiveData.postValue(DataHolder.Success(outputEntity))
    }


    fun getData() {
        // Can be called again to reload the organization data.
        argLeagueName?.let { getOrganizationDetail(it) }
    }

    fun getFixture(organizationId: Long?, seasonId: Long?, stageId: Long?, round: Int?) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val response = fixtureUseCase.getFixturesByStageIdAndRound(
                organizationId, seasonId, stageId, round
            )
            val res: DataHolder<List<MatchViewEntity>> = when (response) {
                is DataHolder.Success -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                    // A Success that carries null data is turned into an Error rather than an
                    // empty list.
                    if (response.data != null && response.data is List<*>) {
                        val resultList = (response.data).let { list ->
                            val resultList = mutableListOf<MatchViewEntity>()
                            // Uses the same date grouping and header rule as formulaGroupByDate,
                            // applied here to matchDate.
                            list.groupBy {
                                var date = ""
                                it.matchDate.toFormat(DateFormatTypes.FORMAT_8, { formatted ->
                                    date = formatted
                                })
                                date
                            }.forEach { (date, list) ->
                                // ✅ Header item
                                resultList.add(
                                    MatchViewEntity(
                                        isDateTitle = true,
                                        dateTitleText = date
                                    )
                                )
                                resultList.addAll(list)
                            }
                            return@let resultList
                        }
                        DataHolder.Success(resultList)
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
            fixtureListLiveData.postValue(res)
        }
    }


    fun getFormulaFixture() {
        viewModelScope.launch {
            val response = fixtureUseCase.getRaceSchedule()

            val res = when (response) {
                is DataHolder.Success -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                    if (response.data != null && response.data is List<*>) {
                        val orgList = (response.data).let {
                            val groupList = mutableListOf<SpinnerKeyValueItem<SpinnerKeyItem>>()
                            // Sessions without a gpno get no spinner entry, but they still stay in
                            // formulaSelectionItems, because the full response list is stored
                            // below.
                            it.filter { item -> item.gpno != null }
                                .groupBy { item -> item.gpno }
                                .forEach { (gpno, list) ->
                                    groupList.add(
                                        SpinnerKeyValueItem(
                                            item = SpinnerKeyItem(
                                                id = gpno!!.toLong(),
                                            ),
                                            label = list.firstOrNull()?.eventName ?: ""
                                        )
                                    )
                                }
                            return@let groupList
                        }
                        // Formula One has no seasons here, so the map is left empty.
                        val seasonsList = emptyMap<Long, List<SpinnerKeyValueItem<SpinnerKeyItem>>>()
                        val selectionViewEntity = SelectionViewEntity(
                            organizationName = null, stageKeyValueItems = null, roundForStagesKeyValueItems = null, roundForSeasonKeyValueItems = null, sportId = null,
                            organizationKeyValueItems = orgList,
                            seasonsKeyValueItem = seasonsList,
                            formulaSelectionItems = response.data
                        )
                        // Must be assigned before formulaGroupByDate runs, because that method
                        // returns early while the cache is null.
                        this@TournamentFixtureViewModel.formulaSelectionViewEntity =
                            selectionViewEntity
                        // Plain let, not ?.let, so an empty schedule still calls
                        // formulaGroupByDate(null). That call then posts Success with only the
                        // sessions that have a null gpno, which for an empty list means nothing.
                        response.data.firstOrNull()?.gpno.let {
                            this@TournamentFixtureViewModel.formulaGroupByDate(
                                it
                            )
                        }
                        // This Unit result is never posted. The visible success was already posted
                        // by formulaGroupByDate.
                        DataHolder.Success(Unit)
                    } else {
                        DataHolder.Error(exception = Exception("Something wrong with response"))
                    }
                }

                is DataHolder.Error -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                    response
                }
            }
            // Only failures are forwarded here, so a Success never overwrites the grouped list.
            if (res is DataHolder.Error) {
                formulaOneFixtureLiveData.postValue(DataHolder.Error(exception = res.exception))
            }
        }
    }

    fun getOrganizationDetail(organizationRewriteId: String) {
        viewModelScope.launch {
            // The response, success or error, is posted exactly as the use case returns it.
            val response = organizationUseCase.getOrganizationsByReWriteIdForSelection(
                rewriteId = organizationRewriteId, calledForFixture = true
            )
            this@TournamentFixtureViewModel.liveOrganizationResponse.postValue(response)
        }
    }
}
