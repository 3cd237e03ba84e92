/*
 * Shows a team's home tab as a RecyclerView backed by a GrandAdapter and forwards item taps and
 * full-screen requests to navigation and the player dialog. The raw team page comes from
 * TeamBaseViewModel, which is scoped to the parent fragment and so is shared with it. On first
 * arrival the page is handed to the fragment-scoped MainPageViewModel together with the team id
 * and name. Its liveMainPageEntities then drives the adapter. atomicIsLast links the two steps:
 * getData clears it, and the list observer sets it when it scrolls the list back to the top.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.TeamHomeFragmentBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.ui.adapter.DataBoundViewHolder
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.fragment.team.TeamBaseFragment
import com.cyneria.ligtv.ui.fragment.team.TeamBaseViewModel
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

const val ARG_SELECTED_TEAM =  "arg.selected.team"

/**
 * Also read by TeamFixtureViewModel and TeamStaffViewModel through SavedStateHandle, so the key
 * must stay equal to the literal used in newInstance.
 */
const val ARG_SELECTED_TEAM_ID = "arg.selected.teamId"

const val ARG_SELECTED_TEAM_FOR_ANALYTICS =  "arg.selected.team.for.analytics"

@AndroidEntryPoint
class TeamHomeFragment : Hilt_TeamHomeFragment<TeamHomeFragmentBinding>(), ScrollableReselectionFragment {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    private val ownViewModel by viewModels<TeamHomeViewModel>()
    private val baseViewModel by viewModels<TeamBaseViewModel>({ requireParentFragment() })

    override val mViewModel: MainActivityViewModel by activityViewModels()
    private val mainPageViewModel: MainPageViewModel by viewModels()

    override val layoutResource: Int = R.layout.team_home_fragment

    /**
     * Cleared by getData for each new fill and set by scrollToTopAndMarkLast;
     * handleTeamListChanged compares it with whether the incoming list still holds placeholders.
     */
    val atomicIsLast = AtomicBoolean(false)

    private val argTeamName by lazy { readArgTeamName() }
    private val argTeamId by lazy { readArgTeamId() }

    private val tabName by lazy { readTabName() }
    private val teamNameForAnalytics by lazy { readTeamNameForAnalytics() }

