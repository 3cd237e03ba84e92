/*
 * Holds the streaming screen's state as LiveData: a seven-day tab menu built at construction, the
 * channel list loaded from the streaming layout config, and TV guide content for a given date and
 * channel. Callers fill the channel list with getChannels, move the selection with
 * changeSelectedChannels, and load one day's guide with getTvGuideContent.
 */
package com.cyneria.ligtv.ui.fragment.streaming

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.StreamingMenusItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.TagsViewEntity
import com.cyneria.ligtv.entity.viewEntity.TvGuideContentViewEntity
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.ConfigUseCase
import com.cyneria.ligtv.usecase.StreamingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class StreamingBaseViewModel @Inject constructor(
    private val configUseCase: ConfigUseCase,
    private val streamingUseCase: StreamingUseCase
) : BaseViewModel() {

    val locale = Locale("tr")

    val liveTVGuideContent: MutableLiveData<TvGuideContentViewEntity?> = MutableLiveData()
    val liveChannels: MutableLiveData<List<TagsViewEntity>?> = MutableLiveData()
    val liveMenuList: MutableLiveData<List<StreamingMenusItemViewEntity>> = MutableLiveData()

    init {
        createTabMenuItems()
    }

    /**
     * Rebuilds the list so that entries equal to the argument are selected and all others are
     * cleared. Does nothing while the list is still null.
     */
    fun changeSelectedChannels(tagsViewEntity: TagsViewEntity) {
        liveChannels.value?.let { channelList ->
            val newStateList = channelList.map { channel ->
                channel.copy(
                    isSelected = channel == tagsViewEntity
                )
            }
            liveChannels.postValue(newStateList)
        }
    }

    fun createTabMenuItems() {

        val menuList = mutableListOf<StreamingMenusItemViewEntity>()
        val calendar = Calendar.getInstance()
        // Moves to Monday of the current calendar week at midnight, so the loop below starts from
        // the beginning of that day.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        var streamingMenusItemViewEntity: StreamingMenusItemViewEntity? = null
        // Builds seven entries with positions 0 to 6, running Monday through Sunday, each titled
        // with the Turkish long day name.
        for (x in 0..6) {
            streamingMenusItemViewEntity = StreamingMenusItemViewEntity(
                position = x,
                title = calendar.getDisplayName(
                    Calendar.DAY_OF_WEEK,
                    Calendar.LONG,
                    locale
                ) ?: "",
                date = calendar.time.toFormat(DateFormatTypes.FORMAT_6).toString()
            )
            calendar.add(Calendar.DAY_OF_WEEK, 1)
            menuList.add(streamingMenusItemViewEntity)

        }
        liveMenuList.postValue(menuList)
    }

    fun getChannels() {
        viewModelScope.launch(Dispatchers.IO) {
            val holder = configUseCase.getStreamingLayout()
            when (holder) {
                is DataHolder.Success -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                    // Only a list payload is accepted. Anything else is posted to liveChannels as
                    // an error, and the coroutine stops before the final post.
                    if (holder.data != null && holder.data is List<*>) {
                        val list = holder.data
                        // Preselects the first channel in place, so the posted list starts with
                        // one selected entry. An empty list stays unselected.
                        list.firstOrNull()?.isSelected = true
                        DataHolder.Success(Unit)
                    } else {
                        DataHolder.Error(
                            null,
                            Exception("Something wrong with response")
                        ).postDataHolder(liveChannels, null)
                        return@launch
                    }
                }
                is DataHolder.Error -> {
                    println("Which Thread On UseCase  ${Thread.currentThread()}")
                }
            }
            holder.postDataHolder(liveChannels, null)
        }
    }

    fun getTvGuideContent(eventDate: String, channelId: Int) {
        // Runs on viewModelScope's default dispatcher, unlike getChannels, which uses the IO
        // dispatcher.
        viewModelScope.launch {
            streamingUseCase.getTVGuideContent(eventDate, channelId).run {
                postDataHolder(liveTVGuideContent, null)
            }
        }
    }

}
