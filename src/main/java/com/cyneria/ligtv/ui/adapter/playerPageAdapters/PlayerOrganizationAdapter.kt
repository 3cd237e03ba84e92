/*
 * Shows one row per organization, each holding a list of seasons. View holders report picks
 * through a wrapping listener, which stores the season name under its organization type and then
 * forwards the pick. Binding reads that stored name back, so a rebound row shows the earlier pick.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.databinding.ItemPlayerOrganizationBinding
import com.cyneria.ligtv.entity.viewEntity.player.OrganizationWrapperItem
import com.cyneria.ligtv.entity.viewEntity.player.SeasonItemViewEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerOrganizationViewHolder
import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationTypeEnum
import com.cyneria.ligtv.ui.custom.OnPlayerOrganizationSelectedListener

class PlayerOrganizationAdapter(
    private val selectListener: OnPlayerOrganizationSelectedListener
): RecyclerView.Adapter<PlayerOrganizationViewHolder>() {

    /**
     * Owned by the adapter rather than the list, so a pick outlives newly submitted lists. It
     * holds one entry per type, and a later pick overwrites the earlier one.
     */
    private val lastSelectionMapper = mutableMapOf<CustomPlayerOrganizationTypeEnum, String>()

    // Remembers the selected season per organization type before passing the selection on
    private val selectListenerWrapper = object : OnPlayerOrganizationSelectedListener{
        override fun onSelected(seasonViewEntity: SeasonItemViewEntity) {
            // The season must have both a type and a name, or a non-null assertion throws before
            // the outer listener is reached.
            lastSelectionMapper[seasonViewEntity?.organizationTypeEnum!!] =
                seasonViewEntity.name!!

            selectListener.onSelected(seasonViewEntity)
        }
    }

    private val diffUtil = object : DiffUtil.ItemCallback<OrganizationWrapperItem>(){
        override fun areItemsTheSame(
            oldItem: OrganizationWrapperItem,
            newItem: OrganizationWrapperItem,
        ): Boolean {
            // The old row counts as the same when it holds every season of the new one. For
            // example, old [A, B] and new [A] match, but old [A] and new [A, B] do not.
            return oldItem.seasonItem.containsAll(newItem.seasonItem)
        }

        override fun areContentsTheSame(
            oldItem: OrganizationWrapperItem,
            newItem: OrganizationWrapperItem,
        ): Boolean {
            return oldItem.seasonItem == newItem.seasonItem
        }
    }

    private val recyclerListDiffer = AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PlayerOrganizationViewHolder =
        PlayerOrganizationViewHolder(
            ItemPlayerOrganizationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            selectListenerWrapper
        )

    fun submitList(itemList: List<OrganizationWrapperItem>){
        recyclerListDiffer.submitList(itemList)
    }

    override fun onBindViewHolder(holder: PlayerOrganizationViewHolder, position: Int) {
        val item = recyclerListDiffer.currentList [position]
        holder.setSelection(
            lastSelectionMapper[item.seasonItem.firstOrNull()?.organizationTypeEnum]
        )
        holder.bindTo(item.seasonItem)
    }
}
