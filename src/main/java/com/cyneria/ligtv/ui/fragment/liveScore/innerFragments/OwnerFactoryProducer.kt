/*
 * Chooses a ViewModelProvider.Factory when invoked as a function. It resolves the lazy owner and
 * uses that owner's default factory if the owner offers one; otherwise it uses the fragment's own
 * default factory.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory] when it is a
 * [HasDefaultViewModelProviderFactory], otherwise the fragment's default factory.
 */
internal class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * The first read of ownerDelegate.value resolves the lazy owner, and later calls reuse that
     * owner.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        // If the safe cast fails, this yields null, and the elvis operator falls back to the
        // fragment's factory.
        hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
    } ?: fragment.defaultViewModelProviderFactory
}
