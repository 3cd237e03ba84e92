/*
 * A ListAdapter that diffs schedule entries and draws two kinds of row. getItemViewType picks 0
 * for a day title and 1 for a session, and onCreateViewHolder builds the matching holder from that
 * number. Only session rows get interactionListener, which the holder calls with a String.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemFormulaFixtureBinding
import com.cyneria.ligtv.databinding.ItemTournementFixtureDateTitleBinding
import com.cyneria.ligtv.entity.viewEntity.FormulaOneScheduleViewEntity

/**
 * Sessions of the selected Grand Prix: a day title row (isDateTitle) or a session row.
 */
class FormulaOneFixtureAdapter(
    private val interactionListener: (String) -> Unit,
) : ListAdapter<FormulaOneScheduleViewEntity, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FormulaOneScheduleViewEntity>() {
    /**
     * Identity is full equality, so an entry with any changed field is treated as removed and
     * inserted rather than updated.
     */
    override fun areItemsTheSame(oldItem: FormulaOneScheduleViewEntity, newItem: FormulaOneScheduleViewEntity) = oldItem == newItem
    override fun areContentsTheSame(oldItem: FormulaOneScheduleViewEntity, newItem: FormulaOneScheduleViewEntity) = oldItem == newItem
}) {

    // A null isDateTitle counts as false, so the entry is drawn as a session row.
    override fun getItemViewType(position: Int) = if (getItem(position).isDateTitle == true) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            FormulaOneFixtureTitleViewHolder(ItemTournementFixtureDateTitleBinding.inflate(inflater, parent))
        } else {
            FormulaOneFixtureSessionViewHolder(ItemFormulaFixtureBinding.inflate(inflater, parent, false), parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type decides the binding; the title holder gets no click listener.
        when (holder) {
            is FormulaOneFixtureTitleViewHolder -> holder.bindTo(getItem(position))
            is FormulaOneFixtureSessionViewHolder -> holder.bindTo(getItem(position), interactionListener)
        }
    }
}
