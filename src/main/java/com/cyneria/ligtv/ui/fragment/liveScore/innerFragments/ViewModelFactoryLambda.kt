/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup: the owner's default factory when the
 * owner provides one, otherwise the fragment's default factory.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value resolves the lazy owner on the first invoke, and later invokes reuse
        // that same owner.
        val owner = ownerDelegate.value
        return when {
            owner is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }

}
