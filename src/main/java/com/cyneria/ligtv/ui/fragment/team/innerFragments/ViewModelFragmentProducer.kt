/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
