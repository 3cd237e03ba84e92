/*
 * Builds the creation extras for a new ViewModel, and resolves the lazy owner only when no
 * explicit extras are given.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    // Explicit extras first, then the owner's defaults, then empty extras.
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: owner.value.run {
                // An owner that is not a HasDefaultViewModelProviderFactory yields null here, so
                // the result falls through to empty extras.
                this as? HasDefaultViewModelProviderFactory
            }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
