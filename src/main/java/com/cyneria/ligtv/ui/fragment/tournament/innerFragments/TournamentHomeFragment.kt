/*
 * Shows a tournament's home tab as a RecyclerView list driven by a GrandAdapter. The source data
 * comes from one of two places. Normally it is the tournament response held by the parent
 * fragment's TournamentBaseViewModel. In formula mode, MainPageViewModel is asked to fill the page
 * without a holder. Entities published by MainPageViewModel go to the adapter, and atomicIsLast
 * decides whether an update also jumps back to the top. The two factories write argument keys that
 * the lazy readers look up, so the keys in both places must match.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.TournamentHomeFragmentBinding
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseViewModel
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
@UnstableApi
class TournamentHomeFragment : Hilt_TournamentHomeFragment<TournamentHomeFragmentBinding>(), ScrollableReselectionFragment {

    private val ownViewModel: TournamentHomeViewModel by viewModels()
    /**
     * The owner is the parent fragment, so this fragment shares the parent's tournament response.
     * It must be hosted inside a parent fragment, because requireParentFragment throws on first
     * access otherwise.
     */
    private val baseViewModel: TournamentBaseViewModel by viewModels(
        { readParentViewModelOwner() }
    )
    private val mainPageViewModel: MainPageViewModel by viewModels()
    /**
     * getData resets this to false before each fill. The mainPageViewModel observer below compares
     * it with whether the incoming list contains placeholders.
     */
    val atomicIsLast = AtomicBoolean(false)

    private val argLeagueName: String? by lazy { readLeagueName() }
    private val tabName: String? by lazy { readTabName() }
    private val leagueNameForAnalytics: String? by lazy { readLeagueNameForAnalytics() }

    // Analytics dependency
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Item taps and navigation actions both call navigate with the league page screen name and the
     * analytics helper. A full-screen click first builds the dialog around the player view and
     * then toggles it.
     */
    val adapter = GrandAdapter(lifecycle, object : GrandAdapterSelectionListener {
        override fun onItemSelected(data: GrandAdapterItem) {
            (data.navRequestCreator?.navRequest).navigate(findNavController(), context, ScreenNameEnum.LEAGUE_PAGE.readable, analyticsHelper)
        }

        override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
            navRequestCreator.navRequest.navigate(findNavController(), context, ScreenNameEnum.LEAGUE_PAGE.readable, analyticsHelper)
        }

        override fun onFullScreenClicked(playerView: CustomPlayerView, playerViewContainer: ViewGroup) {
            initFullScreenDialog(playerView, playerViewContainer)
            showOrHideDialog()
        }
    }, null)
    private val argOpenForInternal: Boolean? by lazy { readOpenForInternalArg() }
    private val argIsFormula: Boolean by lazy { isFormulaArg() }

    override val layoutResource: Int
        get() = R.layout.tournament_home_fragment

    override val mViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // An equal response re-emitted by the parent is skipped. getData runs only while no
        // entities are loaded yet, so a later response does not replace a loaded list; refreshData
        // does that explicitly.
        baseViewModel.liveTournamentMainPageResponse.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (mainPageViewModel.liveMainPageEntities.value == null) {
                getData(it)
            }
        }

        // Formula mode does not wait for the parent's response and starts a fill at once with a
        // null entity.
        if (argIsFormula) {
            getData(null)
        }

        binding.recyclerView.adapter = adapter

        mainPageViewModel.liveMainPageEntities.observe(viewLifecycleOwner) {
            println("Formula: ${it.map { it.componentsItemViewEntity.key }}")
            val hasPlaceholders = it.any { data ->
                data.isPlaceHolder
            }
            // While the flag is false, a list without placeholders matches it. That update scrolls
            // to position 0 and sets the flag to true. From then on, lists that do contain
            // placeholders match, scroll to the top again and keep the flag true. Every
            // non-matching list only updates the data.
            if (hasPlaceholders == atomicIsLast.get()) {
                adapter.updateDataSet(it) {
                    binding.recyclerView.scrollToPosition(0)
                    atomicIsLast.set(true)
                }
            } else {
                adapter.updateDataSet(it)
            }
        }

        return view
    }

    override fun onResume() {
        // The tab view event is sent on every resume, before the superclass call.
        TournamentBaseFragment.sendEvent(leagueNameForAnalytics, tabName, analyticsHelper = analyticsHelper)
        super.onResume()
    }

    companion object {
        fun newInstance(
            leagueName: String?,
            tabName: String?,
            leagueNameForAnalytics: String?
        ): TournamentHomeFragment {
            return TournamentHomeFragment().apply {
                arguments = bundleOf(
                    "arg.selected.league" to leagueName,
                    "arg.tab.name" to tabName,
                    "arg.selected.league.for.analytics" to leagueNameForAnalytics
                )
            }
        }

        fun newInstanceForFormula(
            argLeagueName: String?,
            openForInternal: Boolean
        ) = TournamentHomeFragment().apply {
            arguments = bundleOf(
                "arg.selected.league" to argLeagueName,
                "open.for.internal" to openForInternal,
                "arg.is.formula" to true
            )

        }
    }

    /**
     * getBoolean yields false when the key is absent, so fragments built by newInstance are never
     * in formula mode.
     */
    private fun isFormulaArg() = arguments?.getBoolean("arg.is.formula") ?: false

    /**
     * requireArguments throws if no bundle was set. Because the value is lazy, this first happens
     * when getData reads it.
     */
    private fun readLeagueName() = requireArguments().getString("arg.selected.league")
    private fun readOpenForInternalArg() = (arguments?.getBoolean("open.for.internal"))
    private fun readTabName() = arguments?.getString("arg.tab.name")
    private fun readLeagueNameForAnalytics() = arguments?.getString("arg.selected.league.for.analytics")
    private fun readParentViewModelOwner(): ViewModelStoreOwner = requireParentFragment()

    /**
     * A null entity selects the formula fill, with isFormula set to true. A non-null entity is
     * wrapped in DataHolder.Success and filled without the formula flag. A missing
     * open-for-internal argument counts as false.
     */
    private fun getData(mainPageViewEntity: MainPageViewEntity?) {
        atomicIsLast.set(false)
        if (mainPageViewEntity == null) {
            mainPageViewModel.fillMainPage(
                mainPageViewEntityHolder = null,
                rewriteid = argLeagueName,
                openForInternal = argOpenForInternal ?: false,
                isFormula = true
            )
        } else {
            mainPageViewModel.fillMainPage(
                mainPageViewEntityHolder = DataHolder.Success(mainPageViewEntity),
                rewriteid = argLeagueName,
                openForInternal = argOpenForInternal ?: false
            )

        }
    }

    /**
     * Reloads from the parent's current response, bypassing the already-loaded check in the
     * observer. It does nothing when the parent has no response yet.
     */
    override fun refreshData() {
        baseViewModel.liveTournamentMainPageResponse.value?.let {
            getData(it)
        }
    }

    /**
     * Unlike the jump in the observer, this is an animated scroll.
     */
    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }
}
