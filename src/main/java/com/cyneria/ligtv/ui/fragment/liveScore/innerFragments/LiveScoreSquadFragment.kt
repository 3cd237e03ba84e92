/*
 * Shows a match banner above both teams' squad rows. When the parent's shared match list changes,
 * the banner is updated. If this fragment's view model has no line-up data yet, it is asked for it
 * with the match id from the arguments and the two team names of the last match. That same guard
 * also sends the tab's analytics event. Squad rows lead to navigation only when their item carries
 * a request.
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
import com.cyneria.ligtv.databinding.LiveScoreSquadFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.LiveScoreMathDetailBannerAdapter
import com.cyneria.ligtv.ui.adapter.LiveScoreSquadAdapter
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseViewModel
import com.cyneria.ligtv.ui.fragment.navigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Squads tab of the match centre: the match banner, then both teams' starting eleven, benches and
 * managers. A player opens the player page.
 */
@AndroidEntryPoint
class LiveScoreSquadFragment :
    Hilt_LiveScoreSquadFragment<LiveScoreSquadFragmentBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int = R.layout.live_score_squad_fragment

    private val viewModel: LiveScoreSquadViewModel by viewModels()

    // Shared with the parent match detail fragment
    private val viewModelBase: LiveScoreDetailBaseViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Read on first use from the arguments. A missing key gives 0.
     */
    private val argMatchId by lazy { requireArguments().getLong(ARG_MATCH_ID) }

    /**
     * A string resource id from newInstance. A missing key gives 0, and getString(0) would throw.
     */
    private val tabName: Int by lazy { requireArguments().getInt(TAB_NAME) }

    /**
     * Banner taps without a request are ignored.
     */
    private val bannerAdapter = LiveScoreMathDetailBannerAdapter(null) { request -> request?.let { navigateFromPlayer(it) } }

    /**
     * Only items whose navRequest is not null lead to navigation. Other rows do nothing when
     * tapped.
     */
    private val squadAdapter = LiveScoreSquadAdapter { creator -> creator.navRequest?.let { navigateFromPlayer(it) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Banner rows come before the squad rows.
        binding.recyclerView.adapter = ConcatAdapter(bannerAdapter, squadAdapter)
        viewModelBase.liveMatch.observe(viewLifecycleOwner) { onLiveMatchChanged(this, it) }
        viewModel.lineUpLiveData.observe(viewLifecycleOwner) { onSquadChanged(this, it) }
        return binding.root
    }

    /**
     * context can be null once the fragment is detached.
     */
    private fun navigateFromPlayer(request: NavDeepLinkRequest) = request.navigate(findNavController(), context)

    companion object {
        const val ARG_MATCH_ID = "arg.selected.match"
        const val TAB_NAME = "arg.tab.name"

        fun newInstance(matchId: Long, matchTitle: Int): LiveScoreSquadFragment =
            LiveScoreSquadFragment().apply {
                arguments = bundleOf(ARG_MATCH_ID to matchId, TAB_NAME to matchTitle)
            }

        /** The first match list loads the line-ups under its two team names. */
        private fun onLiveMatchChanged(fragment: LiveScoreSquadFragment, matches: List<MatchViewEntity>?) {
            // The last element is treated as the current match. A null or empty list returns and
            // leaves the banner as it was.
            val match = matches?.lastOrNull() ?: return
            fragment.bannerAdapter.submitList(matches)
            // Until lineUpLiveData holds a value, each new match list repeats both the request and
            // the analytics event. A view that is rebuilt later reuses the data already held.
            if (fragment.viewModel.lineUpLiveData.value == null) {
                // A missing team or team name turns into an empty string, so the view model always
                // gets two non-null names.
                fragment.viewModel.getLineUpForLiveScore(fragment.argMatchId, match.homeTeam?.name.orEmpty(), match.awayTeam?.name.orEmpty())
                LiveScoreDetailBaseFragment.sendEvent(match, fragment.getString(fragment.tabName)).sendEvent(fragment.analyticsHelper)
            }
        }

        private fun onSquadChanged(fragment: LiveScoreSquadFragment, items: List<LiveScoreSquadAdapterItem>) {
            // Each new list replaces all the squad rows.
            fragment.squadAdapter.submitList(items)
        }
    }
}
