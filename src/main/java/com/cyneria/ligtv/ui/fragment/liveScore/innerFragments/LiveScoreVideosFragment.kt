/*
 * Shows a match banner above the match's goal and highlight clips. Both lists come from the parent
 * fragment's shared view model, so this fragment fetches nothing itself. A tap on a clip that has
 * a URL sends a video-play analytics event and an Obsalio event. It then sets up the full-screen
 * dialog with the URL, the MATCH preroll type and a video-progress event model, and after that
 * calls showOrHideDialog. Both event models are built from the tapped goal event, the highlight
 * flag and the last match in the shared list.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.LiveScoreVideosFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.extensions.sendObsalioEvent
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.GoalsMatchEventAdapter
import com.cyneria.ligtv.ui.adapter.LiveScoreMathDetailBannerAdapter
import com.cyneria.ligtv.ui.fragment.goals.GoalsFragment
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseViewModel
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Videos tab of the match centre (finished televised matches only): the match banner, then the
 * match's goal and highlight clips; a clip plays in the fullscreen player with the MATCH preroll.
 */
@AndroidEntryPoint
class LiveScoreVideosFragment :
    Hilt_LiveScoreVideosFragment<LiveScoreVideosFragmentBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int = R.layout.live_score_videos_fragment

    /**
     * Scoped to the activity, so every fragment that asks for it through activityViewModels gets
     * the same instance.
     */
    override val mViewModel: MainActivityViewModel by activityViewModels()

    // Shared with the parent match detail fragment
    private val viewModelBase: LiveScoreDetailBaseViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Banner taps without a request are ignored.
     */
    private val bannerAdapter = LiveScoreMathDetailBannerAdapter(null) { request -> request?.let { navigateFromVideo(it) } }

    /**
     * Taps without a URL are dropped. The third callback value goes on to onGoalVideoEvent as
     * isHighlight.
     */
    private val goalsAdapter = GoalsMatchEventAdapter(true) { videoUrl, goalEvent, watchFirst ->
        videoUrl?.let { onGoalVideoEvent(this, it, goalEvent, watchFirst) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Banner rows come before the clip rows.
        binding.recyclerView.adapter = ConcatAdapter(bannerAdapter, goalsAdapter)
        // A null list leaves the banner unchanged.
        viewModelBase.liveMatch.observe(viewLifecycleOwner) { matches -> matches?.let { bannerAdapter.submitList(it) } }
        viewModelBase.liveVideosResponse.observe(viewLifecycleOwner) { onGoalEventChanged(this, it) }
        return binding.root
    }

    /**
     * Empty, because the data here comes only from the observers set in onCreateView.
     */
    override fun refreshData() {
    }

    private fun navigateFromVideo(request: NavDeepLinkRequest) = request.navigate(findNavController(), context)

    companion object {
        const val TAB_NAME = "arg.tab.name"

        // Takes no match id, since the match and its videos come from the parent's view model.
        fun newInstance(matchTitle: Int): LiveScoreVideosFragment =
            LiveScoreVideosFragment().apply {
                arguments = bundleOf(TAB_NAME to matchTitle)
            }

        fun onGoalEventChanged(fragment: LiveScoreVideosFragment, goalEvent: GoalEventViewEntity) {
            // Set before the list is submitted, so the rows bound from it use the new match id.
            fragment.goalsAdapter.matchId = goalEvent.matchId
            // A null event list becomes empty and clears the clips.
            fragment.goalsAdapter.submitList(goalEvent.matchEvents.orEmpty())
            // Rebinds every row, including rows the diff would keep, so a change that only affects
            // matchId still shows.
            fragment.goalsAdapter.notifyDataSetChanged()
        }

        fun onGoalVideoEvent(fragment: LiveScoreVideosFragment, videoUrl: String, goalEvent: GoalEventViewEntity, isHighlight: Boolean) {
            // The last match of the shared list, or null if none has loaded. Both event builders
            // accept null.
            val match: MatchViewEntity? = fragment.viewModelBase.liveMatch.value?.lastOrNull()
            // The play event goes out at once. The progress event model further down is handed to
            // the dialog instead of being sent here.
            GoalsFragment.getEventModel(FirebaseEventType.video_play.createEvent(), goalEvent, isHighlight, ScreenNameEnum.MATCH_CENTER_PAGE, match)
                .sendEvent(fragment.analyticsHelper)
            sendObsalioEvent(GoalsFragment.getObsalioEventModel(goalEvent, match, isHighlight))
            fragment.initFullScreenDialog(
                null, null, videoUrl, PrerollType.MATCH, null,
                GoalsFragment.getEventModel(FirebaseEventType.video_progress.createEvent(), goalEvent, isHighlight, ScreenNameEnum.MATCH_CENTER_PAGE, match)
            )
            // Called only after initFullScreenDialog has given the dialog this clip.
            fragment.showOrHideDialog()
        }
    }
}
