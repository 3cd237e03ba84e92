/*
 * Compares GrandAdapterItem entries for list diffing and defers to each item's own checks once
 * component types match.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.util.Util
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem

class DiffCallbackDisplayableItem : DiffUtil.ItemCallback<GrandAdapterItem>() {
        override fun areContentsTheSame(
            oldItem: GrandAdapterItem,
            newItem: GrandAdapterItem
        ): Boolean {
            // Glide's assertBackgroundThread throws on the main thread, so this callback must only
            // be used by a differ that runs comparisons in the background.
            Util.assertBackgroundThread()
            return oldItem.areContentsTheSame(newItem)
        }

        override fun areItemsTheSame(
            oldItem: GrandAdapterItem,
            newItem: GrandAdapterItem
        ): Boolean {
            Util.assertBackgroundThread()
            // For example, an old placeholder of type A matches any new type-A item without asking
            // the item itself.
            return when {
                //A placeholder matches any item of the same component type
                (oldItem.isPlaceHolder &&
                    oldItem.componentsItemViewEntity.componentType ==
                        newItem.componentsItemViewEntity.componentType) -> true
                // Items of different component types never match, whatever their own check would
                // say.
                oldItem.componentsItemViewEntity.componentType ==
                    newItem.componentsItemViewEntity.componentType ->
                    oldItem.areItemsTheSame(newItem)
                else -> false
            }
        }
}
