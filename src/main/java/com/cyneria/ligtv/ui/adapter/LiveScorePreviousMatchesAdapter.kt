/*
 * Shows past matches, one row each, with team names, scores, date, time and status text.
 * submitList swaps the list and redraws all rows. onBindViewHolder tells each row whether it is
 * the last one, so that the last row's divider can be hidden. A tap reaches matchClicked only when
 * the match has a navigation request.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDeepLinkRequest
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemLivescorePreviousFixtureBinding
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.getStatusText
import com.cyneria.ligtv.entity.viewEntity.toFormat

/**
 * Earlier meetings of the two teams of a match; a tap on a row hands that match's navigation
 * request to matchClicked.
 */
class LiveScorePreviousMatchesAdapter(
    private val matchClicked: (NavDeepLinkRequest) -> Unit
) : RecyclerView.Adapter<LiveScorePreviousMatchesAdapter.LiveScorePreviousMatchesFixtureViewHolder>() {

    private var itemList = listOf<MatchViewEntity>()

    fun submitList(list: List<MatchViewEntity>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LiveScorePreviousMatchesFixtureViewHolder(
        ItemLivescorePreviousFixtureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: LiveScorePreviousMatchesFixtureViewHolder, position: Int) {
        // With 3 matches, only position 2 gets isLast true.
        holder.bindTo(itemList[position], position == itemCount - 1)
    }

    inner class LiveScorePreviousMatchesFixtureViewHolder(val binding: ItemLivescorePreviousFixtureBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: MatchViewEntity, isLast: Boolean) = with(binding) {
            homeName.text = item.homeTeam?.name
            awayName.text = item.awayTeam?.name
            // A score is null when the match has none, and the score view is then left without
            // text.
            homeScore.text = item.score?.homeScore?.toString()
            awayScore.text = item.score?.awayScore?.toString()
            // The same matchDate is formatted twice: FORMAT_5 for the date view and FORMAT_7 for
            // the time view.
            dateText.text = item.matchDate.toFormat(DateFormatTypes.FORMAT_5)
            matchTime.text = item.matchDate.toFormat(DateFormatTypes.FORMAT_7)
            statusText.text = item.getStatusText(root.context)
            divider.visibility = if (isLast) View.GONE else View.VISIBLE
            // The request is read at tap time. When navRequest is null, the tap does nothing.
            root.setOnClickListener { item.navRequestCreator.navRequest?.let(matchClicked) }
        }
    }
}
