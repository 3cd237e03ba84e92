/*
 * Binds one teammate card: name, shirt number, photo, and either the position name or a spacer. A
 * click forwards the item's navigation request to the listener supplied by the adapter.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerTeamMateBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.glide.ImageHelper

class PlayerTeamMatesViewHolder(
    private val binding: ItemPlayerTeamMateBinding,
    private val onItemSelectedListener: (NavRequestCreator) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item:SquadViewEntity){
        binding.nameView.text = item.name
        // A missing number shows an empty string instead of "null".
        binding.tvPlayerPosition.text = item.no?.toString() ?: ""
        ImageHelper.loadImage(item.imageUrl,binding.imgPlayerPP)
        // positionView and photoSpace are toggled together, so exactly one of them is visible for
        // any item.
        if (item.positionFullName != null){
            binding.positionView.isVisible = true
            binding.photoSpace.isVisible = false
            binding.positionView.text = item.positionFullName
        }else{
            binding.positionView.isVisible = false
            binding.photoSpace.isVisible = true
        }
        // The click listener is replaced on every bind, so it always acts on the currently bound
        // item; a click does nothing when the item has no navRequestCreator.
        itemView.setOnClickListener {
            item.navRequestCreator?.let {
                onItemSelectedListener(it)
            }
        }

    }
}
