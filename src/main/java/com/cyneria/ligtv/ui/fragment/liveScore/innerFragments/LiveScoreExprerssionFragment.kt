/*
 * Shows a match banner above the match's commentary messages in one RecyclerView, with the banner
 * rows first and the comments after them. The banner list comes from the view model of the parent
 * detail fragment, so every tab sees the same match list. The comments come from this fragment's
 * own view model, which is asked for them with the match id from the arguments each time the view
 * is created. Taps on the banner are passed to navigation as deep-link requests.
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
import com.cyneria.ligtv.databinding.LiveScoreExpressionBinding
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.ui.adapter.LiveScoreCommentAdapter
import com.cyneria.ligtv.ui.adapter.LiveScoreMathDetailBannerAdapter
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseViewModel
import com.cyneria.ligtv.ui.fragment.navigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Minute-by-minute commentary of a match under its banner, newest first.
 */
@AndroidEntryPoint
class LiveScoreExprerssionFragment :
    Hilt_LiveScoreExprerssionFragment<LiveScoreExpressionBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int = R.layout.live_score_expression

    private val viewModel: LiveScoreExpressionViewModel by viewModels()

    // Shared with the parent match detail fragment
    private val viewModelBase: LiveScoreDetailBaseViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Read on first use from the arguments set in newInstance. requireArguments throws if the
     * fragment was built without them, and getLong gives 0 when the key is missing.
     */
    private val argMatchId by lazy { requireArguments().getLong(ARG_MATCH_ID) }

    /**
     * A null request from a banner tap is dropped, so only real requests reach navigation.
     */
    private val bannerAdapter = LiveScoreMathDetailBannerAdapter(null) { request -> request?.let { onNavigateRequest(this, it) } }

    private val commentAdapter = LiveScoreCommentAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The banner adapter comes first, so its rows sit above the comment rows.
        binding.recyclerView.adapter = ConcatAdapter(bannerAdapter, commentAdapter)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add a second set.
        viewModelBase.liveMatch.observe(viewLifecycleOwner) { onLiveMatchChanged(this, it) }
        viewModel.liveMessages.observe(viewLifecycleOwner) { commentAdapter.submitList(it) }
        // Runs on every view creation, so coming back from the back stack asks for the comments
        // again.
        viewModel.getMatchComments(argMatchId)
        return binding.root
    }

    companion object {
        const val ARG_MATCH_ID = "arg.selected.match"
        const val TAB_NAME = "arg.tab.name"

        /**
         * Use this instead of the constructor, because argMatchId reads the bundle built here.
         */
        fun newInstance(matchId: Long, matchTitle: Int): LiveScoreExprerssionFragment =
            LiveScoreExprerssionFragment().apply {
                arguments = bundleOf(ARG_MATCH_ID to matchId, TAB_NAME to matchTitle)
            }

        fun onNavigateRequest(fragment: LiveScoreExprerssionFragment, request: NavDeepLinkRequest) {
            // fragment.context can be null once the fragment is detached.
            request.navigate(fragment.findNavController(), fragment.context)
        }

        private fun onLiveMatchChanged(fragment: LiveScoreExprerssionFragment, matches: List<MatchViewEntity>?) {
            // A null list leaves the banner as it is. Any list, even an empty one, replaces the
            // banner rows.
            matches?.let { fragment.bannerAdapter.submitList(it) }
        }
    }
}
