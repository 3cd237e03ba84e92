/*
 * Gives the ViewModelStore of a lazily resolved owner, which decides how long its ViewModels live.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Fragment-scoped ViewModelStore provider.
 */
class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call creates the lazy owner.
        return ownerDelegate.value.viewModelStore
    }
}
