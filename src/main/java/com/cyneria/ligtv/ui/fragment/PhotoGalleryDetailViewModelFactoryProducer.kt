/*
 * Chooses the ViewModelProvider.Factory for a ViewModel lookup: the lazily resolved owner's
 * default factory when it has one, otherwise the fragment's default factory.
 */
package com.cyneria.ligtv.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class PhotoGalleryDetailViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner?>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // A null owner, or one without the default-factory interface, goes straight to the
        // fragment's factory.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // Typed as nullable so a null default from the owner also falls through to the
            // fragment.
            val defaultFactory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
            if (defaultFactory != null) {
                return defaultFactory
            }
        }
        // Owner has no default factory; use the fragment's own
        return fragment.defaultViewModelProviderFactory
    }
}
