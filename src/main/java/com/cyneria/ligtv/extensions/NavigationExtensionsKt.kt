/*
 * Keeps each tab's NavHostFragment alive but detached while hidden, so its back stack survives tab
 * switches. The tag map, selected tag, first-tab flag and selected controller are shared with the
 * listener objects through Ref holders, so a change made by one is seen by the others.
 */
package com.cyneria.ligtv.extensions

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import ui.navigation.BackStackChangeListener
import ui.navigation.BottomNavSelectionListener

/**
 * Keeps one NavHostFragment (and so one back stack) per bottom tab; each tab's menu item id is the
 * id of its graph. Reselecting a tab pops it to its start destination, and calls
 * [reselectedListener] when nothing was popped. Returns the controller of the selected tab.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    reselectedListener: BottomNavigationView.OnNavigationItemReselectedListener
): LiveData<NavController> {
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()
    val firstFragmentGraphId = Ref.IntRef()

    // Tags come from list position, so navGraphIds must keep the same order for existing hosts to
    // be found again.
    navGraphIds.forEachIndexed { index, navGraphId ->
        val fragmentTag = "bottomNavigation#$index"
        val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId, containerId)
        // The graph id, not the list index, keys the map, so menu item ids must equal graph ids
        // for lookups to succeed.
        val graphId = navHostFragment.navController.graph.id
        if (index == 0) {
            firstFragmentGraphId.element = graphId
        }
        graphIdToTagMap.put(graphId, fragmentTag)
        // commitNow makes each attach or detach finish before the listeners are installed below.
        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            fragmentManager.beginTransaction().attach(navHostFragment).apply {
                if (index == 0) setPrimaryNavigationFragment(navHostFragment)
            }.commitNow()
        } else {
            fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
        }
    }

    // Null when selectedItemId matches none of the graph ids.
    val selectedItemTag = Ref.ObjectRef<String?>().apply { element = graphIdToTagMap[selectedItemId] }
    val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
    val isOnFirstFragment = Ref.BooleanRef().apply { element = selectedItemTag.element == firstFragmentTag }

    setOnNavigationItemSelectedListener(
        BottomNavSelectionListener(fragmentManager, graphIdToTagMap, selectedItemTag, firstFragmentTag, isOnFirstFragment, selectedNavController)
    )
    setOnNavigationItemReselectedListener { item ->
        val navController = (fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment).navController
        // popBackStack returns false when the tab is already at its start destination, and only
        // then is the caller's listener told.
        if (!navController.popBackStack(navController.graph.startDestinationId, false)) {
            reselectedListener.onNavigationItemReselected(item)
        }
    }
    fragmentManager.addOnBackStackChangedListener(
        BackStackChangeListener(isOnFirstFragment, fragmentManager, firstFragmentTag, this, firstFragmentGraphId, selectedNavController)
    )
    // Holds a value on return only if selectedItemId matched one of the graphs.
    return selectedNavController
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    // A host already made (e.g. before the view was recreated) is reused with its back stack.
    (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
    val navHostFragment = NavHostFragment.create(navGraphId)
    // Committed now so that the host's NavController and graph can be read right after this
    // returns.
    fragmentManager.beginTransaction().add(containerId, navHostFragment, fragmentTag).commitNow()
    return navHostFragment
}
