/*
 * Shows the weekly goals list in a RecyclerView, with data from GoalsOfWeekViewModel and votes
 * sent back through it. getData asks for a page only while no list is cached, and each
 * liveResponse emission goes to onGoalsListResponse, which binds the adapter once unless
 * forceReload is set. A vote click calls postVote; a successful liveVoteResponse sets forceReload
 * and reloads, so the next list emission replaces the shown one. Play clicks send two Firebase
 * events and an Obsalio play event, and fullscreen clicks pass the player view to the inherited
 * dialog methods.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.base.VideoBaseFragment
import com.cyneria.ligtv.databinding.GoalsOfWeekFragmentBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.GoalsOfWeekAdapter
import com.cyneria.ligtv.ui.adapter.GoalsOfWeekAdapterListener
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSPlayEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@UnstableApi
class GoalsOfWeekFragment :
    Hilt_GoalsOfWeekFragment<GoalsOfWeekFragmentBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Set only after a successful vote, so the next list emission is submitted again;
     * onGoalsListResponse resets it after submitting.
     */
    private var forceReload: Boolean = false

    private val viewModel: GoalsOfWeekViewModel by viewModels()

    override val layoutResource: Int
        get() = R.layout.goals_of_week_fragment

    override val mViewModel: MainActivityViewModel by activityViewModels()


    /**
     * Lazy, so the arguments bundle is read on first use; null when the fragment has no arguments,
     * as with newInstance.
     */
    private val argSelectedId: String? by lazy {
        readSelectedId()
    }

    private fun readSelectedId(): String? {
        return arguments?.let {
            val args = GoalsOfWeekFragmentArgs.fromBundle(it)
            args.selectedId
        }
    }

    private fun getData() {
        // A cached value, for example after the view is recreated or refreshData runs, means no
        // new request. The selected id is passed only on this first load.
        if (viewModel.liveResponse.value == null) {
            viewModel.loadPage(argSelectedId)
        }
    }

    companion object {
        fun newInstance() = GoalsOfWeekFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val adapterListener = object : GoalsOfWeekAdapterListener {
            override fun onFullScreenClicked(playerView: CustomPlayerView, playerViewContainer: ViewGroup) {
                initFullScreenDialog(playerView, playerViewContainer)
                showOrHideDialog()
            }

            // item may be null; the Firebase fields then go out as null and videoId becomes the
            // text "null" through the string template. matchName is sent as both head title and
            // video name.
            override fun onPlayClicked(item: GoalOfWeekViewEntity?) {
                sendEvent(
                    FirebaseEventType.goals_of_the_week_page.createEvent(),
                    item?.id,
                    item?.minute,
                    item?.playerName,
                    item?.matchName,
                    item?.matchName
                )
                sendEvent(
                    FirebaseEventType.video_play.createEvent(),
                    item?.id,
                    item?.minute,
                    item?.playerName,
                    item?.matchName,
                    item?.matchName
                )

                val bsPlayEvent = BSPlayEvent()
                bsPlayEvent.title = item?.matchName
                bsPlayEvent.videoType = "Haftanın Golleri"
                bsPlayEvent.videoId = "${item?.id}"

                binding.recyclerView.smoothScrollToPosition(0)
                Obsalio.sendEvent(bsPlayEvent)
            }

            // The progress bar shown here is hidden again by onVoteResponse on both success and
            // error.
            override fun onVoteClicked(item: GoalOfWeekViewEntity) {
                viewModel.postVote(item.id)
                binding.progressBar.visibility = View.VISIBLE
            }
        }

        // The adapter gets the fragment's lifecycle, not viewLifecycleOwner.
        val adapter = GoalsOfWeekAdapter(lifecycle, adapterListener)

        getData()

        // LiveData hands an already cached list to this observer as soon as it subscribes, so a
        // recreated view is filled without a new request.
        viewModel.liveResponse.observe(viewLifecycleOwner) { data ->
            onGoalsListResponse(adapter, data)
        }

        // Apply the status bar inset as top padding once, then stop listening
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                v: View,
                insets: WindowInsetsCompat
            ): WindowInsetsCompat {
                v.setPadding(v.paddingLeft,insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,v.paddingRight,v.paddingBottom)
                ViewCompat.setOnApplyWindowInsetsListener(v, null)
                return insets
            }
        })
        viewModel.liveVoteResponse.observe(viewLifecycleOwner) { data ->
            onVoteResponse(data)
        }

        return binding.root
    }

    private fun onVoteResponse(data: DataHolder<*>) {
        when (data) {
            is DataHolder.Success -> {
                forceReload = true
                // forceReload is set first so the emission from this reload passes the check in
                // onGoalsListResponse. The reload passes no selected id.
                viewModel.loadPage()
                binding.progressBar.visibility = View.GONE
                Toast.makeText(context, "Oy verme işlemi tamamlanmıştır.", Toast.LENGTH_SHORT)
                    .show()
            }

            is DataHolder.Error -> {
                binding.progressBar.visibility = View.GONE
                // The dialog can be dismissed and its OK button only closes it.
                MaterialAlertDialogBuilder(
                    binding.root.context,
                    com.obsalio.nmfcm.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
                )
                    .setCancelable(true)
                    .setTitle(R.string.goals_of_week_error_title)
                    .setMessage(R.string.goals_of_week_error_message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> }
                    .show()
            }
        }
    }

    private fun onGoalsListResponse(
        adapter: GoalsOfWeekAdapter,
        data: List<GoalOfWeekViewEntity>?
    ) {
        // Example: the first emission finds no adapter and submits; a later emission with
        // forceReload false changes nothing but the progress bar. data!! throws if the view model
        // emits null.
        if (binding.recyclerView.adapter == null || forceReload) {
            binding.recyclerView.adapter = adapter
            adapter.submitList(data!!)
            forceReload = false
        }

        binding.progressBar.visibility = View.GONE
    }

    override fun onResume() {
        // The screen event is sent only when urlSlug has a value, and before
        // super.onResume runs.
        urlSlug?.let {
            ScreenNameEnum.GOALS_OF_WEEK.sendEventWithRewriteId(
                analyticsHelper,
                it,
                "GoalsOfWeekFragment"
            )
        }
        super.onResume()
    }

    /**
     * Goes through getData, so a refresh loads only when no list has been received yet.
     */
    override fun refreshData() {
        getData()
    }

    /**
     * Each setter chains on the same event model, which is then sent through analyticsHelper, with
     * the screen name always set to the GOALS_OF_WEEK readable value.
     */
    fun sendEvent(
        eventType: FirebaseEventModel,
        goalId: Long?,
        minute: Int?,
        playerName: String?,
        headTitle: String?,
        videoName: String?,
    ) {
        eventType
            .setScreenName(ScreenNameEnum.GOALS_OF_WEEK.readable)
            .setGoalId(goalId)
            .setMinute(minute)
            .setPlayerName(playerName)
            .setHeadTitle(headTitle)
            .setVideoName(videoName)
            .sendEvent(analyticsHelper)
    }
}
