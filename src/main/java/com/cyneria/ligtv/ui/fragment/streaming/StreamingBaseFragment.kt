/*
 * Shows a streaming screen with a top ad strip, a row of channels, and tabbed pages of streaming
 * menus for one channel. On view creation it fills the ad adapter, binds both lists, observes the
 * view model's channel list and asks it to load channels. Each new channel list rebuilds the pager
 * for its first channel, and tapping a channel tells the view model before rebuilding the pager
 * for that channel. Both rebuilds need the view model's menu list to already hold a value, or the
 * pager is left as it was.
 */
package com.cyneria.ligtv.ui.fragment.streaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentStreamingBaseBinding
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.StreamingMenusItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.TagsViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.adapter.StreamingChannelAdapter
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.utils.PrerollType
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class StreamingBaseFragment : Hilt_StreamingBaseFragment<FragmentStreamingBaseBinding>(),
    BottomNavigationAndToolbarHider {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Both flags are false, so the bottom navigation and toolbar stay visible on this screen.
     */
    override val hideBottomNavigation: Boolean = false

    override val hideToolbar: Boolean = false

    override val layoutResource = R.layout.fragment_streaming_base
    private val viewModel: StreamingBaseViewModel by viewModels()

    val grandAdapterSelectionListener = object : GrandAdapterSelectionListener {
        override fun onItemSelected(data: GrandAdapterItem) {
            // Navigates only when the tapped item has both a request creator and a request;
            // otherwise the tap does nothing.
            data.navRequestCreator?.navRequest?.let { navRequest ->
                navRequest.navigate(
                    navController = findNavController(),
                    context = this@StreamingBaseFragment.context,
                    sourcePage = ScreenNameEnum.STREAMING_PAGE.readable,
                    analyticsHelper = this@StreamingBaseFragment.analyticsHelper,
                )
            }
        }

        override fun onFullScreenClicked(playerView: CustomPlayerView, playerViewContainer: ViewGroup) {
        }
    }

    private val topAdAdapter = GrandAdapter(
        lifecycle = lifecycle,
        grandAdapterSelectionListener = grandAdapterSelectionListener,
        videoPrerollType = PrerollType.OTHER
    )

    private val channelAdapter =
        StreamingChannelAdapter { onChannelSelected(it) }

    private var tabLayoutMediator: TabLayoutMediator? = null

    private fun changeSelectedChannel(channel: TagsViewEntity) {
        // Does nothing when the menu list has no value yet or the channel has no id; the id goes
        // through toInt before reaching the pager.
        viewModel.liveMenuList.value?.let { menuList ->
            channel.channelId?.let {
                setupPager(menuList, it.toInt())
            }
        }
    }


    private fun onChannelSelected(channel: TagsViewEntity) {
        // The view model is told about the selection before the pager is rebuilt for that channel.
        viewModel.changeSelectedChannels(channel)
        changeSelectedChannel(channel)
    }

    private fun onChannelListChanged(channels: List<TagsViewEntity>?) {
        // A null list is ignored entirely. A non-null list is always given to the channel adapter,
        // even when the pager is not rebuilt, as with an empty list or no menu list yet.
        channels?.let {
            viewModel.liveMenuList.value?.let { pages ->
                channels.firstOrNull()?.channelId?.let {
                    setupPager(pages, it.toInt())
                }
            }
            channelAdapter.submitList(channels)
        }
    }

    // Applies the status bar inset as top padding once, then removes the listener.
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.setPadding(v.paddingLeft, statusBar.top, v.paddingRight, v.paddingBottom)

        // Removing the listener means later inset dispatches leave this padding unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(v, null)
        return insets
    }

    private fun setupAdViews() {
        // The strip gets exactly one ad item, built with a null argument.
        topAdAdapter.updateDataSet(
            listOf(
                adGrandAdapterItem(null),
            )
        )
    }

    private fun setupPager(listOfPages: List<StreamingMenusItemViewEntity>, channelId: Int) {
        val pagerAdapter = StreamingCollectionAdapter(
            this,
            channelId,
            listOfPages,
        )

        binding.viewPager.adapter = pagerAdapter
        // Setting the limit to the page count keeps every page alive once created.
        binding.viewPager.offscreenPageLimit = pagerAdapter.itemCount
        // The old mediator is detached before a new one is attached, so only one mediator keeps
        // the tabs in step with the pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = listOfPages[position].title
        }.also { it.attach() }

        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so Monday selects tab 0 and Saturday tab
        // 4. On Sunday the index is -1, getTabAt returns null and no tab is selected.
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        // Preselects the tab matching the current weekday.
        binding.tabLayout.getTabAt(currentDay - 2)?.select()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is read only after this super call.
        super.onCreateView(inflater, container, savedInstanceState)

        setupAdViews()

        binding.recyclerView.adapter = topAdAdapter
        binding.secondRecyclerView.adapter = channelAdapter

        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        viewModel.liveChannels.observe(viewLifecycleOwner) { channels ->
            onChannelListChanged(channels)
        }

        viewModel.getChannels()

        ViewCompat.setOnApplyWindowInsetsListener(binding.linearLayout, this::applyWindowInsets)

        return binding.root
    }

    /**
     * The screen event is sent on every resume, before the superclass call, with the page slug and
     * this fragment's name.
     */
    override fun onResume() {
        ScreenNameEnum.STREAMING_PAGE.sendEventWithRewriteId(
            analyticsHelper,
            urlSlug,
            "StreamingBaseFragment"
        )
        super.onResume()
    }
}

const val ARG_CHANNEL_ID = "arg.channel.id"
const val ARG_STREAMING_SELECTED_DATE = "arg.streaming.selected.date"
