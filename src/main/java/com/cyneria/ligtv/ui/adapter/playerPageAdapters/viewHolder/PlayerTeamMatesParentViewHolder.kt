/*
 * Holds a titled horizontal list of teammates. The title is fixed when the holder is constructed,
 * and the lists passed to submitData go to a nested PlayerTeamMatesAdapter that forwards item
 * selections.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemPlayerHorizontalParentBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.PlayerTeamMatesAdapter

class PlayerTeamMatesParentViewHolder(
    private val binding: ItemPlayerHorizontalParentBinding,
    private val titleName:String,
    private val onItemSelectedListener: (NavRequestCreator) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter is created and attached to the nested RecyclerView during construction, so it is
     * ready before any data is submitted.
     */
    val adapter = PlayerTeamMatesAdapter(onItemSelectedListener).apply {
        binding.recyclerView.adapter = this
    }

    init {
        binding.titleText.text = titleName
    }

    fun submitData(itemList: List<SquadViewEntity>?){
        // A null list is ignored, so the adapter keeps showing its previous list.
        itemList?.let {
            adapter.submitList(it)
        }
    }
}
