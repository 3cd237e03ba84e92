/*
 * Lists round labels and marks the row at selectedIndex as activated. A click reports the round
 * and its index, stores that index and rebinds every row so only the new row stays activated.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.google.android.material.textview.MaterialTextView

class RoundsAdapter(
    val rounds: List<SpinnerKeyValueItem<SpinnerKeyItem>>,
    val itemSelectedListener: (SpinnerKeyValueItem<SpinnerKeyItem>, Int) -> Unit
) :
    RecyclerView.Adapter<RoundsAdapter.RoundViewHolder>() {

    /**
     * Starts at 0, so the first round is activated before any click. It is public, so it can be
     * preset.
     */
    var selectedIndex = 0

    override fun getItemCount(): Int {
        return rounds.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_round, parent, false)
        return RoundViewHolder(view)
    }

    override fun onBindViewHolder(holder: RoundViewHolder, position: Int) {
        holder.bindTo(rounds[position])
    }

    inner class RoundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val roundTitle: MaterialTextView = itemView.findViewById(R.id.teamTitleTV)!!
        fun bindTo(item: SpinnerKeyValueItem<SpinnerKeyItem>) {
            roundTitle.text = item.label
            roundTitle.visibility = View.VISIBLE

            itemView.tag = item.item
            // Cleared on every bind because holders are recycled; a reused row would otherwise
            // keep an old activated state.
            itemView.isActivated = false

            // indexOf matches by equality, so if two entries are equal, only the first of them can
            // be activated.
            if (selectedIndex == rounds.indexOf(item)) {
                itemView.isActivated = true
            }

            // Matches rounds by comparing each entry's item with the tag. With duplicate items the
            // first match wins. first throws NoSuchElementException if no entry matches.
            itemView.setOnClickListener { view ->
                val entity = view.tag as SpinnerKeyItem
                itemSelectedListener(rounds.first { it.item == entity }, rounds.indexOfFirst { it.item == entity })
                // Remember the clicked round so it is shown as activated after the refresh
                selectedIndex = rounds.indexOf(rounds.find {
                    it.item == entity
                })

                view.isActivated = true

                // Rebinding all rows resets the previously activated row through bindTo.
                notifyDataSetChanged()
            }
        }
    }
}
