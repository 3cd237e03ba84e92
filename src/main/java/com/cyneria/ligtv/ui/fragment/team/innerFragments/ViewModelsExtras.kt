/*
 * Computes creation extras for a view model whose store owner is resolved lazily, so the owner is
 * never resolved while the producer supplies extras.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    // Producer first, then the owner's default extras, otherwise empty extras.
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Reading owner.value forces the Lazy, so the owner is computed at most once and only on
        // this fallback path.
        return extrasProducer?.invoke()
            ?: owner.value.let { it as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelCreationExtras ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
