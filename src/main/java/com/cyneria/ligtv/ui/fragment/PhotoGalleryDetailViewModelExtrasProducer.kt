/*
 * Produces the CreationExtras for a ViewModel lookup, returning the supplied producer's non-null
 * result first and otherwise falling back to the lazily resolved owner.
 */
package com.cyneria.ligtv.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class PhotoGalleryDetailViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner?>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            // A producer that returns null is handled like a missing producer.
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Fall back to the owner's default extras, or empty extras when it provides none
        val owner = ownerDelegate.value
        // A null owner also fails the is-check and ends in Empty.
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return if (factory != null) {
            factory.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
