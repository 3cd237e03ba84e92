/*
 * Shows the app's menu as a list and routes taps on its entries. The menu data lives in an
 * activity-scoped view model, so it is fetched only when missing, and the fragment just observes
 * it. Each emitted list is copied, extended with three fixed entries and submitted to the adapter.
 * A tap opens a sub-menu screen when the entry has sub-items; otherwise it follows the entry's own
 * navigation request. Reselecting the tab can refresh the data or jump to the top, and each resume
 * logs a menu screen event.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentMainMenuBinding
import com.cyneria.ligtv.entity.viewEntity.ItemsItemViewEntity
import com.cyneria.ligtv.ui.adapter.MainMenuAdapter
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.MainMenuViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment<FragmentMainMenuBinding>(), BottomNavigationAndToolbarHider,
    ScrollableReselectionFragment {

    /**
     * Scoped to the activity, so the loaded menu outlives this fragment's view and is not fetched
     * again each time the view is rebuilt.
     */
    private val viewModel by activityViewModels<MainMenuViewModel>()

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Built on first access, which happens in populateMainMenu, so one adapter instance serves
     * every emission for the fragment's lifetime.
     */
    private val mainMenuAdapter by lazy { createMainMenuAdapter() }

    override val hideBottomNavigation: Boolean = false
    override val hideToolbar: Boolean = false
    override val layoutResource: Int = R.layout.fragment_main_menu
    override val mViewModel: MainActivityViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() = MainMenuFragment()
    }


    private fun getData() {
        viewModel.fillMainMenu()
    }

    private fun createMainMenuAdapter(): MainMenuAdapter {
        // Entries with a non-null sub-item list open the sub-menu screen. Every other entry,
        // including the three fixed ones appended in populateMainMenu, goes through its
        // internalNavigation request.
        return MainMenuAdapter { data ->
            when {
                data.subMenuItems != null -> {

                    val action = MainMenuFragmentDirections.actionMainMenuFragmentToSubMenuFragment(
                        data.subMenuItems!!.toTypedArray()
                    )
                    // The key argument is set only when the entry has one; otherwise the action
                    // keeps its default.
                    data.key?.let {
                        action.key = it
                    }
                    findNavController().navigate(action)
                }

                else -> {
                    data.internalNavigation.navigate(findNavController(), context)
                }
            }
        }
    }


    /**
     * A null list leaves the adapter attached but empty. Each call copies the incoming list and
     * appends three fixed entries, so repeated emissions never pile up duplicates. For example, 4
     * items from the view model become 7 submitted rows.
     */
    private fun populateMainMenu(list: List<ItemsItemViewEntity>?) {
        binding.recyclerView.adapter = mainMenuAdapter
        list?.let {
            val newList = mutableListOf<ItemsItemViewEntity>()
            newList.addAll(it)
            newList.add(
                ItemsItemViewEntity(
                    null,
                    null,
                    null,
                    "Favori Takımlarım",
                    null,
                    "favoriteteam",
                    null
                )
            )
            newList.add(
                ItemsItemViewEntity(
                    null,
                    null,
                    null,
                    "Şampiyon",
                    null,
                    "/sampiyon",
                    null
                )
            )
            newList.add(ItemsItemViewEntity(null, null, null, "Takımım", null, "/myteam", null))
            mainMenuAdapter.submitList(newList)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Fetches only when the shared list is null or empty, so returning to this screen reuses
        // the data the activity-scoped view model already holds.
        if (viewModel.liveMainMenuEntities.value.isNullOrEmpty()) {
            getData()
        }
        // Bound to the view lifecycle so the observer is dropped when the view is destroyed and
        // added again with the new view.
        viewModel.liveMainMenuEntities.observe(viewLifecycleOwner) { list ->
            populateMainMenu(list)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            applyWindowInsets(v, insets)
        }
        return binding.root
    }

    // Applies the status bar top inset once, then removes the listener
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(
            view.paddingLeft,
            topInset,
            view.paddingRight,
            view.paddingBottom
        )
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        return insets
    }

    /**
     * Logs the menu screen with the current URL slug and this class name before the base resume
     * runs.
     */
    override fun onResume() {
        ScreenNameEnum.MENU_PAGE.sendEventWithRewriteId(
            analyticsHelper,
            urlSlug,
            MainMenuFragment::class.java.simpleName
        )
        super.onResume()
    }

    /**
     * Called on tab reselection; it reloads the menu through the view model, and the observer then
     * repopulates the list.
     */
    override fun refreshData() {
        getData()
    }

    override fun scrollToTop() {
        // Jumps instantly to the first row, with no smooth scrolling.
        binding.recyclerView.scrollToPosition(0)
    }
}
