/*
 * Picks the view model's factory: the owner's default factory if the owner provides one, otherwise
 * the fragment's own default factory.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LiveScoreExprerssionFragmentViewModelFactory(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke() : ViewModelProvider.Factory {
        // Reading owner.value resolves the lazy owner here, and the explicit cast is needed
        // because Kotlin cannot smart-cast a Lazy's value property.
        val restoredFactory = if (owner.value is HasDefaultViewModelProviderFactory) {
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else null

        return restoredFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
