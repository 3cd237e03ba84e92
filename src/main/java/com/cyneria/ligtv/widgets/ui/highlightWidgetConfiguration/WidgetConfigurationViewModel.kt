/*
 * Loads the widget configuration choices once, when the view model is created, and exposes them as
 * selection items; later it loads organizations for the tournament the user picks. getTournament
 * runs from init on the IO dispatcher and posts to liveAllTournament. getOrganization takes a
 * rewrite id and forwards the use case result through postDataHolder into
 * liveOrganizationResponse, or into the base class's errorMessage.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.usecase.ConfigUseCase
import com.cyneria.ligtv.usecase.OrganizationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class WidgetConfigurationViewModel @Inject constructor(
    private val configUseCase: ConfigUseCase,
    private val organizationUseCase: OrganizationUseCase
) : BaseViewModel() {

    val liveAllTournament = MutableLiveData<List<SelectionItem<Parcelable>>>()
    val liveOrganizationResponse = MutableLiveData<SelectionViewEntity?>()

    init {
        getTournament()
    }

    private fun getTournament() {
        // The work runs on IO, so results go out with postValue, because LiveData allows setValue
        // only on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val response = configUseCase.getWidgetConfigPage()
            // Only a success result posts anything; every other DataHolder case leaves
            // liveAllTournament unchanged, which is null on the first load.
            when (response) {
                is DataHolder.Success -> {
                    val configList = response.data
                    val selectionItems = mutableListOf<SelectionItem<Parcelable>>()
                    // Each config becomes one item that shows its name and image and carries the
                    // whole config as its data, so a page with three entries gives three items in
                    // the same order.
                    configList.forEach { config ->
                        selectionItems.add(
                            SelectionItem(
                                readable = config.name,
                                imageUrl = config.image,
                                data = config
                            )
                        )
                    }
                    liveAllTournament.postValue(selectionItems)
                }
                else -> {}
            }
        }
    }

    fun getOrganization(tournamentReWriteId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null id still launches the coroutine but does nothing, so neither LiveData
            // changes.
            tournamentReWriteId?.let {
                organizationUseCase.getOrganizationsByReWriteIdForSelection(
                    rewriteId = it, calledForFixture = true
                ).postDataHolder(
                    liveData = liveOrganizationResponse,
                    errorLiveData = errorMessage
                )
            }
        }
    }

}
