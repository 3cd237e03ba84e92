/*
 * Shows a single row whose text is a fixed Turkish sentence naming the first two entries of teams.
 * The adapter keeps the list it was given, and updateDrawnTeam redraws that row from whatever the
 * list currently holds.
 */
package com.cyneria.ligtv.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyneria.ligtv.databinding.ItemDrawnTeamBinding

class DrawnTeamAdapter(val teams : List<String>) : RecyclerView.Adapter<DrawnTeamAdapter.DrawnTeamViewHolder>() {

    class DrawnTeamViewHolder(val binding: ItemDrawnTeamBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged", "StringFormatMatches")
    fun updateDrawnTeam() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawnTeamViewHolder {
        val binding =
            ItemDrawnTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DrawnTeamViewHolder(binding)
    }

    @SuppressLint("StringFormatMatches")
    override fun onBindViewHolder(holder: DrawnTeamViewHolder, position: Int) {
        // With fewer than two teams the bind stops before reading indexes 0 and 1. The row keeps
        // its inflated text, or the text from an earlier bind.
        if (teams.size < 2) return

        holder.binding.text.text =
            "Kahramanmaraş'ta yaşanan depremden dolayı, ${teams[0]} ve ${teams[1]} ligden çekilmiştir."
    }

    /**
     * Always one row, even when teams is empty. The guard in onBindViewHolder covers that case.
     */
    override fun getItemCount() = 1

}
