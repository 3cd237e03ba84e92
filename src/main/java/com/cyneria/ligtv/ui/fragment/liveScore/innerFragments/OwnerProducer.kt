package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by the wrapped producer.
 */
internal class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    /**
     * Calls the wrapped producer on every invoke, with no caching.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
