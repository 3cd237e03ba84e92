/*
 * Switches bottom navigation tabs by attaching and detaching NavHostFragments found by tag. It
 * keeps the shared selected tag, the primary-tab flag and the current NavController in step with
 * the choice. The primary tab never gets its own transaction: reaching it just pops the back stack
 * entry named primaryTag.
 */
package ui.navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BottomNavSelectionListener(
    private val fragmentManager: FragmentManager,
    private val graphIdToTagMap: SparseArray<String>,
    private val selectedTag: Ref.ObjectRef<String?>,
    private val primaryTag: String,
    private val primarySelected: Ref.BooleanRef,
    private val navControllerLiveData: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false leaves the item unselected; committing a transaction after state is
        // saved would throw IllegalStateException.
        if (fragmentManager.isStateSaved) {
            return false
        } else {
            val newTag = graphIdToTagMap.get(item.itemId)
            // Selecting the current tab again returns false and changes nothing.
            if (selectedTag.element != newTag) {
                // Undoes the last tab switch, which was added under primaryTag, so at most one
                // such entry from this listener builds up.
                fragmentManager.popBackStack(primaryTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val selectedFragment =
                    fragmentManager.findFragmentByTag(newTag) as NavHostFragment
                if (primaryTag != newTag) {
                    with(fragmentManager.beginTransaction()) {
                        setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        attach(selectedFragment)
                        setPrimaryNavigationFragment(selectedFragment)
                        for (i in 0 until graphIdToTagMap.size()) {
                            if (graphIdToTagMap.valueAt(i) != newTag) {
                                val primaryFragment =
                                    fragmentManager.findFragmentByTag(primaryTag)!!
                                detach(primaryFragment)
                            }
                        }
                        // Naming the entry primaryTag lets the pop above reverse this transaction,
                        // for example when switching from search back to home.
                        addToBackStack(primaryTag)
                        setReorderingAllowed(true)
                        commit()
                    }

                }
                selectedTag.element = newTag
                primarySelected.element = newTag == primaryTag
                navControllerLiveData.value = selectedFragment.navController
                // Returning true tells BottomNavigationView to show the item as selected.
                return true
            }
        }
        return false
    }
}
