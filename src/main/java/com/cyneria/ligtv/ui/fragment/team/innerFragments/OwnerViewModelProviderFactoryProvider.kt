/*
 * Chooses the ViewModel factory for an owner-scoped ViewModel, taking the owner's default factory
 * when it offers one and otherwise the fragment's.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Fragment-scoped ViewModel factory provider.
 */
class OwnerViewModelProviderFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value may create the lazy owner; an owner lacking
        // HasDefaultViewModelProviderFactory gives null, so the fragment's factory is used.
        return ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
