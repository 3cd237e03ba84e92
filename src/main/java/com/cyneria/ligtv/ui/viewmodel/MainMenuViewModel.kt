/*
 * Loads the main menu layout through ConfigUseCase on a background dispatcher and splits it into
 * three LiveData outputs: main menu items, right menu items, and football leagues wrapped as
 * SelectionItem for a picker. An Error result is passed to the inherited errorMessage instead.
 * Nothing loads until fillMainMenu is called, and each call fetches the layout again and posts new
 * values.
 */
package com.cyneria.ligtv.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ItemsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.usecase.ConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MainMenuViewModel @Inject constructor(
    private val configUseCase: ConfigUseCase
) : BaseViewModel() {
    val liveMainMenuEntities = MutableLiveData<List<ItemsItemViewEntity>>()

    val liveRightMenuEntities = MutableLiveData<List<ItemsItemViewEntity>>()

    val liveFootbalLeaguesForSelection = MutableLiveData<List<SelectionItem<SubMenuItemsItemViewEntity>>?>()

    fun fillMainMenu() {
        // Dispatchers.Default is a background thread, so every result uses postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.Default) {
            when (val dataHolder = configUseCase.getMainMenuLayout()) {
                is DataHolder.Success -> {
                    // If the main menu or its items are null, the previous list is kept; null
                    // entries are dropped.
                    dataHolder.data.mainMenu?.items?.let {
                        liveMainMenuEntities.postValue(it.filterNotNull())
                    }
                    // Takes the first item whose key is "football" and turns each of its sub-items
                    // into SelectionItem(title, null, item), so three sub-items give three
                    // choices. If the menu, items, that item or its subMenuItems is missing, null
                    // is posted and any earlier choices are cleared.
                    liveFootbalLeaguesForSelection.postValue(
                        dataHolder.data.mainMenu?.items?.firstOrNull { it?.key == "football" }?.subMenuItems?.map { SelectionItem(it.title, null, it) }
                    )

                    dataHolder.data.rightMenu?.items?.let {
                        // Posted as given, with no filtering.
                        liveRightMenuEntities.postValue(it)
                    }
                }

                is DataHolder.Error -> {
                    // Only the message is forwarded.
                    errorMessage.postValue(dataHolder.message)
                }
            }
        }
    }

}
