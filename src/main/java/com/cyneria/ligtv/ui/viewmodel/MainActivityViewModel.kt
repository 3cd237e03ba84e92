/*
 * Holds state shared across the main activity: a connectivity LiveData, the injected checker's
 * network state as a SharedFlow, and LiveData channels for navigation requests, resuming regular
 * work and selected-team changes. It also carries a refill signal flow. setRefillData emits into
 * that flow from viewModelScope, and external navigation requests are posted so any thread can
 * send them.
 */
package com.cyneria.ligtv.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.network.NetworkConnectionChecker
import com.cyneria.ligtv.utils.ConnectivityLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val networkConnectionChecker: NetworkConnectionChecker
) : BaseViewModel() {

    /**
     * Built from the injected application context, so it does not keep an activity context alive.
     */
    val connectivityLiveData = ConnectivityLiveData(context)

    fun observeNetworkState(): SharedFlow<Boolean> =
        networkConnectionChecker.connectionState

    /**
     * Starts as null, so observers see null until a request is posted.
     */
    val liveNavigationRequest = MutableLiveData<NavRequestCreator>(null)

    val liveContinueRegularWork = MutableLiveData<Boolean?>()

    val selectedTeamChanged = MutableLiveData<Boolean>()

    var backgroundTime = 0L

    /**
     * With default settings there is no replay and no buffer: emit suspends until every current
     * subscriber takes the value, and a value emitted with no collector is lost.
     */
    val refillData = MutableSharedFlow<Boolean>()

    fun setRefillData(value: Boolean){
        // Launched in viewModelScope because emit suspends; a pending emit is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            refillData.emit(value)
        }
    }

    fun postExternalNavigationRequestToMainContainer(
        navigateWithUrl: NavRequestCreator.NavigateWithUrl
    ) {
        // postValue can be called from any thread; if several posts come before the main thread
        // runs, only the last one is delivered.
        liveNavigationRequest.postValue(navigateWithUrl)
    }

}
