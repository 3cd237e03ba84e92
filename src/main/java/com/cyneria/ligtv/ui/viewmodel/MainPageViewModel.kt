/*
 * Turns the main page's component list, delivered by MainPageUseCase as a flow of DataHolder
 * results, into one flat list of GrandAdapterItem rows, and publishes it through
 * liveMainPageEntities. fillMainPage runs the use-case flow on the IO dispatcher and reshapes each
 * Success emission in map. It then hands every result, success or error, to postDataHolder during
 * collect. Reshaping walks the components in order and may insert a caption row for each. By
 * component type, it then keeps the component as one row, replaces it with its child rows, or
 * expands a placeholder into a run of empty rows, while errors pass through unchanged.
 */
package com.cyneria.ligtv.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.MainPageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt builds this with MainPageUseCase injected. The only property declared here is
 * liveMainPageEntities, which every fillMainPage call writes to.
 */
@HiltViewModel
class MainPageViewModel @Inject constructor(private val mainPageUseCase: MainPageUseCase) :
    BaseViewModel(){

    /**
     * Observers receive the reshaped list here. This class writes it from the collect step in
     * fillMainPage, through postDataHolder, which is also given errorMessage for the failure case.
     */
    val liveMainPageEntities : MutableLiveData<List<GrandAdapterItem>> = MutableLiveData()

    /**
     * Every argument is passed straight to getMainPageEntities, and only openForInternal has no
     * default. Each call launches a new coroutine and nothing here cancels an earlier one, so
     * repeated calls each collect their own flow and all post to the same LiveData.
     */
    fun fillMainPage(mainPageViewEntityHolder: DataHolder<MainPageViewEntity>? = null, teamId : Long? = null,
                     rewriteid : String? = null,openForInternal : Boolean,
                     isFormula: Boolean? = null, isChampion: Boolean? = null ) {
        // viewModelScope cancels this collection when the ViewModel is cleared.
        viewModelScope.launch {
            // flowOn moves only the upstream use-case work onto Dispatchers.IO. The map and
            // collect below stay on viewModelScope's dispatcher, which is the main thread by
            // default.
            mainPageUseCase.getMainPageEntities(mainPageViewEntityHolder,teamId,rewriteid,openForInternal,isFormula,isChampion).flowOn(Dispatchers.IO)
                .map {
                    // Only Success is reshaped; any other result is cast to DataHolder.Error and
                    // forwarded as it is.
                    if (it is DataHolder.Success) {
                        // Rows are appended in component order, so a caption always sits directly
                        // above the rows of its own component.
                        val resultedList = mutableListOf<GrandAdapterItem>()
                        it.data.forEach { item ->
                            item?.let {
                                // Items of the three GRAND_BEIN_CONNECT item types never get a
                                // caption row, whatever their title.
                                if (item.type != GrandItemType.GRAND_BEIN_CONNECT && item.type != GrandItemType.GRAND_BEIN_CONNECT1 &&
                                    item.type != GrandItemType.GRAND_BEIN_CONNECT2) {
                                    // An empty title is mapped to null so the check below treats
                                    // empty and missing titles the same way.
                                    val title = item.componentsItemViewEntity.componentSettingViewEntity?.title?.ifEmpty {
                                        null
                                    }

                                    // The caption is added before the when below decides the
                                    // component's own rows. It therefore appears even if the
                                    // component then adds none, for example a loaded HEADLINE with
                                    // an empty list or a type that falls into else.
                                    if (title?.isNotEmpty() == true) {
                                        resultedList.add(GrandAdapterItem(
                                            type = GrandItemType.GRAND_CAPTION,
                                            title = title,
                                            componentsItemViewEntity = item.componentsItemViewEntity
                                        ))
                                    }
                                }

                                // Each branch either keeps the container item as one row, adds its
                                // child list as separate rows, or fills in generated empty rows
                                // for a placeholder.
                                when (item.componentsItemViewEntity.componentType) {
                                    // GOALS_OF_WEEK, the BEINCONNECT types, AD, NEXT_MATCHES,
                                    // LEAGUES, SHORTCUTS, the single-row WATCH types and
                                    // CYNERIA_APPLY all add the container item itself as exactly
                                    // one row.
                                    ComponentType.GOALS_OF_WEEK -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.BEINCONNECT,ComponentType.BEINCONNECT1, ComponentType.BEINCONNECT2 -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.DONT_MISS -> {
                                        // A placeholder component is drawn as empty rows counted
                                        // from its configured page size instead of from data.
                                        if (item.isPlaceHolder) {
                                            val pageSize =
                                                item.componentsItemViewEntity.componentSettingViewEntity?.source?.pageSize?.toInt()
                                            pageSize?.let {
                                                // 0..pageSize is an inclusive range, so a pageSize
                                                // of 5 yields 6 empty rows, 0 yields 1, and a
                                                // negative value yields none. A null page size adds
                                                // nothing.
                                                for (i in 0..pageSize) {
                                                    // Every generated row is made from the same
                                                    // componentsItemViewEntity as the placeholder.
                                                    val generateAdapterItem =
                                                        GrandAdapterItem.emptyForComponent(
                                                            item.componentsItemViewEntity
                                                        )
                                                    resultedList.add(
                                                        generateAdapterItem
                                                    )
                                                }
                                            }
                                        } else {
                                            // With real data the container itself is not added;
                                            // its children become top-level rows, and a null list
                                            // adds nothing.
                                            item.list?.let {
                                                resultedList.addAll(it)
                                            }
                                        }
                                    }
                                    ComponentType.AD -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.LEAGUE_NEWS -> {
                                        // LEAGUE_NEWS follows the same placeholder and flattening
                                        // rules as DONT_MISS.
                                        if (item.isPlaceHolder) {
                                            val pageSize =
                                                item.componentsItemViewEntity.componentSettingViewEntity?.source?.pageSize?.toInt()
                                            pageSize?.let {
                                                for (i in 0..pageSize) {
                                                    val generateAdapterItem =
                                                        GrandAdapterItem.emptyForComponent(
                                                            item.componentsItemViewEntity
                                                        )
                                                    resultedList.add(
                                                        generateAdapterItem
                                                    )
                                                }
                                            }
                                        } else {
                                            item.list?.let {
                                                resultedList.addAll(it)
                                            }
                                        }
                                    }
                                    // Headlines stay as one row that holds their list. A
                                    // placeholder is always kept, while a loaded headline whose
                                    // list is null or empty is dropped.
                                    ComponentType.MAIN_HEADLINE, ComponentType.HEADLINE -> {
                                        if (item.isPlaceHolder) {
                                            resultedList.add(item)
                                        } else {
                                            val listItem = item.list
                                            listItem?.let {
                                                if (it.isNotEmpty()) {
                                                    resultedList.add(item)
                                                }
                                            }
                                        }
                                    }
                                    ComponentType.MINI_NEWS -> {
                                        // MINI_NEWS follows the same placeholder and flattening
                                        // rules as DONT_MISS.
                                        if (item.isPlaceHolder) {
                                            val pageSize =
                                                item.componentsItemViewEntity.componentSettingViewEntity?.source?.pageSize?.toInt()
                                            pageSize?.let {
                                                for (i in 0..pageSize) {
                                                    val generateAdapterItem =
                                                        GrandAdapterItem.emptyForComponent(
                                                            item.componentsItemViewEntity
                                                        )
                                                    resultedList.add(
                                                        generateAdapterItem
                                                    )
                                                }
                                            }
                                        } else {
                                            item.list?.let {
                                                resultedList.addAll(it)
                                            }
                                        }
                                    }
                                    ComponentType.NEXT_MATCHES -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.PHOTO_GALLERIES -> {
                                        // PHOTO_GALLERIES follows the same placeholder and
                                        // flattening rules as DONT_MISS.
                                        if (item.isPlaceHolder) {
                                            val pageSize =
                                                item.componentsItemViewEntity.componentSettingViewEntity?.source?.pageSize?.toInt()
                                            pageSize?.let {
                                                for (i in 0..pageSize) {
                                                    val generateAdapterItem =
                                                        GrandAdapterItem.emptyForComponent(
                                                            item.componentsItemViewEntity
                                                        )
                                                    resultedList.add(
                                                        generateAdapterItem
                                                    )
                                                }
                                            }
                                        } else {
                                            item.list?.let {
                                                resultedList.addAll(it)
                                            }
                                        }
                                    }
                                    // These video and more-news types expand placeholders like
                                    // DONT_MISS, but copy loaded children one at a time so ad rows
                                    // can be interleaved.
                                    ComponentType.VIDEOS, ComponentType.LEAGUE_VIDEOS, ComponentType.WATCH_MORE_VIDEOS, ComponentType.WATCH_VIDEO_LIST, ComponentType.MORE_NEWS -> {
                                        if (item.isPlaceHolder) {
                                            val pageSize =
                                                item.componentsItemViewEntity.componentSettingViewEntity?.source?.pageSize?.toInt()
                                            pageSize?.let {
                                                for (i in 0..pageSize) {
                                                    val generateAdapterItem =
                                                        GrandAdapterItem.emptyForComponent(
                                                            item.componentsItemViewEntity
                                                        )
                                                    resultedList.add(
                                                        generateAdapterItem
                                                    )
                                                }
                                            }
                                        } else {
                                            item.list?.let {
                                                // Worked example for WATCH_MORE_VIDEOS with 7
                                                // videos: v0 v1 v2 ad v3 v4 v5 ad v6. No ad goes
                                                // before the first or after the last video, and the
                                                // other types in this branch never get ads.
                                                it.forEachIndexed { index, grandAdapterItem ->
                                                    // Watch-more video lists get an ad before every third video
                                                    if (index % 3 == 0 && index > 0) {
                                                        if (item.componentsItemViewEntity.componentType == ComponentType.WATCH_MORE_VIDEOS) {
                                                            // The ad row is built by adGrandAdapterItem with a
                                                            // null argument.
                                                            resultedList.add(adGrandAdapterItem(null))
                                                        }
                                                    }
                                                    resultedList.add(grandAdapterItem)
                                                }
                                            }
                                        }
                                    }
                                    ComponentType.LEAGUES -> {
                                        resultedList.add(item)
                                    }
                                    // Fixture placeholders count their rows from the placeholder's
                                    // own list rather than a page size. With 4 entries, 0..4 adds
                                    // 5 empty rows, a null list adds none, and loaded fixtures
                                    // stay one row.
                                    ComponentType.TEAM_FIXTURE, ComponentType.FIXTURE, ComponentType.RACE_FIXTURE -> {
                                        if (item.isPlaceHolder) {
                                            item.list?.let {
                                                for (i in 0..it.size) {
                                                    val generateAdapterItem =
                                                        GrandAdapterItem.emptyForComponent(
                                                            item.componentsItemViewEntity
                                                        )
                                                    resultedList.add(
                                                        generateAdapterItem
                                                    )
                                                }
                                            }
                                        } else {
                                            resultedList.add(item)
                                        }
                                    }
                                    ComponentType.SHORTCUTS -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.WATCH_COMING_SOON -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.WATCH_DONT_FORGET -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.WATCH_LAST_VIDEOS -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.WATCH_RECOMMENDATIONS -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.WATCH_HIGHLIGHTS -> {
                                        resultedList.add(item)
                                    }
                                    ComponentType.CYNERIA_APPLY -> {
                                        resultedList.add(item)
                                    }
                                    else -> {}
                                }
                            }
                        }

                        // The result is a new Success wrapping the flattened list; the incoming
                        // component list is only read here, not changed.
                        DataHolder.Success(resultedList)
                    } else { it as DataHolder.Error }
                }.collect {
                    // Every emission, success or error, goes through postDataHolder together with
                    // liveMainPageEntities and errorMessage, which decides how each case is
                    // delivered.
                    postDataHolder(it, liveMainPageEntities, errorMessage)
                }
        }
    }
}
