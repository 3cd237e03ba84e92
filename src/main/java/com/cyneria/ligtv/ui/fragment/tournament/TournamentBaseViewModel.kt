/*
 * Loads a league's page layout and main page through TournamentPageUseCase and exposes them, plus
 * a selectable list of active leagues and a toolbar title, as LiveData. loadItems fills the
 * layout, main-page and league values. postOrganizationName prepends to the same league list.
 * loadItems fills that list only while it is empty, so whichever of the two writes it first sets
 * its starting contents.
 */
package com.cyneria.ligtv.ui.fragment.tournament

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.LeaguePageLayoutViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.usecase.TournamentPageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TournamentBaseViewModel @Inject constructor(
    private val tournamentPageUseCase: TournamentPageUseCase
) : BaseViewModel() {

    val liveTournamentBaseResponse = MutableLiveData<LeaguePageLayoutViewEntity>()
    val liveTournamentMainPageResponse = MutableLiveData<MainPageViewEntity>()
    val liveActiveLeagues = MutableLiveData<List<SelectionItem<ActiveLeagueViewEntity>>>()
    val liveSelectedTournamentName = MutableLiveData<String>()

    fun loadItems(argLeagueName: String?) {
        // Work runs off the main thread, so LiveData updates in this coroutine go through
        // postValue rather than setValue, except the active-league list, which is checked and set on the main thread.
        viewModelScope.launch(Dispatchers.Default) {

            val leagueName = argLeagueName ?: TODO("What should we do")

            tournamentPageUseCase
                .getTournamentLayoutAndMainPage(leagueName).let {
                    // The whole result, success or not, goes to postDataHolder with the layout
                    // LiveData and errorMessage; the two blocks below act only on success.
                    postDataHolder(it, liveTournamentBaseResponse, errorMessage)
                    if (it is DataHolder.Success)
                        it.data?.activeLeagues?.let { leagues ->
                            withContext(Dispatchers.Main) {
                                // Filled once only: if the list already holds items, from an
                                // earlier load or from postOrganizationName, the fetched leagues
                                // are dropped. Each league becomes a SelectionItem of its name,
                                // image and the entity itself.
                                if (liveActiveLeagues.value == null)
                                    liveActiveLeagues.value = leagues.map { SelectionItem(it.name, it.image, it) }
                            }
                        }
                    if (it is DataHolder.Success)
                        // Posted only when the successful result carries a main page; otherwise
                        // the previous value stays.
                        it.data?.mainPageViewEntity?.let {
                            liveTournamentMainPageResponse.postValue(it)
                        }
                }
        }
    }

    /**
     * Sets the value directly, so it must run on the main thread. With [A(x), B(y)], ("C", "z")
     * gives [C(z), A(x), B(y)], while rewriteId "x" leaves the list unchanged.
     */
    fun postOrganizationName(organizationName: String?, rewriteId: String) {
        if (organizationName == null) return
        val existingItem =
            liveActiveLeagues.value?.firstOrNull { it.data?.rewriteId == rewriteId }
        if (existingItem == null) {
            val activeLeagues = liveActiveLeagues.value?.toMutableList() ?: mutableListOf()
            activeLeagues.add(
                0,
                SelectionItem(
                    organizationName, null, ActiveLeagueViewEntity(organizationName, rewriteId)
                )
            )
            liveActiveLeagues.value = activeLeagues

        }
    }

    /**
     * Matches argLeagueName against each entry's rewriteId and posts that entry's name; no match
     * or a null list posts nothing, keeping the last title.
     */
    fun getToolbarTitle(leaguesList: List<SelectionItem<ActiveLeagueViewEntity>>?, argLeagueName: String?) {
        if (argLeagueName == null) return
        viewModelScope.launch(Dispatchers.Default) {
            val item = leaguesList?.firstOrNull { it.data?.rewriteId == argLeagueName }
            item?.data?.let {
                liveSelectedTournamentName.postValue(it.name ?: "")
            }
        }
    }
}
