/*
 * Returns the view model store of the lazily resolved owner, forcing that owner only when invoked.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore = owner.value.viewModelStore
}
