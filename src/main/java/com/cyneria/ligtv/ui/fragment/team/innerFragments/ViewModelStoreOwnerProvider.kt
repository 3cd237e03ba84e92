package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModel store owner returned by the owner producer.
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    /**
     * Unchecked cast: throws ClassCastException when the producer returns a non-owner.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
