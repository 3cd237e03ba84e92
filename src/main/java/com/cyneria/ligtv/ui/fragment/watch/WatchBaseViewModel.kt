/*
 * Loads the watch page layout on the IO dispatcher and publishes it through three LiveData fields:
 * the layout, its tags as selection items, and the page title of the tag whose rewriteId matches
 * the request.
 */
package com.cyneria.ligtv.ui.fragment.watch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.usecase.ConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class WatchBaseViewModel @Inject constructor(
    private val configUseCase: ConfigUseCase
) : BaseViewModel() {

    val liveLayout = MutableLiveData<DataHolder<MainPageViewEntity>>()

    val liveTags = MutableLiveData<List<SelectionItem<ActiveLeagueViewEntity>>>()

    val livePageTitle = MutableLiveData<String>()

    fun loadItems(rewriteId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null rewriteId selects the general watch layout and any other value selects the
            // channel layout; the id itself is only used afterwards to pick the title.
            val items = if (rewriteId == null) {
                configUseCase.getWatchLayout()
            } else
                configUseCase.getWatchChannelLayout()

            if (items is DataHolder.Success) {
                val selectionItems = items.data
                    .tags?.map { item ->
                        if (item?.rewriteId == rewriteId) {
                            // With a null rewriteId, a tag with a null rewriteId or a null tag
                            // also matches; every match posts, so the last one wins.
                            livePageTitle.postValue(item?.name ?: "")
                        }
                        SelectionItem(item?.name, item?.image, item)
                    }
                if (selectionItems != null)
                    liveTags.postValue(selectionItems)
            }

            // Results other than Success leave all three fields unchanged.
            if (items is DataHolder.Success)
                liveLayout.postValue(items)
        }
    }
}
