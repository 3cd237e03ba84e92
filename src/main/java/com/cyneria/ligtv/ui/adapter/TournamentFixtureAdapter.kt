/*
 * Shows a round's fixtures as one list of MatchViewEntity. Items flagged isDateTitle become date
 * title rows, and all other items become match rows. View type 0 is the title and 1 is the match.
 * Match rows get the context when they are created, and receive purpose, deepLinkClick and
 * interactionListener each time they are bound.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavDeepLinkRequest
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemTournementFixtureBinding
import com.cyneria.ligtv.databinding.ItemTournementFixtureDateTitleBinding
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity

/**
 * Round fixtures: a date title row (isDateTitle) or a match row.
 */
class TournamentFixtureAdapter(
    private val purpose: FixtureAdapterOpeningPurpose,
    private val deepLinkClick: (NavDeepLinkRequest?) -> Unit,
    private val interactionListener: (String?) -> Unit,
) : ListAdapter<MatchViewEntity, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<MatchViewEntity>() {
    /**
     * Identity is full equality, so any change to a match makes it a new item: the old row is
     * removed and a new one is inserted.
     */
    override fun areItemsTheSame(oldItem: MatchViewEntity, newItem: MatchViewEntity) = oldItem == newItem
    override fun areContentsTheSame(oldItem: MatchViewEntity, newItem: MatchViewEntity) = oldItem == newItem
}) {

    // A null isDateTitle counts as a match row, the same as false.
    override fun getItemViewType(position: Int) = if (getItem(position).isDateTitle == true) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            TournamentFixtureTitleViewHolder(ItemTournementFixtureDateTitleBinding.inflate(inflater, parent))
        } else {
            TournamentFixtureTeamsViewHolder(ItemTournementFixtureBinding.inflate(inflater, parent), parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TournamentFixtureTitleViewHolder -> holder.bindTo(getItem(position))
            is TournamentFixtureTeamsViewHolder -> holder.bindTo(getItem(position), purpose, deepLinkClick, interactionListener)
        }
    }
}
