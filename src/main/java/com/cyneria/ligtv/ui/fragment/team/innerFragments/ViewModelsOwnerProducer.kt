/*
 * Adapts a store-owner lambda to a Function0, calling it again on each invoke without caching the
 * result.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
