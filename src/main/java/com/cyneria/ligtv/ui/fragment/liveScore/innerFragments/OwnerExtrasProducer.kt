package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from the given producer, falling back to the owner's
 * default extras when it is a [HasDefaultViewModelProviderFactory], or to [CreationExtras.Empty].
 */
internal class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A non-null result from extrasProducer wins, and the lazy owner is then never resolved.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        // An owner without default factory support gives null here, which falls through to Empty.
        hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
    } ?: CreationExtras.Empty
}
