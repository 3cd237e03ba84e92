package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from the given producer, falling back to the owner's
 * default extras when it is a [HasDefaultViewModelProviderFactory], or to [CreationExtras.Empty].
 */
internal class OwnerExtrasProducerSecond(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * A non-null result from extrasProducer is used as is, and the lazy owner stays unresolved.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        // Null here comes only from an owner lacking default factory support, giving Empty
        // instead.
        hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
    } ?: CreationExtras.Empty
}
