/*
 * Shows a match banner above a line-up list that holds a single URL. The banner follows the parent
 * fragment's shared match list. The URL comes from this fragment's own view model, which is asked
 * for it by match id each time the view is created. The first non-empty match list seen by this
 * fragment instance also sends one analytics event, labelled with the tab's title string, and the
 * isFirstLoad flag keeps later lists from sending it again.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.LiveScoreLineUpFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.LiveScoreLineUpAdapter
import com.cyneria.ligtv.ui.adapter.LiveScoreMathDetailBannerAdapter
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseViewModel
import com.cyneria.ligtv.ui.fragment.navigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Line-ups tab of the match centre: the match banner, then the line-up widget page in a WebView.
 */
@AndroidEntryPoint
class LiveScoreLineUpFragment :
    Hilt_LiveScoreLineUpFragment<LiveScoreLineUpFragmentBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int = R.layout.live_score_line_up_fragment

    private val viewModel: LiveScoreLineUpViewModel by viewModels()

    // Shared with the parent match detail fragment
    private val viewModelBase: LiveScoreDetailBaseViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val argMatchId by lazy { requireArguments().getLong(ARG_MATCH_ID) }

    /**
     * A string resource id passed as matchTitle to newInstance. getInt gives 0 when the key is
     * missing, and getString(0) would throw.
     */
    private val tabName: Int by lazy { requireArguments().getInt(TAB_NAME) }

    /**
     * Kept on the instance, not the view, so the event goes out once per fragment even when the
     * view is rebuilt.
     */
    private var isFirstLoad = true

    /**
     * Null requests from banner taps are ignored.
     */
    private val bannerAdapter = LiveScoreMathDetailBannerAdapter(null) { request -> request?.let { onLineUpNavigateRequest(this, it) } }

    private val lineUpAdapter = LiveScoreLineUpAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Banner rows come before the line-up row.
        binding.recyclerView.adapter = ConcatAdapter(bannerAdapter, lineUpAdapter)
        viewModelBase.liveMatch.observe(viewLifecycleOwner) { onLineUpsChanged(this, it) }
        viewModel.liveDataLineUpUrl.observe(viewLifecycleOwner) { onMessageChanged(this, it) }
        // Asked again on each view creation, and the URL that arrives replaces the previous one.
        viewModel.getLineUpUrl(argMatchId)
        return binding.root
    }

    companion object {
        const val ARG_MATCH_ID = "arg.selected.match"
        const val TAB_NAME = "arg.tab.name"

        fun newInstance(matchId: Long, matchTitle: Int): LiveScoreLineUpFragment =
            LiveScoreLineUpFragment().apply {
                arguments = bundleOf(ARG_MATCH_ID to matchId, TAB_NAME to matchTitle)
            }

        fun onLineUpNavigateRequest(fragment: LiveScoreLineUpFragment, request: NavDeepLinkRequest) {
            request.navigate(fragment.findNavController(), fragment.context)
        }

        private fun onLineUpsChanged(fragment: LiveScoreLineUpFragment, matches: List<MatchViewEntity>?) {
            // The last element is treated as the current match. For [A, B], the event uses B while
            // the banner shows both. A null or empty list returns at once and leaves the banner
            // unchanged.
            val match = matches?.lastOrNull() ?: return
            fragment.bannerAdapter.submitList(matches)
            if (fragment.isFirstLoad) {
                // The flag is cleared before the event is sent, so an exception while sending does
                // not cause a second attempt.
                fragment.isFirstLoad = false
                // Builds the event from the match and the localized tab title, then hands it to
                // the injected helper.
                LiveScoreDetailBaseFragment.sendEvent(match, fragment.getString(fragment.tabName)).sendEvent(fragment.analyticsHelper)
            }
        }

        private fun onMessageChanged(fragment: LiveScoreLineUpFragment, url: String) {
            // Wrapped in a one-element list, so each new URL replaces the one shown before.
            fragment.lineUpAdapter.submitList(listOf(url))
        }
    }
}
