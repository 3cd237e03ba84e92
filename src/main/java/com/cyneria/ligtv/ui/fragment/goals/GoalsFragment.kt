/*
 * Shows goal and highlight videos for a tournament and plays them in a full-screen dialog, sending
 * Firebase and obsalio analytics for each play. When the view is created, it attaches both
 * adapters and asks GoalsViewModel for a tournament, either by rewrite id or as the default. It
 * then observes view-model LiveData to fill a one-item organization strip, the goal list, the
 * scroll position and auto-play requests. Picking a round in the strip loads that round's goals,
 * and picking a league in the toolbar's bottom sheet reloads the tournament. The field
 * changeableReWriteId carries the chosen league across getData, onItemSelected, onResume and
 * refreshData, and the companion builds the event models used on both play paths.
 */
package com.cyneria.ligtv.ui.fragment.goals

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.base.VideoBaseFragment
import com.cyneria.ligtv.databinding.GoalsFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.GoalEventListViewEntity
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.extensions.sendObsalioEvent
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.GoalsAdapter
import com.cyneria.ligtv.ui.adapter.OrganizationSelectionAdapter
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.cyneria.ligtv.ui.custom.OnSelectedListener
import com.cyneria.ligtv.ui.custom.SelectionViewDepth
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragment
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragmentListener
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.ui.interfaces.ToolbarChangerFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSHighlightsEvent
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSPlayEvent
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives league picks from the bottom sheet through BottomSelectionFragmentListener and puts a
 * title button into the toolbar through ToolbarChangerFragment.
 */
