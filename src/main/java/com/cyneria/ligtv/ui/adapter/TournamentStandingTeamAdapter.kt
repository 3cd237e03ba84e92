/*
 * Shows a tournament standings table in a RecyclerView, one row per team entry. submitList hands
 * each new list to an AsyncListDiffer, which compares it against the current list in the
 * background using the diff callback at the bottom, then sends the row changes to this adapter.
 * getItemCount and onBindViewHolder both read the differ's currentList, so they work from the list
 * the differ last committed. Tapping a team name passes that team to the optional constructor
 * callback.
 */
package com.cyneria.ligtv.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemTournementStandingTeamBinding
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity
import com.cyneria.ligtv.extensions.getBackgroundColor

class TournamentStandingTeamAdapter(private val clickCallback: ((team: TeamViewEntity) -> Unit)? = null) : RecyclerView.Adapter<TournamentStandingTeamAdapter.TournamentStandingTeamsViewHolder>(){

    private val diffUtil = TournamentStandingTeamDiffCallback()
    /**
     * The differ owns the displayed list and the adapter keeps no copy of its own, so rows change
     * only through submitList.
     */
    private val recyclerListDiffer = AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int {
        return recyclerListDiffer.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentStandingTeamsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tournement_standing_team, parent, false)
            val binding = ItemTournementStandingTeamBinding.bind(view)
            return  TournamentStandingTeamsViewHolder(binding)
    }

    /**
     * AsyncListDiffer ignores a resubmitted instance of the current list, so changes show only
     * when a new list object is passed.
     */
    fun submitList(itemList:List<TournamentStandingTeamItemViewEntity>){
        recyclerListDiffer.submitList(itemList)
    }

    override fun onBindViewHolder(holderTournamentStanding: TournamentStandingTeamsViewHolder, position: Int) {
        // position is in range because getItemCount reads the same currentList.
        holderTournamentStanding.bindTo(recyclerListDiffer.currentList[position])
    }

    /**
     * Declared inner so that bindTo can reach the adapter's clickCallback.
     */
    inner class TournamentStandingTeamsViewHolder(binding: ItemTournementStandingTeamBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val layout = binding.constrainLayout
        val tvIndex = binding.tvIndex
        val tvName = binding.tvName
        val tvO = binding.tvO
        val tvG = binding.tvG
        val tvB = binding.tvB
        val tvM = binding.tvM
        val tvP = binding.tvP
        val tvAv = binding.tvAv
        val viewLine = binding.viewLine

        @SuppressLint("SetTextI18n")
        fun bindTo(item: TournamentStandingTeamItemViewEntity) {
            tvIndex.setText("${item.position}")
            tvName.text = item.team?.name
            // Each bind replaces the previous listener, so a recycled row reports its latest
            // item's team; if the team or the callback is null, the tap does nothing.
            tvName.setOnClickListener{
                item.team?.let { team -> clickCallback?.invoke(team) }
            }
            item.apply {
                // The current team gets the fixed highlight color, and every other row gets the
                // context's background color.
                if (item.isCurrentTeam) {
                    layout.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.current_team_color))
                } else {
                    layout.setBackgroundColor(layout.context.getBackgroundColor())
                }
                tvO.text = "${played}"
                tvG.text = "$won"
                tvB.text = "$draw"
                tvM.text = "$lost"
                tvP.text = "$point"
                tvAv.text = "$goals_average"
                // positionBgColor must be a string that Color.parseColor accepts, such as
                // "#RRGGBB" or "#AARRGGBB".
                tvIndex.backgroundTintList =
                    ColorStateList.valueOf(
                        Color.parseColor(
                            item.positionBgColor
                        )
                    )
                // positionTextColor is a color resource id; when it is null, the text color is
                // left as the row already had it.
                item.positionTextColor?.let {
                    tvIndex.setTextColor(
                        ContextCompat.getColor(
                            tvIndex.context,
                            it
                        )
                    )
                }
                // The same applies to lineColor: when it is null, the divider keeps its current
                // background.
                item.lineColor?.let{
                    viewLine.setBackgroundColor(ContextCompat.getColor(viewLine.context, it))
                }
            }
        }
    }

    private class TournamentStandingTeamDiffCallback : DiffUtil.ItemCallback<TournamentStandingTeamItemViewEntity>() {

        override fun areItemsTheSame(oldItem: TournamentStandingTeamItemViewEntity, newItem: TournamentStandingTeamItemViewEntity): Boolean {
            // Rows are matched by team id, so two entries whose teams are both null count as the
            // same item.
            return oldItem.team?.id == newItem.team?.id
        }

        override fun areContentsTheSame(oldItem: TournamentStandingTeamItemViewEntity, newItem: TournamentStandingTeamItemViewEntity): Boolean {
            // Relies on the entity's equals, and any difference it reports rebinds the row.
            return oldItem == newItem
        }
    }
}
