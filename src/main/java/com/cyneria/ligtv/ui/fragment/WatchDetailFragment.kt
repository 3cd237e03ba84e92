/*
 * Builds a watch-detail screen from one RecyclerView whose ConcatAdapter stacks a detail section
 * above a list of further videos. When the view is created, data is requested only if the view
 * models hold none yet. Then detail items, layouts and main page items are observed. Layouts are
 * handed to the main page view model, and its items are remapped into watch-video rows for the
 * lower section. Adapter callbacks route full-screen playback and navigation, and the share text
 * joins the video title with a URL slug.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.base.VideoBaseFragment
import com.cyneria.ligtv.databinding.FragmentWatchDetailBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel
import com.cyneria.ligtv.ui.viewmodel.WatchDetailViewModel
import com.cyneria.ligtv.utils.PrerollType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WatchDetailFragment :
    Hilt_WatchDetailFragment<FragmentWatchDetailBinding>(), BottomNavigationAndToolbarHider {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    companion object {
        fun newInstance() = WatchDetailFragment()
    }

    override val hideBottomNavigation: Boolean = false
    override val hideToolbar: Boolean = false
    override val layoutResource: Int = R.layout.fragment_watch_detail
    override var shareButtonIsVisible: Boolean = true
    /**
     * Supplies rewriteId, used both to fetch the detail page and to build the analytics path in
     * onResume.
     */
    val args: WatchDetailFragmentArgs by navArgs()

    /**
     * Both view models are scoped to this fragment, so their LiveData outlives view recreation;
     * getData relies on that to skip refetching.
     */
    private val watchDetailViewModel: WatchDetailViewModel by viewModels()
    private val mainPageViewModel: MainPageViewModel by viewModels()

    /**
     * Stays empty until a GRAND_VIDEO_TITLE item arrives, so titleAndUrl starts with a bare space
     * before then.
     */
    private var shareIntentTitle = ""

    /**
     * Adapters are added detail first, news second, which fixes the on-screen order of the two
     * sections.
     */
    private val concatAdapter = ConcatAdapter()
    val adapterDetail =
        GrandAdapter(lifecycle, object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {}
            override fun onFullScreenClicked(
                playerView: CustomPlayerView,
                playerViewContainer: ViewGroup
            ) {
                startFullScreenPlayer(playerView, playerViewContainer)
            }

            override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
                // A creator with no navRequest makes the click a no-op.
                navRequestCreator.navRequest?.let {
                    it.navigate(
                        findNavController(),
                        context,
                        ScreenNameEnum.WATCH_DETAIL_PAGE.readable,
                        analyticsHelper
                    )
                }
            }
        }, PrerollType.NEWS)
    val adapterNews = GrandAdapter(lifecycle, object : GrandAdapterSelectionListener {
        override fun onItemSelected(data: GrandAdapterItem) {
            // Opens another watch detail for the tapped item's reWriteId; unlike the detail
            // adapter, no screen name or analytics helper is passed.
            NavRequestCreator.WatchDetailNavigation(data.reWriteId).navRequest.navigate(
                findNavController(),
                context
            )
        }

        override fun onFullScreenClicked(
            playerView: CustomPlayerView,
            playerViewContainer: ViewGroup
        ) {

        }
    }, PrerollType.NEWS)

    override val mViewModel: MainActivityViewModel by activityViewModels()

    override val titleAndUrl: String get() {
        return shareIntentTitle + " " + ("https://media.example" + urlSlug)
    }

    private fun getData() {
        // A non-null value means the data survived a view recreation, so no new request is made.
        if (watchDetailViewModel.liveWatchDetailPageEntities.value == null) {
            watchDetailViewModel.getWatchDetail(args.rewriteId)
        }
        // The check reads mainPageViewModel, but the request goes through watchDetailViewModel;
        // its result comes back via liveLayout and fillMainPage.
        if (mainPageViewModel.liveMainPageEntities.value == null) {
            watchDetailViewModel.getLayouts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        with(binding) {
            with(watchDetailViewModel) {
                setHasOptionsMenu(true)
                getData()

                concatAdapter.addAdapter(adapterDetail)
                concatAdapter.addAdapter(adapterNews)
                binding.recyclerView.adapter = concatAdapter

                // Observers are bound to viewLifecycleOwner, so they detach when the view is
                // destroyed and re-register on the next onCreateView.
                liveWatchDetailPageEntities.observe(viewLifecycleOwner, ::updateDetailList)
                liveLayout.distinctUntilChanged().observe(viewLifecycleOwner, ::fillMainPage)
                // distinctUntilChanged drops repeated equal values before the watch-more mapping
                // runs.
                mainPageViewModel.liveMainPageEntities.distinctUntilChanged().map(::mapWatchMoreVideos)
                    .observe(viewLifecycleOwner, ::updateNewsList)

                // Errors are only printed; the UI does not change.
                errorMessage.observe(viewLifecycleOwner) {
                    System.out.println("WatchDetail Error " + it)
                }
            }
        }

        // Apply the status bar inset once as top padding, then stop listening.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updatePadding(top = top)
            // Later inset changes, such as rotation, no longer update the padding.
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        return binding.root
    }

    override fun onResume() {
        // Sent on every resume, before super.onResume.
        ScreenNameEnum.WATCH_DETAIL_PAGE.sendEventWithRewriteId(
            analyticsHelper,
            "/izle/detay/${args.rewriteId}",
            "WatchDetailFragment"
        )

        super.onResume()
    }

    override fun refreshData() {
        // Because getData fetches only into empty LiveData, a refresh does not reload data that is
        // already present.
        getData()
    }

    private fun updateNewsList(list: List<GrandAdapterItem>) {
        // A single placeholder anywhere discards the whole list, keeping the previous news rows.
        if (list.any { it.isPlaceHolder }) return

        // itemCount is zero only when both sections are empty, so only the first fill scrolls to
        // the top.
        if (concatAdapter.itemCount == 0) {
            adapterNews.updateDataSet(list)
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            adapterNews.updateDataSet(list)
        }
    }

    private fun fillMainPage(holder: DataHolder<MainPageViewEntity>?) {
        holder?.let {
            mainPageViewModel.fillMainPage(it, null, null, true)
        }
    }

    /**
     * Caption rows keep their type; every other row becomes GRAND_WATCH_VIDEO_BACIS, and all rows
     * get the watch icon and WATCH_MORE_VIDEOS. For example, [CAPTION, A, B] becomes [CAPTION,
     * WATCH_VIDEO_BACIS, WATCH_VIDEO_BACIS].
     */
    private fun mapWatchMoreVideos(list: List<GrandAdapterItem>): List<GrandAdapterItem> =
        list.map {
            it.copy(
                variableString = it.variableString,
                icon = R.drawable.ic_watch_video,
                type = if (it.type != GrandItemType.GRAND_CAPTION) GrandItemType.GRAND_WATCH_VIDEO_BACIS else it.type,
                componentsItemViewEntity = it.componentsItemViewEntity.copy(ComponentType.WATCH_MORE_VIDEOS)
            )
        }

    private fun updateDetailList(list: List<GrandAdapterItem>) {
        // Only the first title item counts; if none is present, the earlier share title is kept.
        val videoItem = list.asSequence().filter {
            it.type == GrandItemType.GRAND_VIDEO_TITLE
        }.firstOrNull()
        videoItem?.let {
            shareIntentTitle = it.title.toString()
        }


        // A list of one item leaves the progress bar showing.
        if (list.size > 1)
            binding.progressBar.isVisible = false

        // As with the news list, only the very first fill, while both sections are empty, scrolls
        // to the top.
        if (concatAdapter.itemCount == 0) {
            adapterDetail.updateDataSet(list)
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            adapterDetail.updateDataSet(list)
        }
    }

    fun startFullScreenPlayer(
        playerView: CustomPlayerView,
        playerViewContainer: ViewGroup
    ) {
        // The dialog is set up with the player and its container before showOrHideDialog toggles
        // it.
        initFullScreenDialog(playerView, playerViewContainer)

        showOrHideDialog()
    }
}
