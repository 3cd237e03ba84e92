package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner].
 */
internal class OwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The first call resolves the lazy owner; later calls reuse it and read its store again.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
