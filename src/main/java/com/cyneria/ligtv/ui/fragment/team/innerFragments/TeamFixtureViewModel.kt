/*
 * Loads the data behind a team's fixture tab and publishes each result through LiveData for the UI
 * to observe. On creation it reads the team id from saved state and, when it is present, requests
 * the team's season selection into liveOrganizationResponse. Callers then request fixtures for a
 * chosen season and team through getFixture, which fills fixtureListLiveData.
 * getOrganizationDetail writes into the same liveOrganizationResponse as the season lookup, so
 * whichever request finishes last sets its value.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.usecase.FixtureUseCase
import com.cyneria.ligtv.usecase.OrganizationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TeamFixtureViewModel @Inject constructor(
    private val organizationUseCase: OrganizationUseCase,
    private val fixtureUseCase: FixtureUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val fixtureListLiveData = MutableLiveData<DataHolder<List<MatchViewEntity>>>()
    val liveOrganizationResponse = MutableLiveData<DataHolder<SelectionViewEntity?>>()

    /**
     * Read under the same key that TeamHomeFragment defines as ARG_SELECTED_TEAM_ID; it is null
     * when that key was not supplied, and then init starts no request.
     */
    val argTeamId = savedStateHandle.get<Long>(ARG_SELECTED_TEAM_ID)

    init {
        getData()
    }

    private fun getSeasons(teamId: Long) {
        // Runs on the IO dispatcher, which is why the result goes out with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val response = organizationUseCase.getSeasonsForFixtureByTeamIdForSelection(teamId)
            liveOrganizationResponse.postValue(response)
        }
    }

    /**
     * Public so the screen can run the season lookup again; it does nothing while argTeamId is
     * null.
     */
    fun getData(){
        argTeamId?.let {
            getSeasons(it)
        }
    }

    /**
     * Both ids are nullable and are passed to the use case unchanged; the coroutine uses
     * viewModelScope's default dispatcher, not IO.
     */
    fun getFixture(seasonId: Long?, teamId: Long?) {
        viewModelScope.launch {
            val fixtureListResponse = fixtureUseCase.getFixturesBySeasonIdAndTeamId(seasonId, teamId)
            fixtureListLiveData.postValue(fixtureListResponse)
        }
    }

    /**
     * The true argument is passed through to the use case as it stands.
     */
    fun getOrganizationDetail(teamId: Long) {
        viewModelScope.launch {
            val response = organizationUseCase.getOrganizationsByTeamIdForSelection(teamId, true)
            liveOrganizationResponse.postValue(response)
        }
    }




}
