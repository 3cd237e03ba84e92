package ui.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BackStackChangeListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String?,
    private val bottomNav: BottomNavigationView,
    private val rootItemId: Ref.IntRef,
    private val navControllerLiveData: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {

        // On the first fragment the tab reset is skipped, but the controller check below still runs.
        if (!isOnFirstFragment.element) {
            // firstFragmentTag must be non-null whenever the first fragment is not shown, or this
            // line throws.
            val backStackName = firstFragmentTag!!
            var i = 0
            val length = fragmentManager.backStackEntryCount
            var found = false
            // If no back stack entry is named firstFragmentTag, the bottom nav falls back to the
            // root item.
            while (i < length) {
                val current = fragmentManager.getBackStackEntryAt(i)
                if (current.getName() == backStackName) {
                    found = true
                    break
                }
                i++
            }
            if (!found){
                bottomNav.selectedItemId = rootItemId.element
            }
        }
        val navController = navControllerLiveData.value
        // Navigation to the graph's id happens only when the current destination is null.
        val hasNoDestination = navController?.currentDestination == null
        if (hasNoDestination) {
            navController?.navigate(navController.graph.id)
        }
    }
}
