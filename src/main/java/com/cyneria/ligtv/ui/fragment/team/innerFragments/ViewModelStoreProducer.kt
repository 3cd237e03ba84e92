/*
 * Looks up the ViewModelStore from the lazy owner, and resolves that owner if nothing has read it
 * yet.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
