package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem

class AdapterDiffUtil : DiffUtil.ItemCallback<GrandAdapterItem>() {

    /**
     * Content and identity checks are delegated to this callback.
     */
    val itemCallback = DiffCallbackDisplayableItem()

    override fun areContentsTheSame(
        oldItem: GrandAdapterItem,
        newItem: GrandAdapterItem
    ): Boolean {
        return itemCallback.areContentsTheSame(oldItem, newItem)
    }

    override fun areItemsTheSame(
        oldItem: GrandAdapterItem,
        newItem: GrandAdapterItem
    ): Boolean {
        // Identity is decided by the delegated callback, so edited items are reported as updates.
        return itemCallback.areItemsTheSame(oldItem, newItem)
    }
}
