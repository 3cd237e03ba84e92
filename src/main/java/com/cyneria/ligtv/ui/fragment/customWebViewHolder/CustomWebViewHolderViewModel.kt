/*
 * Keeps the WebView state bundle across view recreation, so the holder fragment can restore
 * browsing after onDestroyView.
 */
package com.cyneria.ligtv.ui.fragment.customWebViewHolder

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CustomWebViewHolderViewModel @Inject constructor() : ViewModel() {
    val liveSavedState = MutableLiveData<Bundle>()
}
