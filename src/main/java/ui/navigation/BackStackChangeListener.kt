package ui.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BackStackChangeListener(
    private val isBackStackSuppressed: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val tag: String?,
    private val bottomNav: BottomNavigationView,
    private val rootItemId: Ref.IntRef,
    private val navControllerLiveData: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {

        // While suppressed, the tab reset is skipped, but the controller check below still runs.
        if (!isBackStackSuppressed.element) {
            // tag must be non-null whenever this is not suppressed, or this line throws.
            val backStackName = tag!!
            val manager = fragmentManager
            var i = 0
            val length = manager.backStackEntryCount
            var fg = false
            // If no back stack entry is named tag, the bottom nav falls back to the root item.
            while (i < length) {
                val current = manager.getBackStackEntryAt(i)
                if (current.getName() == backStackName) {
                    fg = true
                    break
                }
                i++
            }
            if (!fg){
                bottomNav.selectedItemId = rootItemId.element
            }
        }
        val navController = navControllerLiveData.value
        // Navigation to the graph's id happens only when the current destination is null.
        val isOnGraphStart = navController?.currentDestination == null
        if (isOnGraphStart) {
            navController?.navigate(navController.graph.id)
        }
    }
}
