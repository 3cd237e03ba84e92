/*
 * Shows a match banner above the earlier matches between the same two teams. Each time the
 * parent's shared match list changes, the banner is updated. If this fragment's view model has no
 * head-to-head result yet, it is asked for one using the team ids of the last match in the list.
 * That same guard decides when the tab's analytics event is sent. Because the view model outlives
 * the view, a recreated view reuses the result it already has. Taps on the banner and on
 * previous-match rows both lead to one navigation helper.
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
import com.cyneria.ligtv.databinding.LiveScorePreviousMatchesFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.LiveScoreMathDetailBannerAdapter
import com.cyneria.ligtv.ui.adapter.LiveScorePreviousMatchesAdapter
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseViewModel
import com.cyneria.ligtv.ui.fragment.navigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Previous meetings tab of the match centre: the match banner, then the earlier matches between
 * its two teams.
 */
@AndroidEntryPoint
class LiveScorePreviousMatchesFragment :
    Hilt_LiveScorePreviousMatchesFragment<LiveScorePreviousMatchesFragmentBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int = R.layout.live_score_previous_matches_fragment

    private val viewModel: LiveScorePreviousMatchesViewModel by viewModels()

    // Shared with the parent match detail fragment
    private val viewModelBase: LiveScoreDetailBaseViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * A string resource id from newInstance. A missing key gives 0, and getString(0) would throw.
     */
    private val tabName: Int by lazy { requireArguments().getInt(TAB_NAME) }

    /**
     * Banner taps without a request do nothing.
     */
    private val bannerAdapter = LiveScoreMathDetailBannerAdapter(null) { request -> request?.let { navigateFromMatch(it) } }

    /**
     * Each previous-match row passes its own deep-link request to the same helper the banner uses.
     */
    private val previousMatchesAdapter = LiveScorePreviousMatchesAdapter { navigateFromMatch(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Banner rows come before the previous-match rows.
        binding.recyclerView.adapter = ConcatAdapter(bannerAdapter, previousMatchesAdapter)
        viewModelBase.liveMatch.observe(viewLifecycleOwner) { onPreviousMatchesInfo(this, it) }
        viewModel.livePreMatchesFixture.observe(viewLifecycleOwner) { onPreviousMatchesChanged(this, it) }
        return binding.root
    }

    /**
     * context can be null once the fragment is detached.
     */
    private fun navigateFromMatch(request: NavDeepLinkRequest) = request.navigate(findNavController(), context)

    companion object {
        const val ARG_MATCH_ID = "arg.selected.match"
        const val TAB_NAME = "arg.tab.name"

        fun newInstance(matchId: Long, matchTitle: Int): LiveScorePreviousMatchesFragment =
            LiveScorePreviousMatchesFragment().apply {
                arguments = bundleOf(ARG_MATCH_ID to matchId, TAB_NAME to matchTitle)
            }

        /** The first match list asks for the head-to-head of its two teams. */
        private fun onPreviousMatchesInfo(fragment: LiveScorePreviousMatchesFragment, matches: List<MatchViewEntity>?) {
            // The last element is the current match. A null or empty list returns without touching
            // the banner.
            val match = matches?.lastOrNull() ?: return
            fragment.bannerAdapter.submitList(matches)
            // The guard is the LiveData value, not a flag. Until a result arrives, every new match
            // list repeats both the request and the analytics event.
            if (fragment.viewModel.livePreMatchesFixture.value == null) {
                // Team ids are passed as they are, null included, when a team is missing.
                fragment.viewModel.getFixtureHead2head(match.homeTeam?.id, match.awayTeam?.id)
                LiveScoreDetailBaseFragment.sendEvent(match, fragment.getString(fragment.tabName)).sendEvent(fragment.analyticsHelper)
            }
        }

        fun onPreviousMatchesChanged(fragment: LiveScorePreviousMatchesFragment, matches: List<MatchViewEntity>) {
            // Each result replaces the whole list of previous matches.
            fragment.previousMatchesAdapter.submitList(matches)
        }
    }
}
