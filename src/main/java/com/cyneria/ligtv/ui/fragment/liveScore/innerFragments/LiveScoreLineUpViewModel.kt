/*
 * Builds the line-up widget URL for a match and publishes it through `liveDataLineUpUrl`.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.MutableLiveData
import com.cyneria.ligtv.BuildConfig
import com.cyneria.ligtv.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveScoreLineUpViewModel @Inject constructor() : BaseViewModel() {
    private val lineUpUrl = BuildConfig.BASE_URL + "/widget/line-up/"
    val liveDataLineUpUrl = MutableLiveData<String>()
    fun getLineUpUrl(matchId: Long) {
        // The id is appended directly, so match 42 gives `BASE_URL + "/widget/line-up/42"`.
        liveDataLineUpUrl.postValue(lineUpUrl + matchId)
    }
}
