/*
 * Shows a list with exactly one row: a sentence built from a team's name. updateData swaps the
 * team and asks RecyclerView to redraw, so onBindViewHolder then reads the new name.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemTeamNotPlayingBinding
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity

class TeamNotPlayingAdapter(private var teamNotPlayingData: TeamViewEntity?) :
    RecyclerView.Adapter<TeamNotPlayingAdapter.TeamNotPlayingViewHolder>() {

    class TeamNotPlayingViewHolder(val binding: ItemTeamNotPlayingBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself. The
     * binding is kept in the holder so later binds need no view lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamNotPlayingViewHolder {
        val binding = ItemTeamNotPlayingBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_team_not_playing, parent, false)
        )
        return TeamNotPlayingViewHolder(binding)
    }

    /**
     * Replaces the stored team and reports every row as changed, so the single row is bound again
     * with the new name.
     */
    fun updateData(teamNotPlaying: TeamViewEntity) {
        teamNotPlayingData = teamNotPlaying
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TeamNotPlayingViewHolder, position: Int) {
        // Puts an asterisk before the team name, followed by a fixed sentence.
        holder.binding.textView.text = "*${teamNotPlayingData?.name} bu haftayı bay geçmiştir."
    }

    override fun getItemCount() = 1
}
