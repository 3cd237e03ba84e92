/*
 * Base for data-binding fragments. onCreateView inflates layoutResource into binding and ties it
 * to the view lifecycle. When the grandparent fragment is a NavigationAndToolbarFragment, marker
 * interfaces on the subclass decide whether that host's bottom navigation, app bar and toolbar are
 * shown, hidden or changed. act holds the MainActivity from onActivityCreated until onDestroy.
 * urlSlug reads the deep-link intent that the navigation library stores in the current back-stack
 * entry and turns it into a path.
 */
package com.cyneria.ligtv.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.ui.activity.MainActivity
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.interfaces.ToolbarChangerFragment

abstract class BaseFragment<DB : ViewDataBinding> : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DB
    var act: MainActivity? = null

    /**
     * LayoutResource to be inflated into [BaseFragment].
     */
    abstract val layoutResource: Int


    /**
     * Loads the given [fragment] to given fragment manager [fragmentManager].
     */
    fun loadFragment(
        containerId: Int,
        fragment: Fragment,
        fragmentManager: FragmentManager,
        name: String,
        addToBackStack: Boolean
    ) {
        val ft = fragmentManager.beginTransaction()

        // With addToBackStack false, back navigation cannot undo the replace, and name is unused.
        if (addToBackStack)
            ft.addToBackStack(name)

        ft.replace(containerId, fragment)
        // commit is asynchronous, and the fragment library throws if it is called after the host
        // has saved its state.
        ft.commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // as? leaves act null when the host activity is not a MainActivity.
        act = activity as? MainActivity
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate<DB>(inflater, layoutResource, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Looks two levels up. takeIf and as? both reject any other type, so a missing or
        // different grandparent leaves this null and all toolbar handling is skipped.
        val currentParentFragment = (parentFragment?.parentFragment).takeIf { it is NavigationAndToolbarFragment<*> } as? NavigationAndToolbarFragment<*>

        if (currentParentFragment != null) {
            if (this is BottomNavigationAndToolbarHider) {
                // Hiding is immediate, while showing animates only from GONE. For example, moving
                // from a screen with hideBottomNavigation true to one with false slides the bar
                // back in.
                if (hideBottomNavigation)
                    currentParentFragment.getNavigationView().visibility = View.GONE
                else
                    currentParentFragment.showNavigationWithAnimation()

                if (hideToolbar)
                    currentParentFragment.getAppbar().visibility = View.GONE
                else
                    currentParentFragment.showToolbarWithAnimation()
            }
            // Each screen under the host either inflates its own toolbar content or resets it, so
            // content from the previous screen does not stay.
            if (this is ToolbarChangerFragment) {
                inflateToolbar(currentParentFragment.getToolbar())
            } else {
                currentParentFragment.resetToolbar()
            }

        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, not onDestroyView, so act outlives the view but not the fragment.
        act = null
    }

    /**
     * Path of the deep link that opened the current destination, or null without one. Only text
     * before the first "//" in the scheme-specific part (after its leading "//")
     * is kept. Example: "digi:izledetay/5" gives
     * "/izle/detay/5".
     */
    val urlSlug: String?
        get() = kotlin.run {
            // findNavController throws outside a NavHost, and any exception makes urlSlug null.
            val navController: NavController? = try {
                findNavController()
            } catch (e: Exception) {
                null
            }
            (navController?.currentBackStackEntry?.arguments?.get("android-support-nav:controller:deepLinkIntent") as? Intent)?.data?.run {
                // A missing entry, a missing key, a value that is not an Intent, or a null data
                // Uri all give null, as does any other scheme.
                when (scheme) {
                    "http", "https" -> {
                        this.schemeSpecificPart.removePrefix("//").split("//").firstOrNull()?.replace("izledetay", "izle/detay")?.replace("tr.beinsports.com", "")?.replace("beinsports.com.tr", "")?.run {
                            if (this.startsWith("/")) {
                                this
                            } else {
                                "/$this"
                            }
                        }
                    }
                    "digi" -> {
                        // Uses the encoded form, so percent-escapes stay as written. The slash is
                        // always prepended, and the replace runs after it.
                        this.encodedSchemeSpecificPart.removePrefix("//").split("//").firstOrNull()?.run {
                            "/$this"
                        }?.replace("izledetay", "izle/detay")
                    }
                    else -> null
                }
            }
        }

}
