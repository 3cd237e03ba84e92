/*
 * Shows a scrollable list of leagues that comes from a fragment-scoped view model, and opens a
 * deep link when an item is clicked. onCreateView calls init, which loads the data once, attaches
 * the adapter and starts observing. The observer feeds the list to the adapter and hides the
 * progress bar once items arrive. onResume sends a screen analytics event each time the screen
 * comes back to the front.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentLeaguesPageBinding
import com.cyneria.ligtv.ui.adapter.LeaguesAdapter
import com.cyneria.ligtv.ui.adapter.NavigationClicked
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.viewmodel.LeaguesPageViewModel
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LeaguesPageFragment :
    Hilt_LeaguesPageFragment<FragmentLeaguesPageBinding>(),
    BottomNavigationAndToolbarHider,
    ScrollableReselectionFragment {

    @Inject lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource = R.layout.fragment_leagues_page
    override val hideBottomNavigation = false
    override val hideToolbar = false

    /**
     * The activity-scoped model is shared with the host activity. The model below is scoped to
     * this fragment, so its loaded list outlives the view when the view is recreated.
     */
    override val mViewModel by activityViewModels<MainActivityViewModel>()
    private val viewModel by viewModels<LeaguesPageViewModel>()

    /**
     * The lazy delegate keeps a single adapter for the fragment's lifetime, and initLayout
     * attaches it only to a RecyclerView that has none yet. A click whose request is null does
     * nothing.
     */
    private val leaguesAdapter by lazy {
        LeaguesAdapter(object : NavigationClicked {
            override fun onNavigationClicked(navRequest: NavDeepLinkRequest?) {
                navRequest?.navigate(findNavController(), context)
            }
        })
    }

    /**
     * Because this goes through getData, a refresh reloads only while liveItems is still null. A
     * list that is already loaded is not fetched again.
     */
    override fun refreshData() = getData()

    override fun scrollToTop() = binding.recyclerView.scrollToPosition(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The data load starts before the observer is attached. LiveData still hands its latest
        // value to the observer when it subscribes, so no result is lost.
        init()
        return binding.root
    }

    override fun onResume() {
        // When urlSlug has a value it is sent as the rewrite id; otherwise the event
        // goes without one.
        urlSlug?.let {
            ScreenNameEnum.SHORTCUT_PAGE.sendEventWithRewriteId(analyticsHelper, it, "LeaguesPageFragment")
        } ?: run {
            ScreenNameEnum.SHORTCUT_PAGE.sendEventWithRewriteId(analyticsHelper, screenClass = "LeaguesPageFragment")
        }
        super.onResume()
    }

    private fun init() {
        getData()
        initLayout()
        initObservers()
    }

    private fun getData() {
        // Only null counts as not loaded. An empty list counts as loaded and is not fetched again.
        if (viewModel.liveItems.value == null) {
            viewModel.fillLeagues()
        }
    }

    private fun initLayout() {
        binding.apply {
            recyclerView.apply {
                if (adapter == null) {
                    adapter = leaguesAdapter
                    // A span count of 1 lays the grid out as a single column.
                    layoutManager = GridLayoutManager(act, 1)
                }
            }
        }
    }

    private fun initObservers() {
        // distinctUntilChanged skips an emission equal to the previous one, so the same list is
        // not resubmitted.
        viewModel.liveItems.distinctUntilChanged().apply {
            observe(viewLifecycleOwner) { data ->
                leaguesAdapter.submitList(data ?: listOf())
                // The progress bar hides once the list has one or more items; while it is empty or
                // null it stays visible.
                if (!data.isNullOrEmpty()) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        // Apply the status bar inset as top padding once, then stop listening
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, insets ->
            val statusBarsTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.updatePadding(top = statusBarsTop)
            // After the first dispatch the listener removes itself, so later inset changes leave
            // the padding as it was. The insets are returned unconsumed, so other views still
            // receive them.
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
            return@setOnApplyWindowInsetsListener insets
        }
    }
}