@AndroidEntryPoint
@UnstableApi
class GoalsFragment : Hilt_GoalsFragment<GoalsFragmentBinding>(), ToolbarChangerFragment,
    BottomSelectionFragmentListener<ActiveLeagueViewEntity> {

    override val layoutResource: Int = R.layout.goals_fragment
    /**
     * Each navigation argument is read once, on first access. It is null when the fragment has no
     * arguments bundle.
     */
    private val reWriteId: String? by lazy { arguments?.let { GoalsFragmentArgs.fromBundle(it).rewriteId } }
    private val argSeason: String? by lazy { arguments?.let { GoalsFragmentArgs.fromBundle(it).organizationSeason } }
    private val argOrganizationWeek: String? by lazy { arguments?.let { GoalsFragmentArgs.fromBundle(it).organizationWeek } }
    private val argVideoRewriteId: String? by lazy { arguments?.let { GoalsFragmentArgs.fromBundle(it).videoRewriteId } }
    /**
     * Starts as null and is seeded from reWriteId only while still null. A league picked in
     * onItemSelected therefore outlives view recreation. getData, onResume and refreshData all
     * branch on this value.
     */
    private var changeableReWriteId: String? = null
    internal val viewModel: GoalsViewModel by viewModels()
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * With a rewrite id, the tournament is requested by that id together with the season and week
     * arguments. Without one, the default tournament is requested.
     */
    private fun getData() {
        changeableReWriteId?.let {
            viewModel.getTournamentWithRewriteId(
                reWriteId = it, argSeason, argOrganizationWeek
            )
        }
        if (changeableReWriteId == null) {
            viewModel.getTournament()
        }
    }

    /**
     * Built when the fragment is constructed, not per view. Its share and play callbacks route
     * back into this fragment's methods.
     */
    private val goalsAdapter = GoalsAdapter(
        onShareClickListener = this::shareHighlightVideo,
        onPlayClickListener = this::playGoalVideo
    )

    override val mViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Opens the bottom sheet with the tournament list currently held by the view model. Nothing is
     * shown if that value is still null.
     */
    private fun onToolbarButtonClick(view: View) = lifecycleScope.launchWhenCreated {
        (viewModel.liveAllTournament.value)?.let {
            BottomSelectionFragment.newInstance(it).show(childFragmentManager, null)
        }
    }

    /**
     * Observes the page title with viewLifecycleOwner, so this must run while the fragment has a
     * view; otherwise that call throws. The button label then follows every title change.
     */
    override fun inflateToolbar(customDigiMaterialToolbar: CustomDigiMaterialToolbar) {
        customDigiMaterialToolbar.inflateCenterView(R.layout.button_toolbar_layout).findViewById<MaterialButton>(
            R.id.button
        )?.apply {
            setOnClickListener { onToolbarButtonClick(it) }
            viewModel.livePageTitle.observe(viewLifecycleOwner) { text = it }
        }
    }

    /**
     * ROUND depth with hidePrevious always returning false. A selection loads goal events, passing
     * a null stageId as 0 and the round unchanged.
     */
    private val organizationAdapter = OrganizationSelectionAdapter(
        menuItemType = MenuItemType.videos,
        selectionViewDepth = SelectionViewDepth.ROUND.apply { hidePrevious = { false } },
        selectListener = object : OnSelectedListener {
            override fun onSelected(
                selectionViewEntity: SelectionViewEntity,
                organizationId: Long,
                seasonId: Long,
                stageId: Long?,
                round: Long?,
            ) {
                viewModel.getGoalsEvents(
                    organizationId,
                    seasonId,
                    stageId ?: 0,
                    round,
                    selectionViewEntity.sportId
                )
            }
        }
    )

    /**
     * The id is seeded before super.onCreateView, so getData below already sees the argument on
     * the first creation. Adapters are attached before data is requested, and observers are
     * registered afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (changeableReWriteId == null) {
            changeableReWriteId = reWriteId
        }
        super.onCreateView(inflater, container, savedInstanceState)
        binding.secondRecyclerView.adapter = organizationAdapter
        binding.recyclerView.adapter = goalsAdapter
        getData()
        observers()
        // Pads the container for the status bar the first time insets arrive.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { v, insets ->
            v.applyWindowInsetsPadding(insets)
        }
        return binding.root
    }

    /**
     * Only the top padding changes. For a 24px status bar, top becomes 24 while left, right and
     * bottom keep their values. The listener then removes itself, so later inset passes do not
     * reapply padding. The insets are returned unconsumed.
     */
    private fun View.applyWindowInsetsPadding(insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        setPadding(paddingLeft, statusBarsInsets.top, paddingRight, paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
        return insets
    }

    /**
     * A null selection clears the strip. Otherwise the strip shows exactly one entry.
     */
    private fun submitOrganizationSelection(selection: SelectionViewEntity?) {
        selection?.let { organizationAdapter.submitData(listOf(it)) } ?: organizationAdapter.submitData(
            emptyList()
        )
    }

    private fun observers() {
        viewModel.liveOrganizationResponse.observe(viewLifecycleOwner, ::submitOrganizationSelection)
        viewModel.liveGoalEvents.observe(viewLifecycleOwner, ::showGoalEvents)
        viewModel.liveSelectedIndex.observe(viewLifecycleOwner, ::scrollToSelectedIndex)

        viewModel.matchedAutoPlayUrl.observe(viewLifecycleOwner, ::playAutoPlayVideo)
    }

    /**
     * Hides the progress bar on every emission. When events is null, the list keeps its previous
     * contents.
     */
    private fun showGoalEvents(goalEvents: GoalEventListViewEntity) {
        binding.progressBar.visibility = View.GONE
        goalEvents.events?.let { goalsAdapter.submitList(it) }
    }

    /**
     * A null index leaves the scroll position as it is.
     */
    private fun scrollToSelectedIndex(index: Int?) {
        index?.let {
            binding.recyclerView.scrollToPosition(it)
        }
    }

    /**
     * Plays only while the view model holds a non-empty auto-play rewrite id. It sends the same
     * analytics as a manual play and takes the highlight flag from the entity itself.
     */
    private fun playAutoPlayVideo(goalEvent: GoalEventViewEntity) {
        if (viewModel.autoPlayVideoReWriteId.isNotEmpty()) {
            // Send play event for firebase
            getEventModel(FirebaseEventType.goalspage_view.createEvent(), goalEventViewEntity = goalEvent, isHighlight =goalEvent.isHighlight, screenName = ScreenNameEnum.GOALS_PAGE).sendEvent(analyticsHelper)
            getEventModel(FirebaseEventType.video_play.createEvent(), goalEventViewEntity = goalEvent, isHighlight =goalEvent.isHighlight, screenName = ScreenNameEnum.GOALS_PAGE).sendEvent(analyticsHelper)
            //Send obsalio custom event
            sendObsalioEvent(getObsalioEventModel(goalEventViewEntity = goalEvent, isHighlight = goalEvent.isHighlight))
            //Send obsalio play event
            sendObsalioEvent(obsalioPlayEvent(goalEventViewEntity = goalEvent, isHighlight = goalEvent.isHighlight))
            // The video_progress model is handed to the dialog, not sent here.
            initFullScreenDialog(
                null, null,
                videoUrl = goalEvent.videoUrl,
                event = getEventModel(FirebaseEventType.video_progress.createEvent(), goalEventViewEntity = goalEvent, isHighlight =goalEvent.isHighlight, screenName = ScreenNameEnum.GOALS_PAGE),
                prerollType = PrerollType.MATCH
            )
            showOrHideDialog()
        }
        // Runs whether or not a video played, resetting the view model's video rewrite id to
        // empty.
        viewModel.setVideoUrlRewriteId("")
    }

    /**
     * Adapter play callback. Unlike auto-play, the URL and highlight flag come from the caller
     * rather than the entity. It sends two Firebase events and two obsalio events, then opens the
     * dialog with a MATCH preroll.
     */
    private fun playGoalVideo(
        videoUrl: String,
        goalEventViewEntity: GoalEventViewEntity,
        isHighlight: Boolean
    ) {
        //Send firebase custom & play event
        getEventModel(FirebaseEventType.goalspage_view.createEvent(), goalEventViewEntity, isHighlight, ScreenNameEnum.GOALS_PAGE).sendEvent(analyticsHelper)
        getEventModel(FirebaseEventType.video_play.createEvent(), goalEventViewEntity, isHighlight, ScreenNameEnum.GOALS_PAGE).sendEvent(analyticsHelper)

        //Send obsalio custom & play event
        sendObsalioEvent(getObsalioEventModel(goalEventViewEntity, isHighlight = isHighlight))
        sendObsalioEvent(obsalioPlayEvent(goalEventViewEntity, isHighlight = isHighlight))
        initFullScreenDialog(
            null, null, videoUrl = videoUrl, event = getEventModel(FirebaseEventType.video_progress.createEvent(), goalEventViewEntity, isHighlight, ScreenNameEnum.GOALS_PAGE), prerollType = PrerollType.MATCH
        )
        showOrHideDialog()
    }

    /**
     * Shares the text through the system chooser as a plain-text ACTION_SEND with no chooser
     * title.
     */
    private fun shareHighlightVideo(shareStr: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareStr)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * A selection whose data or rewriteId is null sets the id to null and requests nothing. Unlike
     * getData, this request passes no season or week, and the screen event is sent either way.
     */
    override fun onItemSelected(selectionItem: SelectionItem<ActiveLeagueViewEntity>) {
        changeableReWriteId = selectionItem.data?.rewriteId
        changeableReWriteId?.let { viewModel.getTournamentWithRewriteId(it) }
        ScreenNameEnum.GOALS_PAGE.sendEventWithRewriteId(analyticsHelper,"/mac-ozetleri-goller/$changeableReWriteId", screenClass = "GoalsFragment")
    }

    override fun onResume() {
        // With a rewrite id, the screen event is sent only when urlSlug is non-null. Without one,
        // it is sent with a null path. In both cases this happens before the base onResume.
        if (changeableReWriteId != null) {
            (urlSlug)?.let {
                ScreenNameEnum.GOALS_PAGE.sendEventWithRewriteId(analyticsHelper,it, screenClass = "GoalsFragment")
            }
        } else{
            ScreenNameEnum.GOALS_PAGE.sendEventWithRewriteId(analyticsHelper,null, screenClass = "GoalsFragment")
        }
        super.onResume()
    }

    companion object {
        /**
         * Fills in and returns the same model it is given. For highlights, each team field prefers
         * the goal entity and falls back to the match entity. Otherwise, only the goal entity's
         * first match event is used, and a type of 0 maps to CASE_GOAL while any other value, null
         * included, maps to CASE_OTHER.
         */
        fun getEventModel(createEvent: FirebaseEventModel, goalEventViewEntity: GoalEventViewEntity? = null, isHighlight: Boolean, screenName: ScreenNameEnum, matchViewEntity: MatchViewEntity? = null): FirebaseEventModel {
            createEvent.apply {
                setScreenName(screenName.readable)
                if (isHighlight) {
                    setHomeTeam(goalEventViewEntity?.homeTeam?.name ?: matchViewEntity?.homeTeam?.name)
                    setAwayTeam(goalEventViewEntity?.awayTeam?.name ?: matchViewEntity?.awayTeam?.name)
                    // The source is picked by whether the goal entity is present, not per field.
                    // With team scores 2 and 1, the result is "2-1".
                    setMatchScore(if (goalEventViewEntity != null) "${goalEventViewEntity.homeTeam?.matchScore}-${goalEventViewEntity.awayTeam?.matchScore}"
                    else "${matchViewEntity?.score?.homeScore}-${matchViewEntity?.score?.awayScore}")
                    setMatchDate((goalEventViewEntity?.matchDate ?: matchViewEntity?.matchDate).toFormat(DateFormatTypes.FORMAT_12))
                    // The goal id is the match id in this branch, while the other branch uses the
                    // match event's own id.
                    setGoalId((goalEventViewEntity?.matchId ?: matchViewEntity?.id)?.toLong())
                    setVideoType(GoalsEventVideoTypeEnum.CASE_SUMMARY.goalType)
                    setVideoName( (goalEventViewEntity?.highLightTitle))
                } else {
                    val matchEvent = goalEventViewEntity?.matchEvents?.firstOrNull()
                    setHomeTeam(matchEvent?.homeTeam?.name)
                    setAwayTeam(matchEvent?.awayTeam?.name)
                    setMatchScore("${"${matchEvent?.homeTeam?.matchScore}"}-${"${matchEvent?.awayTeam?.matchScore}"}")
                    setMatchDate(matchEvent?.matchDate.toFormat(DateFormatTypes.FORMAT_12))
                    setGoalId(matchEvent?.id?.toLong())
                    setVideoType((if(matchEvent?.type == 0) GoalsEventVideoTypeEnum.CASE_GOAL.goalType else GoalsEventVideoTypeEnum.CASE_OTHER.goalType))
                    setGoalType(matchEvent?.goalType)
                    setMinute(matchEvent?.minute)
                    setHeadTitle(matchEvent?.description)
                    setVideoName(matchEvent?.description)

                }
            }
            return createEvent
        }

        /**
         * Highlights get CASE_SUMMARY and a fixed video name, with fields falling back from the
         * goal entity to the match entity. Other events use the first match event: type 0 maps to
         * CASE_GOAL and anything else to CASE_IMPORTANT_MOMENT.
         */
        fun getObsalioEventModel(
            goalEventViewEntity: GoalEventViewEntity? = null,
            matchViewEntity: MatchViewEntity? = null,
            isHighlight: Boolean,
        ): BSHighlightsEvent {
            if (isHighlight) {
                return BSHighlightsEvent().apply {
                    videoType = GoalsEventVideoTypeEnum.CASE_SUMMARY.goalType
                    matchId = (goalEventViewEntity?.matchId ?: matchViewEntity?.id).toString()
                    matchDate = goalEventViewEntity?.matchDate ?: matchViewEntity?.matchDate
                    // Unlike homeTeam and awayTeam below, both names are taken from the goal
                    // entity whenever it exists, with no per-field fallback to the match entity.
                    matchName = "${(if (goalEventViewEntity != null) goalEventViewEntity.homeTeam?.name else matchViewEntity?.homeTeam?.name)}-${(if (goalEventViewEntity != null) goalEventViewEntity.awayTeam?.name else matchViewEntity?.awayTeam?.name)}"
                    homeTeam = goalEventViewEntity?.homeTeam?.name ?: matchViewEntity?.homeTeam?.name
                    awayTeam = goalEventViewEntity?.awayTeam?.name ?: matchViewEntity?.awayTeam?.name
                    videoName = "özeti_izle"
                }
            } else {
                val matchEvent = goalEventViewEntity?.matchEvents?.firstOrNull()
                return BSHighlightsEvent().apply {
                    videoType = if(matchEvent?.type == 0) GoalsEventVideoTypeEnum.CASE_GOAL.goalType else GoalsEventVideoTypeEnum.CASE_IMPORTANT_MOMENT.goalType
                    // matchId comes only from the goal entity here, even if a match entity was
                    // passed.
                    matchId = goalEventViewEntity?.matchId.toString()
                    matchDate = matchEvent?.matchDate
                    matchName = "${matchEvent?.homeTeam?.name}-${matchEvent?.awayTeam?.name}"
                    homeTeam = matchEvent?.homeTeam?.name
                    awayTeam = matchEvent?.awayTeam?.name
                    videoName = matchEvent?.description
                    videoId = matchEvent?.id.toString()
                }
            }

        }

        /**
         * For highlights, the video id is the match id and the title is "Home-Away". For other
         * events, the title is the first match event's description.
         */
        fun obsalioPlayEvent(goalEventViewEntity: GoalEventViewEntity? = null,
                             matchViewEntity: MatchViewEntity? = null,
                             isHighlight: Boolean
        ) : BSPlayEvent{
            if (isHighlight) {
                return BSPlayEvent().apply {
                    videoId = "${(goalEventViewEntity?.matchId ?: matchViewEntity?.id)}"
                    videoType = GoalsEventVideoTypeEnum.CASE_SUMMARY.goalType
                    title = if (goalEventViewEntity != null) "${goalEventViewEntity.homeTeam?.name}-${goalEventViewEntity.awayTeam?.name}" else "${matchViewEntity?.homeTeam?.name}-${matchViewEntity?.awayTeam?.name}"
                }
            } else {
                val matchEvent = goalEventViewEntity?.matchEvents?.firstOrNull()
                return BSPlayEvent().apply {
                    // The video id is the match id of the goal entity, not the event's own id as
                    // in getObsalioEventModel.
                    videoId = goalEventViewEntity?.matchId.toString()
                    // Here only type 1 maps to CASE_IMPORTANT_MOMENT, so a null or unknown type is
                    // reported as CASE_GOAL, the reverse of getObsalioEventModel's default.
                    videoType = if(matchEvent?.type == 1) GoalsEventVideoTypeEnum.CASE_IMPORTANT_MOMENT.goalType.toString()
                    else GoalsEventVideoTypeEnum.CASE_GOAL.goalType.toString()
                    title = matchEvent?.description
                }
            }
        }

        /**
         * Creates the fragment without arguments, so every argument is null and getData takes the
         * default getTournament path.
         */
        fun newInstance(): GoalsFragment = GoalsFragment()
    }

    /**
     * Clears the strip's previous selections, then refetches using the current
     * changeableReWriteId. A league picked in the sheet is therefore reloaded instead of the
     * navigation argument.
     */
    override fun refreshData() {
        organizationAdapter.clearLastSelections()
        getData()
    }
}
