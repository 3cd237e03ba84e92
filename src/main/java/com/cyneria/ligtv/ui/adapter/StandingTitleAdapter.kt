/*
 * Supplies a header row for standings. The adapter always reports one item and binds no data, so
 * the row shows only what its layout holds.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.nmfcm.R
import com.cyneria.ligtv.databinding.ItemStandingTitleBinding

class StandingTitleAdapter() : RecyclerView.Adapter<StandingTitleAdapter.TeamStandingTitleViewHolder>() {

    inner class TeamStandingTitleViewHolder(binding: ItemStandingTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Nothing to bind; all content is fixed in the layout.
     */
    override fun onBindViewHolder(holder: TeamStandingTitleViewHolder, position: Int) {
        return
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamStandingTitleViewHolder {
        val binding: ItemStandingTitleBinding = ItemStandingTitleBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_standing_title, parent, false)
        )
        return TeamStandingTitleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Always exactly one row, whatever data the screen has.
        return 1
    }
}
