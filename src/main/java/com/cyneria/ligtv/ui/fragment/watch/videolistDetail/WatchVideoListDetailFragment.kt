/*
 * Shows a list of videos that a view model fetches and plays them inline in a Toro container. The
 * view model loads the page for the navigation argument's id only while it holds no result, and
 * its LiveData feeds the adapter. The adapter's listener pauses the other players when one starts,
 * sends a play analytics event and opens the base class's full-screen dialog. The container picks
 * at most one player, the first candidate, to play automatically.
 */
package com.cyneria.ligtv.ui.fragment.watch.videolistDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.base.FullScreenFragmentListener
import com.cyneria.ligtv.base.VideoBaseFragment
import com.cyneria.ligtv.databinding.WatchVideolistDetailFragmentBinding
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.player.PlayThumbnailPlayListener
import com.cyneria.ligtv.ui.adapter.VideoListDetailAdapter
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSPlayEvent
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import im.ene.toro.PlayerSelector
import im.ene.toro.ToroPlayer
import im.ene.toro.widget.Container
import javax.inject.Inject

@AndroidEntryPoint
@UnstableApi
class WatchVideoListDetailFragment : Hilt_WatchVideoListDetailFragment<WatchVideolistDetailFragmentBinding>() {
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper
    private val viewModel: WatchVideoListDetailViewModel by viewModels()
    /**
     * The adapter is built when the fragment is constructed, so the listener reads binding only at
     * click time, after onCreateView has set it.
     */
    private val adapter = VideoListDetailAdapter(
        lifecycle,
        object : PlayThumbnailPlayListener {

            override fun onPlayClicked(customPlayerView: CustomPlayerView) {
                // Pauses every player whose view is not the clicked one, so only one video plays
                // at a time.
                binding.playerContainer.filterBy { it.playerView != customPlayerView }.forEach { it.pause() }
                //Analytics

                customPlayerView.bsPlayEvent?.let { input ->
                    val bsPlayEvent = BSPlayEvent().apply {
                        videoId = input.id.toString()
                        title = input.title
                        videoType = "Video Liste"
                    }
                    Obsalio.sendEvent(bsPlayEvent)
                }
            }

            override fun onFullScreenClicked(
                customPlayerView: CustomPlayerView,
                playerContainer: ViewGroup,
                fullScreenFragmentListener: FullScreenFragmentListener
            ) {
                initFullScreenDialog(
                    customPlayerView,
                    playerContainer,
                    fullScreenListener = fullScreenFragmentListener,
                )
                // The dialog must first be set up with the player and its container, because
                // showOrHideDialog toggles that prepared dialog.
                showOrHideDialog()
            }
        }
    )
    override val mViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Read lazily so the navigation arguments are resolved only on first use, in getData, not when
     * the fragment is constructed.
     */
    private val argSelectedId: String by lazy { navArgs<WatchVideoListDetailFragmentArgs>().value.rewriteId }

    override val layoutResource = R.layout.watch_videolist_detail_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.playerContainer.playerSelector = object : PlayerSelector {
            override fun select(container: Container, items: List<ToroPlayer>): Collection<ToroPlayer> {
                // Only the first candidate plays. With three visible players, only items[0] is
                // returned, and an empty list returns no player instead of failing on the index.
                return if (items.size > 0) listOf(items[0]) else emptyList()
            }

            override fun reverse(): PlayerSelector {
                // Reverse selection falls back to the library's default selector.
                return PlayerSelector.DEFAULT_REVERSE
            }
        }
        binding.playerContainer.adapter = adapter

        getData()

        viewModel.videoItems.observe(viewLifecycleOwner) { result ->
            result?.videoListDetails?.let {
                // A null result or a null details list leaves the shown list unchanged.
                adapter.submitList(it)
            }
        }

        // Pad the list top by the status bar inset, applied only once
        ViewCompat.setOnApplyWindowInsetsListener(binding.playerContainer) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updatePadding(top = top)
            // Because the listener is removed, later inset changes keep the first padding.
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            insets
        }

        return binding.root
    }

    override fun onResume() {
        // The screen event is sent on every resume, before the base class's onResume runs.
        ScreenNameEnum.VIDEO_LIST_PAGE.sendEventWithRewriteId(
            analyticsHelper,
            urlSlug,
            WatchVideoListDetailFragment::class.java.simpleName
        )
        super.onResume()
    }

    override fun refreshData() {
        getData()
    }

    private fun getData() {
        // Loading is skipped once a result is held, so refreshData and recreated views reuse the
        // view model's data. A result that is still null is requested again.
        if (viewModel.videoItems.value == null) {
            viewModel.loadPage(argSelectedId)
        }
    }

    companion object {
        fun newInstance() = WatchVideoListDetailFragment()
    }
}
