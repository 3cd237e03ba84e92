/*
 * Hands out the host activity's default ViewModel factory on demand, so activity-scoped ViewModels
 * are built by the activity's factory.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Activity ViewModel factory provider.
 */
class ActivityViewModelProviderFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lookup happens at each call, so the fragment must be attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