    val adapter: GrandAdapter =
        GrandAdapter(lifecycle, object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {
                data.navRequestCreator?.navRequest.navigate(
                    findNavController(),
                    context,
                    ScreenNameEnum.TEAM_PAGE.readable, analyticsHelper)

            }

            override fun onFullScreenClicked(
                playerView: CustomPlayerView,
                playerViewContainer: ViewGroup
            ) {
                // The dialog is set up with the tapped player and its container before
                // showOrHideDialog toggles it.
                initFullScreenDialog(
                    playerView,
                    playerViewContainer
                )
                showOrHideDialog()
            }

            override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
                navRequestCreator.navRequest.navigate(
                    findNavController(),
                    context,
                    ScreenNameEnum.TEAM_PAGE.readable, analyticsHelper)
            }
        }, null)

    /**
     * requireArguments throws if the fragment has no arguments, and Bundle.getLong yields 0 when
     * the key holds no Long, as when newInstance received a null teamId.
     */
    private fun readArgTeamId() = requireArguments().getLong("arg.selected.teamId")

    private fun readArgTeamName() = requireArguments().getString("arg.selected.team")

    /**
     * Resets the scroll flag first, so the next list without placeholders scrolls back to the top.
     */
    private fun getData(mainPageViewEntity: MainPageViewEntity) {
        atomicIsLast.set(false)
        mainPageViewModel.fillMainPage(DataHolder.Success(mainPageViewEntity), argTeamId, argTeamName, false)
    }

    private fun handleTeamPageEntity(mainPageViewEntity: MainPageViewEntity) {
        // A null value means nothing has been filled yet. Because MainPageViewModel outlives the
        // view, a recreated view does not refill a list that already exists.
        if (mainPageViewModel.liveMainPageEntities.value == null) {
            getData(mainPageViewEntity)
        }
    }

    private fun handleTeamListChanged(mainPageEntities: List<GrandAdapterItem>) {
        val hasPlaceholders = mainPageEntities.any { return@any it.isPlaceHolder }
        // The list scrolls when the flag matches the placeholder state. After a reset (flag
        // false), a list with placeholders only updates, and the first list with none scrolls to 0
        // and sets the flag. While the flag is true, a list with placeholders also scrolls, but
        // one without them does not.
        if (atomicIsLast.get() == hasPlaceholders) {
            adapter.updateDataSet(mainPageEntities) {
                scrollToTopAndMarkLast()
            }
        } else {
            adapter.updateDataSet(mainPageEntities)
        }
    }

    private fun scrollToTopAndMarkLast() {
        binding.recyclerView.smoothScrollToPosition(0)
        atomicIsLast.set(true)
    }

    private fun readTabName() = arguments?.getString("arg.tab.name")

    private fun readTeamNameForAnalytics() =
        arguments?.getString("arg.selected.team.for.analytics")

    private fun setupItemDecorator() {
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {

                // 6dp converted to pixels, e.g. 12px at density 2.0.
                val spaceDp = 6
                val space =
                    (spaceDp * view.context.resources.displayMetrics.density).toInt()

                val viewHolder = parent.getChildViewHolder(view)
                val position: Int = parent.getChildAdapterPosition(view)

                // This is the last index, so the check passes only for items that have a
                // successor: with 5 items, position 3 gets the gap and position 4 does not.
                val itemCount = (parent.adapter as GrandAdapter).data.size - 1
                if (itemCount >= position + 1) {
                    if (viewHolder is DataBoundViewHolder.GrandHorizontalImageViewHolder) {
                        val nextItem = (parent.adapter as GrandAdapter).data[position + 1]
                        if ( nextItem != null) {
                            // The gap is applied as a bottom margin on the view's own layout
                            // params; outRect is left at zero.
                            val params = view.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(
                                params.leftMargin,
                                params.topMargin,
                                params.rightMargin,
                                space
                            )
                            view.layoutParams = params
                        }
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The setup below uses binding, so it follows the super call.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupItemDecorator()
        // Observed with viewLifecycleOwner, so each recreated view re-subscribes and receives the
        // current page, which handleTeamPageEntity ignores once the list is filled.
        baseViewModel.liveTeamMainPageResponse.observe(viewLifecycleOwner) {
            handleTeamPageEntity(
                it
            )
        }

        binding.recyclerView.adapter = adapter
        mainPageViewModel.liveMainPageEntities.observe(viewLifecycleOwner) {
            handleTeamListChanged(it) }

        return view
    }

    override fun onResume() {
        // Sends the team-name and tab-name analytics event each time the tab resumes.
        TeamBaseFragment.sendEvent(teamNameForAnalytics, tabName, analyticsHelper = analyticsHelper)
        super.onResume()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * The keys must match those read by the readArg functions and by the view models'
         * SavedStateHandle lookups; the tab name key has no constant.
         */
        fun newInstance(
            teamName: String?,
            teamId: Long?,
            tabName: String?,
            teamNameForAnalytics: String?,
        ): TeamHomeFragment {
            return TeamHomeFragment().apply {
                arguments = bundleOf(
                    "arg.selected.team" to teamName,
                    "arg.selected.teamId" to teamId,
                    "arg.tab.name" to tabName,
                    "arg.selected.team.for.analytics" to teamNameForAnalytics,
                )
            }
        }
    }

    override fun refreshData() {
        // Unlike handleTeamPageEntity, this refills even when a list exists, reusing the last page
        // from the parent's view model; it does nothing if none has arrived.
        baseViewModel.liveTeamMainPageResponse.value?.let { getData(it) }
    }

    override fun scrollToTop() {
        // Jumps without animation, unlike the smooth scroll used after a fill, and leaves
        // atomicIsLast unchanged.
        binding.recyclerView.scrollToPosition(0)
    }
}
