/*
 * Loads the active leagues list on request and publishes it to liveItems, or publishes the error
 * text to the shared errorMessage.
 */
package com.cyneria.ligtv.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.usecase.ConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LeaguesPageViewModel @Inject constructor(
    private val configUseCase: ConfigUseCase) : BaseViewModel() {

    val liveItems = MutableLiveData<List<ActiveLeagueViewEntity>>()

    /**
     * Not called at construction, so the screen must call it. Each call starts a new request whose
     * result replaces liveItems.
     */
    fun fillLeagues() {
        viewModelScope.launch {
            when (val shortcuts = configUseCase.getShortcuts()) {
                is DataHolder.Success -> {
                    liveItems.postValue(shortcuts.data)
                }
                is DataHolder.Error ->  errorMessage.postValue(shortcuts.message)
            }
        }
    }

}
