/*
 * Shows a match summary as one RecyclerView that stacks a match banner, a list of match events and
 * a bottom ad through a ConcatAdapter. The parent fragment's shared view model supplies the match
 * list and live button data. Each match update refreshes the banner and asks this fragment's own
 * view model for events, using the match id argument and the last match's score. Match analytics
 * are built and sent once per fragment instance, and the stored Firebase event is sent again on
 * each later resume.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.LiveScoreMatchSummaryFragmentBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.extensions.sendObsalioEvent
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.LiveScoreEventHolderAdapter
import com.cyneria.ligtv.ui.adapter.LiveScoreMatchDetailListener
import com.cyneria.ligtv.ui.adapter.LiveScoreMathDetailBannerAdapter
import com.cyneria.ligtv.ui.fragment.goals.GoalsFragment
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseViewModel
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSMatchDetailEvent
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LiveScoreMatchSummaryFragment :
    Hilt_LiveScoreMatchSummaryFragment<LiveScoreMatchSummaryFragmentBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Built on the first match load and kept so onResume can send it again; stays null until then.
     */
    private var firebaseEvent: FirebaseEventModel? = null
    private var analyticsloaded = false

    override val layoutResource: Int = R.layout.live_score_match_summary_fragment

    override val mViewModel: MainActivityViewModel by activityViewModels()

    private val viewModel: LiveScoreMatchSummaryViewModel by viewModels()

    // Shared with the parent match detail fragment
    private val viewModelBase: LiveScoreDetailBaseViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * requireArguments throws if the fragment was created without arguments; a missing key reads
     * as 0.
     */
    private val argMatchId by lazy { requireArguments().getLong(ARG_MATCH_ID) }

    private val tabName: Int? by lazy { requireArguments().getInt(TAB_NAME) }

    private val concatAdapter = ConcatAdapter()

    /**
     * Every event model is built by GoalsFragment helpers with the match center page as its
     * screen, so these events share the goals page format.
     */
    private fun sendEvent(previousModel: GoalEventViewEntity? = null, match: MatchViewEntity? = null, isHighlight: Boolean? = null) {
        // A null isHighlight counts as true. One click sends two Firebase events and one Obsalio
        // event.
        GoalsFragment.getEventModel(
            FirebaseEventType.goalspage_view.createEvent(), previousModel, isHighlight ?:true,ScreenNameEnum.MATCH_CENTER_PAGE, match).sendEvent(analyticsHelper)

        GoalsFragment.getEventModel(
            FirebaseEventType.video_play.createEvent(), previousModel, isHighlight ?:true, ScreenNameEnum.MATCH_CENTER_PAGE, match).sendEvent(analyticsHelper)

        // Obsalio
        sendObsalioEvent(GoalsFragment.getObsalioEventModel(previousModel, match, isHighlight ?:true))
    }

    /**
     * A banner click plays the event video when a URL exists and otherwise navigates to the event
     * link. The second lambda navigates only non-null requests from the banner.
     */
    private val liveScoreMatchDetailBannerAdapter = LiveScoreMathDetailBannerAdapter(object :LiveScoreMatchDetailListener{
        override fun onSummaryClickListener(item: MatchViewEntity) {
            if (item.eventInfo?.videoUrl != null){
                sendEvent(match = item)
                showPlayerView(item.eventInfo?.videoUrl!!, null, item)
            }else{
                NavRequestCreator.NavigateWithUrl(item.eventInfo?.link).navRequest.navigate(findNavController(), context)
            }
        }
    },{ request -> request?.let { it.navigate(findNavController(), context) } })

    /**
     * Event rows hand back a creator, and only a non-null navRequest leads to navigation.
     */
    private val liveScoreMatchSummaryEventAdapter = LiveScoreEventHolderAdapter { creator ->
        creator.navRequest?.let { it.navigate(findNavController(), context) }
    }
    /**
     * Tied to the fragment's lifecycle and uses the match preroll type.
     */
    private val bottomAdAdapter = GrandAdapter(lifecycle, null, PrerollType.MATCH)

    /**
     * A single ad item with a null argument fills the bottom slot.
     */
    private fun setupAdViews() {
        val bottomAds = listOf(
            adGrandAdapterItem(null),
        )
        bottomAdAdapter.updateDataSet(bottomAds)
    }

    private fun setupItemDecorator(){
        // The anonymous decoration overrides nothing, so it adds no offsets or drawing.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    /**
     * Builds a video_progress event for the dialog before showing it. A null isHighlight counts as
     * true, as in sendEvent.
     */
    private fun showPlayerView(videoUrl : String, goalEventViewEntity: GoalEventViewEntity?, matchViewEntity: MatchViewEntity?, isHighlight: Boolean? = null){
        initFullScreenDialog(null, null, videoUrl, PrerollType.MATCH,
            event = GoalsFragment.getEventModel(
                FirebaseEventType.video_progress.createEvent(),goalEventViewEntity, isHighlight ?:true, ScreenNameEnum.MATCH_CENTER_PAGE, matchViewEntity
            ))
        showOrHideDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lines below read binding, so the base call runs first.
        super.onCreateView(inflater, container, savedInstanceState)
        setupItemDecorator()
        setupAdViews()
        // The order of adding sets the display order: banner rows, then event rows, then the ad.
        concatAdapter.addAdapter(liveScoreMatchDetailBannerAdapter)
        concatAdapter.addAdapter(liveScoreMatchSummaryEventAdapter)
        concatAdapter.addAdapter(bottomAdAdapter)
        binding.recyclerView.adapter = concatAdapter

        viewModel.liveScoreEvents.observe(viewLifecycleOwner){
            // Any emission stops the pull-to-refresh spinner.
            binding.swipeRefreshLayout.isRefreshing = false
            liveScoreMatchSummaryEventAdapter.submitList(it)
        }

        viewModelBase.liveMatch.observe(viewLifecycleOwner) { match ->
            binding.swipeRefreshLayout.isRefreshing = false
            match?.let {matchList->
                liveScoreMatchDetailBannerAdapter.submitList(matchList)
                // Expects a non-empty list, because last() throws on an empty one; events are
                // fetched again on every match update.
                viewModel.getEvents(argMatchId,matchList.last().score)
                // analyticsloaded is a fragment field, not tied to the view, so a recreated view
                // does not resend the initial or Obsalio match events.
                if (!analyticsloaded){
                    firebaseEvent = LiveScoreDetailBaseFragment.sendEvent(matchList.last(), tabName?.let { getString(it) })

                    // The event is sent now only if the view is resumed. For example, if the match
                    // arrives while the view is only STARTED, this send is skipped. The flag is
                    // still set below, so onResume sends it.
                    if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        firebaseEvent?.sendEvent(analyticsHelper)
                    }

                    // The banner shows the whole list, but the analytics describe only its last
                    // match.
                    val matchDetail = matchList.last()


                    BSMatchDetailEvent().run {
                        this.leagueName = matchDetail.seasonOld?.organization?.name
                        this.matchId = matchDetail.id?.toString()
                        this.matchName = matchDetail.homeTeam?.name + "-" + matchDetail.awayTeam?.name
                        this.homeTeam = matchDetail.homeTeam?.name
                        this.awayTeam = matchDetail.awayTeam?.name


                        Obsalio.sendEvent(this)
                    }

                    analyticsloaded = true
                }

            }

        }

        // The first live button item replaces eventInfo on the first match of the shared list.
        // That object is changed in place, so the parent's LiveData value changes too. A null or
        // empty response sets eventInfo to null.
        viewModelBase.liveButtonsResponse.observe(viewLifecycleOwner) {
                binding.swipeRefreshLayout.isRefreshing = false
            val newEventInfo = it?.firstOrNull()
            val currentMatch = viewModelBase.liveMatch.value?.firstOrNull()
            if (currentMatch != null) {
                currentMatch.eventInfo = newEventInfo
            }
            // The banner is cut down to that first match only.
            currentMatch?.let { firstMatch -> liveScoreMatchDetailBannerAdapter.submitList(listOf(firstMatch)) }
        }

        // The listener removes itself on its first call, so insets are handled once and passed on
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.swipeRefreshLayout) { v, insets ->
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            insets
        }
        binding.swipeRefreshLayout.setOnRefreshListener { refreshData() }

        return binding.root
    }

    override fun refreshData() {
    }

    /**
     * Sends again only after the first match load has built the event, and does so before
     * super.onResume.
     */
    override fun onResume() {
        if (analyticsloaded)
            firebaseEvent?.sendEvent(analyticsHelper)

        super.onResume()
    }

    companion object {
        const val ARG_MATCH_ID = "arg.selected.match"
        const val TAB_NAME = "arg.tab.name"

        /**
         * Stores the match id and tab string resource under the keys read lazily above.
         */
        fun newInstance(matchId: Long, tabName: Int?): LiveScoreMatchSummaryFragment {
            val fragment = LiveScoreMatchSummaryFragment()

            val bundle = bundleOf(
                ARG_MATCH_ID to matchId,
                TAB_NAME to tabName,
            )

            fragment.arguments = bundle
            return fragment
        }
    }
}
