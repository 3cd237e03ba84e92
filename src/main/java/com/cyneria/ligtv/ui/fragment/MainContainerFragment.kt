package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.NavigationAndToolbarFragment
import com.cyneria.ligtv.databinding.FragmentMainContainerBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.extensions.setupWithNavController
import com.cyneria.ligtv.glide.ImageHelper
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.ui.custom.CustomDigiMaterialToolbar
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.MainMenuViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.SelectedTeamParcelable

/**
 * The app shell after the splash: the toolbar, and one navigation graph per bottom tab. It takes
 * the navigation requests that MainActivity receives from outside (push, widgets, links).
 */
@AndroidEntryPoint
class MainContainerFragment : Hilt_MainContainerFragment<FragmentMainContainerBinding>() {

    @Inject
    lateinit var appPreferencesGateway: AppPreferencesGateway

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val mainMenuViewModel: MainMenuViewModel by activityViewModels()

    private var currentNavController: LiveData<NavController>? = null

    override val layoutResource: Int = R.layout.fragment_main_container

    override fun getToolbar(): CustomDigiMaterialToolbar = binding.toolbar

    override fun getNavigationView(): BottomNavigationView = binding.bottomNavigation

    override fun getAppbar(): AppBarLayout = binding.appBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentNavController = binding.bottomNavigation.setupWithNavController(
            listOf(R.xml.nav_home, R.xml.nav_leagues, R.xml.nav_live_score, R.xml.nav_watch, R.xml.nav_my_team),
            childFragmentManager,
            R.id.fragment_container
        ) {
            // Reselecting a tab already at its start scrolls that screen to the top.
            (childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
                    as? ScrollableReselectionFragment)?.scrollToTop()
        }
        // The toolbar is the action bar, so screens can show their actions (share, edit ...) in it.
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        setHasOptionsMenu(true)
        // The toolbar's navigation button opens the main menu graph of the current tab.
        binding.toolbar.setNavigationIcon(R.drawable.logo_menu_hamburger)
        binding.toolbar.setNavigationOnClickListener { currentNavController?.value?.navigate(R.id.menu) }

        addMyTeamMenuItem(appPreferencesGateway.getSelectedTeam())
        mainViewModel.selectedTeamChanged.observe(viewLifecycleOwner) { onSelectedTeamChanged(it) }
        mainMenuViewModel.liveRightMenuEntities.observe(viewLifecycleOwner) { requireActivity().invalidateOptionsMenu() }
        mainViewModel.liveNavigationRequest.observe(viewLifecycleOwner) { navigateToRequest(it) }
        // When the connection comes back after a loss, the screens shown reload their data.
        var wasOffline = false
        mainViewModel.connectivityLiveData.observe(viewLifecycleOwner) { connected ->
            if (connected == true && wasOffline) mainViewModel.setRefillData(true)
            wasOffline = connected == false
        }
    }

    private fun onSelectedTeamChanged(changed: Boolean?) {
        if (changed == true) {
            addMyTeamMenuItem(appPreferencesGateway.getSelectedTeam())
        }
    }

    /**
     * The my-team tab shows the selected team's name and logo; without a team it keeps its default.
     */
    private fun addMyTeamMenuItem(team: SelectedTeamParcelable?) {
        val item: MenuItem = binding.bottomNavigation.menu.findItem(R.id.nav_my_team) ?: return
        team ?: return
        item.title = team.name
        ImageHelper.loadImageAsync(binding.bottomNavigation, team.logo) { drawable -> item.icon = drawable }
    }

    /**
     * The screen actions stay hidden until a screen shows them (SharedBaseFragment,
     * EditBaseFragment); then one action per right-menu entry of the layout config, following its url.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        listOf(
            MenuItemsEnum.ACTION_SHARE to "Paylaş",
            MenuItemsEnum.ACTION_LIVE to "Canlı",
            MenuItemsEnum.ACTION_EDIT to "Düzenle",
            MenuItemsEnum.ACTION_SAVE to "Kaydet"
        ).forEach { (action, title) ->
            menu.add(Menu.NONE, action.id, Menu.NONE, title).setVisible(false)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        mainMenuViewModel.liveRightMenuEntities.value?.forEach { entity ->
            val menuItem = menu.add(Menu.NONE, Menu.NONE, entity.position ?: Menu.NONE, entity.title)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            ImageHelper.loadImageAsync(binding.toolbar, entity.image) { drawable -> menuItem.icon = drawable }
            menuItem.setOnMenuItemClickListener {
                currentNavController?.value?.let { entity.internalNavigation.navigate(it, context) }
                true
            }
        }
    }

    /**
     * Follows a request posted from outside in the current tab, once.
     */
    private fun navigateToRequest(request: NavRequestCreator?) {
        request ?: return
        val navController = currentNavController?.value ?: return
        request.navRequest.navigate(navController, context)
        mainViewModel.liveNavigationRequest.value = null
    }
}
