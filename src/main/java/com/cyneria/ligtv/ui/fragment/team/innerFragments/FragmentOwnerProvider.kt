/*
 * Returns the fragment it was given, for use as the ViewModel store owner.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.fragment.app.Fragment

/**
 * Fragment ViewModel store owner provider.
 */
class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
