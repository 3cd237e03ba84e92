/*
 * Shows a list of organization entries and remembers, for each entry, the ids last picked in it so
 * a rebound row can restore them. Holders get a wrapper listener instead of the caller's: it
 * records the pick, fills in a missing stage from the chosen round, then forwards to the caller.
 * Binding reads the saved ids back, or passes -1, -1, null, null when none exist for the entry.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.ui.custom.OnSelectedListener
import com.cyneria.ligtv.ui.custom.SelectionViewDepth

/**
 * Adapter that provides organization data so that this data could be displayed on a recyclerView.
 *
 * */
class OrganizationSelectionAdapter(
    val menuItemType: MenuItemType = MenuItemType.home,
    private val selectionViewDepth: SelectionViewDepth,
    private val selectListener: OnSelectedListener
) :
        RecyclerView.Adapter<OrganizationViewHolder>() {

    /**
     * Replaced wholesale by submitData; the adapter keeps its own list, so later changes to the
     * caller's list do not reach it.
     */
    val data: MutableList<SelectionViewEntity> = mutableListOf()
    /**
     * Keyed by the entities themselves, so lookups rely on SelectionViewEntity's equals and
     * hashCode; a new entry equal to an earlier one finds its saved ids.
     */
    val lastSelectionMapper = mutableMapOf<SelectionViewEntity, LastSelectedIds>()

    private val selectListenerWrapper = object : OnSelectedListener {
        override fun onSelected(
            selectionViewEntity: SelectionViewEntity,
            organizationId: Long,
            seasonId: Long,
            stageId: Long?,
            round: Long?
        ) {
            // Saved with the stage as received, before any stage from the round is filled in.
            lastSelectionMapper[selectionViewEntity] = LastSelectedIds(organizationId, seasonId, stageId, round)

            // Without a given stage, take the stage of the selected round in the selected season
            val roundStageId = selectionViewEntity.seasonsList?.firstOrNull { it.id == seasonId }?.rounds
                    ?.firstOrNull { it.id == round }?.stageId
            // Example: stageId null, season 5, round 3 whose stageId is 7 forwards 7. Only the
            // selected entity is searched. An unmatched season or round forwards null.
            selectListener.onSelected(selectionViewEntity, organizationId, seasonId, stageId ?: roundStageId, round)
        }
    }

    /**
     * Rows bound afterwards get the -1 defaults; rows already on screen are not rebound by this
     * call.
     */
    fun clearLastSelections() {
        lastSelectionMapper.clear()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_organization, parent, false)
        return OrganizationViewHolder(view)
    }

    fun submitData(value: List<SelectionViewEntity>) {
        this.data.clear()
        this.data.addAll(value)
        // Full refresh without a diff; saved selections are kept across submits.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OrganizationViewHolder, position: Int) {
        val selectionViewEntity = data[position]
        // Without saved ids the holder gets -1 for organization and season and null for stage and
        // round.
        lastSelectionMapper[selectionViewEntity]?.let {
            holder.setLastSelection(it.organizationId, it.seasonID, it.stageID, it.round)
        }
                ?: holder.setLastSelection(-1, -1, null, null)
        holder.bind(selectionViewEntity, menuItemType, selectionViewDepth, selectListenerWrapper)
    }

}
