/*
 * Diffs sub-menu entries, matching them by key and comparing content with equals.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity

class DiffCallbackSubMenuItemsItem : DiffUtil.ItemCallback<SubMenuItemsItemViewEntity>() {
        override fun areContentsTheSame(
            oldItem: SubMenuItemsItemViewEntity,
            newItem: SubMenuItemsItemViewEntity
        ) =
            oldItem == newItem

        /**
         * An entry whose key stays the same but whose content changed is updated in place rather
         * than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: SubMenuItemsItemViewEntity,
            newItem: SubMenuItemsItemViewEntity
        ) =
            oldItem.key == newItem.key
}
