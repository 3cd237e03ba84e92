/*
 * Binds the team-name header row of a squad list: it styles the card by its place in the list,
 * then shows the home and away team names, which stay empty when the team-names object is null.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemLiveScoreSquadTeamNamesBinding
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItem
import com.cyneria.ligtv.extensions.applyPositionStyle

class LiveScoreSquadItemTeamNamesViewHolder(val binding: ItemLiveScoreSquadTeamNamesBinding) :
    RecyclerView.ViewHolder(binding.rootCard) {

    fun bind(entry: LiveScoreSquadAdapterItem, position: Int, totalSize: Int) {
        binding.rootCard.applyPositionStyle(position, totalSize)
        binding.homeTeamText.text = entry.liveScoreSquadAdapterItemTeamNames?.homeTeamName
        binding.awayTeamText.text = entry.liveScoreSquadAdapterItemTeamNames?.awayTeamName
    }
}
