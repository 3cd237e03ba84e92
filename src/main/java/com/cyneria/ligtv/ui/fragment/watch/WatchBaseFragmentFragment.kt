/*
 * Shows the watch page as a list of components, either the general page or one narrowed to a
 * rewrite id. A layout requested from WatchBaseViewModel arrives through liveLayout, goes through
 * fillMainPage into MainPageViewModel, and its liveMainPageEntities then feed the GrandAdapter.
 * changeableReWriteId and forceReload are shared by these steps: the id starts from the nav
 * argument and changes when a live tag is picked, while forceReload lets a fresh layout replace
 * entities already held and resets scroll and refresh state afterwards. Resuming the screen and
 * picking a tag each send an analytics screen event.
 */
package com.cyneria.ligtv.ui.fragment.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.WatchBaseFragmentBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragment
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragmentListener
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.interfaces.ToolbarChangerFragment
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obsalio.nmfcm.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class WatchBaseFragmentFragment : Hilt_WatchBaseFragmentFragment<WatchBaseFragmentBinding>(),
    ToolbarChangerFragment, BottomNavigationAndToolbarHider,
    BottomSelectionFragmentListener<ActiveLeagueViewEntity>, ScrollableReselectionFragment {
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive
     * view recreation on the back stack.
     */
    private val viewModel: WatchBaseViewModel by viewModels()
    private val mainPageViewModel: MainPageViewModel by viewModels()

    override val hideBottomNavigation: Boolean = false
    override val hideToolbar: Boolean = false
    override val layoutResource = R.layout.watch_base_fragment

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Current rewrite id: null means the general watch page, otherwise the page for the picked
     * channel or league.
     */
    private var changeableReWriteId: String? = null
    /**
     * Set by pull-to-refresh and by a bottom selection, and cleared in resetRefreshState once the
     * adapter has applied the new data.
     */
    private var forceReload = false

    // Nav args are only read when the fragment was started with arguments
    private val rewriteId: String? by lazy {
        if (arguments != null) {
            // The navArgs delegate is read only inside this branch, because without arguments no
            // rewriteId can be read.
            val args: WatchBaseFragmentFragmentArgs by navArgs()
            args.rewriteId
        } else null
    }

    companion object {
        fun newInstance(): WatchBaseFragmentFragment {
            return WatchBaseFragmentFragment()
        }
    }

    override fun inflateToolbar(customDigiMaterialToolbar: CustomDigiMaterialToolbar) {
        // With a rewrite id the toolbar centre becomes a selection button whose text follows
        // livePageTitle; without one it shows a fixed title.
        if (rewriteId != null) {
            customDigiMaterialToolbar.inflateCenterView(R.layout.component_bottom_selection)
                .findViewById<MaterialButton>(R.id.selectionButton)?.apply {
                    setOnClickListener {
                        // Shows the bottom selection to pick one of the live tags
                        val values = viewModel.liveTags.value

                        // If liveTags has no value yet, the click does nothing.
                        values?.let {
                            BottomSelectionFragment.newInstance(
                                it
                            )
                                .show(childFragmentManager, null)
                        }
                    }
                    // Uses viewLifecycleOwner, so this method must run while the fragment's view
                    // exists.
                    viewModel.livePageTitle.observe(viewLifecycleOwner) {
                        text = it
                    }
                }
        } else {
            customDigiMaterialToolbar.inflateCenterView(R.layout.only_text_layout_for_toolbar)
                .findViewById<MaterialTextView>(R.id.tvTitle)?.text = "İzle"
        }

    }

    val adapter: GrandAdapter = GrandAdapter(lifecycle,
        object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {
                // League items navigate to the channel page built from the item's reWriteId; any
                // other item uses its own nav request, and nothing happens if it has none.
                if (data.componentsItemViewEntity.componentType == ComponentType.LEAGUES) {
                    NavRequestCreator.WatchChannelNavigation(data.reWriteId).navRequest?.let {
                        it.navigate(
                            findNavController(),
                            context, ScreenNameEnum.WATCH_PAGE.readable, analyticsHelper
                        )
                    }
                } else {
                    data.navRequestCreator?.navRequest?.let {
                        it.navigate(
                            findNavController(),
                            context, ScreenNameEnum.WATCH_PAGE.readable, analyticsHelper
                        )
                    }
                }
            }

            override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
                navRequestCreator.navRequest.navigate(
                    findNavController(),
                    context, ScreenNameEnum.WATCH_PAGE.readable, analyticsHelper
                )
            }

            // Full-screen requests are ignored on this page.
            override fun onFullScreenClicked(
                playerView: CustomPlayerView,
                playerViewContainer: ViewGroup
            ) {

            }
        }, null
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps a tag picked earlier when the view is rebuilt, instead of falling back to the nav
        // argument.
        if (changeableReWriteId == null) {
            changeableReWriteId = rewriteId
        }
        super.onCreateView(inflater, container, savedInstanceState)

        // Loads only when no entities are held, so returning to the page re-renders cached
        // entities instead of fetching again.
        if (mainPageViewModel.liveMainPageEntities.value == null)
            viewModel.loadItems(changeableReWriteId)


        // The adapter is a fragment field that lives across views, so it is attached only when the
        // new RecyclerView has none.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        mainPageViewModel.liveMainPageEntities.observe(viewLifecycleOwner) {
            // The completion callback runs after the adapter update, which is when the refresh
            // spinner and scroll can be reset.
            adapter.updateDataSet(it!!) {
                resetRefreshState()
            }
        }

        viewModel.liveLayout.observe(viewLifecycleOwner) { dataHolder ->
            fillMainPage(dataHolder)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            forceReloadItems()
        }

        return binding.root
    }

    private fun forceReloadItems() {
        forceReload = true
        viewModel.loadItems(changeableReWriteId)
    }

    private fun resetRefreshState() {
        // After a pull-to-refresh, isRefreshing and forceReload are both true, so both are cleared
        // and the list jumps to the top. A plain first load, with both false, leaves scroll
        // untouched.
        if (binding.swipeRefreshLayout.isRefreshing || forceReload) {
            forceReload = false
            binding.swipeRefreshLayout.isRefreshing = false
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun fillMainPage(dataHolder: DataHolder<MainPageViewEntity>?) {
        if (dataHolder == null) return
        // Because LiveData replays its last value to a new observer, a rebuilt view would see the
        // old layout again. This check keeps that replay from overwriting entities unless a reload
        // was forced.
        if (mainPageViewModel.liveMainPageEntities.value == null ||
            forceReload
        ) {

            mainPageViewModel.fillMainPage(
                dataHolder,
                null,
                changeableReWriteId,
                true
            )
        }
    }

    /**
     * Called when given List data is selected from Bottom of Screen
     */
    override fun onItemSelected(selectionItem: SelectionItem<ActiveLeagueViewEntity>) {
        // A selection with no data sets the id to null, which switches back to the general watch
        // page.
        changeableReWriteId = selectionItem.data?.rewriteId
        forceReload = true
        viewModel.loadItems(changeableReWriteId)
        sendScreenEvent()
    }

    override fun onResume() {
        // Sent on every resume, so returning from another screen records another view of this
        // page.
        sendScreenEvent()
        super.onResume()
    }

    private fun sendScreenEvent() {
        // For id "abc" this sends WATCH_CHANNEL_PAGE with "/izle/abc"; with no id it sends
        // WATCH_PAGE with urlSlug.
        if (changeableReWriteId != null) {
            ScreenNameEnum.WATCH_CHANNEL_PAGE.sendEventWithRewriteId(
                analyticsHelper,
                "/izle/$changeableReWriteId",
                this.javaClass.simpleName
            )
        } else {
            ScreenNameEnum.WATCH_PAGE.sendEventWithRewriteId(
                analyticsHelper,
                urlSlug,
                this.javaClass.simpleName
            )
        }
    }

    /**
     * Scrolls to the top without reloading, unlike the swipe refresh.
     */
    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }
}
