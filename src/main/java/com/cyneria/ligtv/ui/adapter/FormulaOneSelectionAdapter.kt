/*
 * Lists selection entities as organization rows and remembers the last gp number chosen for each
 * entity. Every selection from a row passes through selectListenerFormulaWrapper, which records it
 * in lastSelectionMapper and then forwards it to the supplied listener. On rebind, the stored
 * value is handed to the holder before bind runs. submitData replaces the whole list and redraws
 * every row.
 */
package com.cyneria.ligtv.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.ui.custom.FormulaSelectedListener
import com.cyneria.ligtv.ui.custom.SelectionViewDepth

class FormulaOneSelectionAdapter(
    val menuItemType: MenuItemType = MenuItemType.fixture,
    private val selectionViewDepth: SelectionViewDepth,
    private val selectListener: FormulaSelectedListener,
) : RecyclerView.Adapter<FormulaOneOrganizationViewHolder>() {
    val data = mutableListOf<SelectionViewEntity>()

    /**
     * Keys are the entities themselves, so lookups follow their equals and hashCode. Entries
     * survive submitData, so an equal entity in a new list gets its earlier choice back.
     */
    val lastSelectionMapper = mutableMapOf<SelectionViewEntity, LastSelectedIdsFormula>()

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FormulaOneOrganizationViewHolder {
        val rowView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_organization,
                parent,
                false,
            )
        return FormulaOneOrganizationViewHolder(rowView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(value: List<SelectionViewEntity>) {
        // Clearing and refilling in place keeps data as the same list object that getItemCount
        // reads.
        data.clear()
        data.addAll(value)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: FormulaOneOrganizationViewHolder,
        position: Int,
    ) {
        data[position].run {
            val lastSelectedIds = lastSelectionMapper[this]
            // An entity with no recorded entry gets -1, while one whose stored gpNo is null passes
            // null.
            if (lastSelectedIds != null) {
                holder.setLastSelection(lastSelectedIds.gpId)
            } else {
                holder.setLastSelection(-1)
            }

            // Bind may call onSelected immediately for an empty or null round list, which
            // overwrites the stored entry with 0 or null.
            holder.bind(
                selectionViewEntity = this,
                selectListener = selectListenerFormulaWrapper,
            )
        }
    }

    /**
     * This is declared after onBindViewHolder but initialised during construction, before any bind
     * can use it.
     */
    private val selectListenerFormulaWrapper =
        object : FormulaSelectedListener {
            override fun onSelected(
                selectionViewEntity: SelectionViewEntity,
                gpNo: Int?,
            ) {
                // The entry is written before forwarding, so a rebind started by the outer
                // listener already sees the new gp number.
                lastSelectionMapper[selectionViewEntity] =
                    LastSelectedIdsFormula(gpNo)
                selectListener.onSelected(selectionViewEntity, gpNo)
            }
        }
}
