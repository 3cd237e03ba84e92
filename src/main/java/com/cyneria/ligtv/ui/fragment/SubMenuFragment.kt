/*
 * Shows a list of sub-menu entries received through navigation arguments and sends a tapped entry
 * to its own navigation request. The adapter is built lazily through the companion, and its click
 * callback holds the fragment reference. onCreateView attaches the adapter to the recycler view,
 * gives it a copy of the argument list and pads the list once below the status bar. onResume
 * reports the menu screen to analytics with the argument key. onDestroyView detaches the adapter
 * before the base class tears the view down, and both bottom navigation and toolbar stay visible.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentSubMenuBinding
import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity
import com.cyneria.ligtv.ui.adapter.SubMenuAdapter
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.viewmodel.SubMenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubMenuFragment : Hilt_SubMenuFragment<FragmentSubMenuBinding>(),
    BottomNavigationAndToolbarHider {

    override val layoutResource: Int
        get() = R.layout.fragment_sub_menu

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val hideBottomNavigation: Boolean
        get() = false

    override val hideToolbar: Boolean
        get() = false

    private val subMenuViewModel: SubMenuViewModel by viewModels()

    /**
     * Created on first use in onCreateView and kept for the fragment's lifetime, so one adapter
     * outlives each recreated view.
     */
    private val subMenuAdapter by lazy { createSubMenuAdapter(this) }

    val args: SubMenuFragmentArgs by navArgs()

    companion object {
        @JvmStatic
        fun newInstance() = SubMenuFragment()

        private fun createSubMenuAdapter(fragment: SubMenuFragment): SubMenuAdapter {
            // The callback captures the fragment passed in, so the nav controller and context are
            // looked up from that fragment at tap time rather than at creation.
            return SubMenuAdapter { subMenuItemsItemViewEntity ->
                onSubMenuItemClick(fragment, subMenuItemsItemViewEntity)
            }
        }

        private fun onSubMenuItemClick(
            fragment: SubMenuFragment,
            subMenuItemsItemViewEntity: SubMenuItemsItemViewEntity
        ) {
            // An entry with no creator, or a creator whose navRequest is null, is ignored and the
            // tap does nothing.
            subMenuItemsItemViewEntity.navRequestCreator?.let { navRequestCreator ->
                navRequestCreator.navRequest?.let {
                    it.navigate(
                        fragment.findNavController(),
                        fragment.context,
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            // Touching the view model makes sure it is created together with the view
            subMenuViewModel
        }

        binding.recyclerView.adapter = subMenuAdapter

        // toMutableList always builds a new list, so the adapter never holds the navigation
        // argument object itself.
        subMenuAdapter.submitList(args.argSubMenuList.toMutableList())

        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, insets ->
            // Push the list below the status bar once, then stop listening
            val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, statusBarTop, view.paddingRight, view.paddingBottom)
            // Removing the listener after the first dispatch means later inset changes leave the
            // top padding as first set.
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
            insets
        }

        return binding.root
    }

    override fun onResume() {
        // Runs before super.onResume on every resume, including a return from the back stack, so
        // the screen event is sent each time.
        ScreenNameEnum.MENU_PAGE.sendEventWithRewriteId(analyticsHelper, args.key, "SubMenuFragment")
        super.onResume()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it lets the old recycler view stop
        // referencing it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }


}
