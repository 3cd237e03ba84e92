/*
 * Shows tournament groups in a RecyclerView, one card per group with a name header and four
 * standing rows. Lists passed to submitList are diffed off the main thread by an AsyncListDiffer.
 * Its current list sets the item count and is handed whole to each view holder on bind. The
 * adapter-wide filter set by updateFilter picks overall, home or away standings for every card and
 * forces a full rebind. Tapping a team name passes that row's entity to the optional
 * clickCallback.
 */
package com.cyneria.ligtv.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.TournamentStandingsBinding
import com.cyneria.ligtv.entity.viewEntity.TournamentGroupEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentItemViewEntiy
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity
import com.cyneria.ligtv.extensions.defaultBackgroundColor

/**
 * With no callback the name listeners are still attached but do nothing. The callback receives
 * null when the chosen standings have no entity list.
 */
class TournamentStageAdapter(val clickCallback: ((TournamentStandingTeamItemViewEntity?) -> Unit)? = null) :
    RecyclerView.Adapter<TournamentStageAdapter.TournamentStageStandingViewHolder>() {

    /**
     * Declared inner so bindTo can read the adapter's filter and clickCallback directly.
     */
    inner class TournamentStageStandingViewHolder(binding: TournamentStandingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val layout = binding.root
        val groupName = binding.tvGroupName
        val groupFirst = binding.teamStandingFirst
        val groupSecond = binding.teamStandingSecond
        val groupThird = binding.teamStandingThird
        val groupFourth = binding.teamStandingFourth
        val viewLine = binding.viewLine1
        val viewLine2 = binding.viewLine2
        val viewLine3 = binding.viewLine3
        val viewLine4 = binding.viewLine4

        /**
         * Finds its own group in the full list through bindingAdapterPosition, which matches the
         * position being bound during onBindViewHolder. When the standings list is present it must
         * hold at least four entries, because indexes 0 to 3 are read with get and a shorter list
         * throws.
         */
        fun bindTo(groups: MutableList<TournamentGroupEntity>){

            // The header and first divider are made visible only for a group with a non-empty
            // name. An empty name collapses the header with GONE, so it takes no space.
            if (groups[bindingAdapterPosition].groupName.isNotEmpty()){
                groupName.visibility = View.VISIBLE
                viewLine.visibility = View.VISIBLE
            } else {
                groupName.visibility = View.GONE
            }
            groupName.text = groups[bindingAdapterPosition].groupName

            // 1 = home standings, 2 = away standings; both fall back to the overall standings
            val teams: TournamentItemViewEntiy = when (filter) {
                // Filter 0 and any unknown value use the overall standings, and so does a home or
                // away filter whose list is null. For example, filter 2 with awayTeams null shows
                // teams.
                0 -> groups[bindingAdapterPosition].teams
                1 -> groups[bindingAdapterPosition].homeTeams ?: groups[bindingAdapterPosition].teams
                2 -> groups[bindingAdapterPosition].awayTeams ?: groups[bindingAdapterPosition].teams
                else -> {
                    groups[bindingAdapterPosition].teams
                }
            }

            // The four row bindings, in table order from first to fourth.
            val list = listOf(
                groupFirst,
                groupSecond,
                groupThird,
                groupFourth,
            )

            // Each listener captures the teams chosen in this bind. A tap therefore reports the
            // entity from the card's most recent bind, including after a filter change.
            groupFirst.tvName.setOnClickListener {
                clickCallback?.invoke(teams.entityList?.get(0))
            }

            groupSecond.tvName.setOnClickListener {
                clickCallback?.invoke(teams.entityList?.get(1))
            }

            groupThird.tvName.setOnClickListener {
                clickCallback?.invoke(teams.entityList?.get(2))
            }

            groupFourth.tvName.setOnClickListener {
                clickCallback?.invoke(teams.entityList?.get(3))
            }

            list.forEach {
                groupFirst.tvName.text = teams.entityList?.get(0)?.team?.name

                if (teams.entityList?.get(0)?.isCurrentTeam == true) {
                    layout.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.colorGreenNormal))
                } else {
                    layout.setBackgroundColor(defaultBackgroundColor(layout.context))
                }
                groupFirst.tvIndex.text = teams.entityList?.get(0)?.position.toString()
                groupFirst.tvP.text = teams.entityList?.get(0)?.point.toString()
                groupFirst.tvAv.text = teams.entityList?.get(0)?.goals_average.toString()
                groupFirst.tvM.text = teams.entityList?.get(0)?.lost.toString()
                groupFirst.tvB.text = teams.entityList?.get(0)?.draw.toString()
                groupFirst.tvG.text = teams.entityList?.get(0)?.won.toString()
                groupFirst.tvO.text = teams.entityList?.get(0)?.played.toString()

                // Color.parseColor turns a string such as "#FF0000" into a colour int, which then
                // tints the position badge.
                groupFirst.tvIndex.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(teams.entityList?.get(0)?.positionBgColor))
                // positionTextColor and lineColor are colour resource ids resolved through the
                // view's context. When either is null the view keeps whatever colour it had
                // before, possibly from another group if the card was recycled.
                teams.entityList?.get(0)?.positionTextColor?.let { groupFirst.tvIndex.setTextColor(ContextCompat.getColor(groupFirst.tvIndex.context, it)) }
                // Each row colours the divider below it: row 0 uses viewLine2, row 1 uses
                // viewLine3, row 2 uses viewLine4 and row 3 uses viewLine.
                teams.entityList?.get(0)?.lineColor?.let { viewLine2.setBackgroundColor(ContextCompat.getColor(viewLine2.context, it)) }

                // any stops at the first index whose entity is flagged as the current team. A null
                // entity or a null flag counts as false.
                if ((0..1).any { teams.entityList?.get(it)?.isCurrentTeam == true }) {
                    layout.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.colorGreenNormal))
                } else {
                    layout.setBackgroundColor(defaultBackgroundColor(layout.context))
                }
                groupSecond.tvName.text = teams.entityList?.get(1)?.team?.name
                groupSecond.tvIndex.text = teams.entityList?.get(1)?.position.toString()
                groupSecond.tvP.text = teams.entityList?.get(1)?.point.toString()
                groupSecond.tvAv.text = teams.entityList?.get(1)?.goals_average.toString()
                groupSecond.tvM.text = teams.entityList?.get(1)?.lost.toString()
                groupSecond.tvB.text = teams.entityList?.get(1)?.draw.toString()
                groupSecond.tvG.text = teams.entityList?.get(1)?.won.toString()
                groupSecond.tvO.text = teams.entityList?.get(1)?.played.toString()

                groupSecond.tvIndex.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(teams.entityList?.get(1)?.positionBgColor))
                teams.entityList?.get(1)?.positionTextColor?.let { groupSecond.tvIndex.setTextColor(ContextCompat.getColor(groupSecond.tvIndex.context, it)) }
                teams.entityList?.get(1)?.lineColor?.let { viewLine3.setBackgroundColor(ContextCompat.getColor(viewLine3.context, it)) }

                if ((0..2).any { teams.entityList?.get(it)?.isCurrentTeam == true }) {
                    layout.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.colorGreenNormal))
                } else {
                    layout.setBackgroundColor(defaultBackgroundColor(layout.context))
                }
                groupThird.tvName.text = teams.entityList?.get(2)?.team?.name
                groupThird.tvIndex.text = teams.entityList?.get(2)?.position.toString()
                groupThird.tvP.text = teams.entityList?.get(2)?.point.toString()
                groupThird.tvAv.text = teams.entityList?.get(2)?.goals_average.toString()
                groupThird.tvM.text = teams.entityList?.get(2)?.lost.toString()
                groupThird.tvB.text = teams.entityList?.get(2)?.draw.toString()
                groupThird.tvG.text = teams.entityList?.get(2)?.won.toString()
                groupThird.tvO.text = teams.entityList?.get(2)?.played.toString()

                groupThird.tvIndex.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(teams.entityList?.get(2)?.positionBgColor))
                teams.entityList?.get(2)?.positionTextColor?.let { groupThird.tvIndex.setTextColor(ContextCompat.getColor(groupThird.tvIndex.context, it)) }
                teams.entityList?.get(2)?.lineColor?.let { viewLine4.setBackgroundColor(ContextCompat.getColor(viewLine4.context, it)) }

                // Every earlier check repaints the same layout, so this last one decides the final
                // card colour. The card is green when any of the four rows holds the current team;
                // for example, a flag set only on index 2 still gives green.
                if ((0..3).any { teams.entityList?.get(it)?.isCurrentTeam == true }) {
                    layout.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.colorGreenNormal))
                } else {
                    layout.setBackgroundColor(defaultBackgroundColor(layout.context))
                }
                groupFourth.tvName.text = teams.entityList?.get(3)?.team?.name
                groupFourth.tvIndex.text = teams.entityList?.get(3)?.position.toString()
                groupFourth.tvP.text = teams.entityList?.get(3)?.point.toString()
                groupFourth.tvAv.text = teams.entityList?.get(3)?.goals_average.toString()
                groupFourth.tvM.text = teams.entityList?.get(3)?.lost.toString()
                groupFourth.tvB.text = teams.entityList?.get(3)?.draw.toString()
                groupFourth.tvG.text = teams.entityList?.get(3)?.won.toString()
                groupFourth.tvO.text = teams.entityList?.get(3)?.played.toString()

                groupFourth.tvIndex.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(teams.entityList?.get(3)?.positionBgColor))
                teams.entityList?.get(3)?.positionTextColor?.let { groupFourth.tvIndex.setTextColor(ContextCompat.getColor(groupFourth.tvIndex.context, it)) }
                teams.entityList?.get(3)?.lineColor?.let { viewLine.setBackgroundColor(ContextCompat.getColor(viewLine.context, it)) }
            }
        }
    }

    /**
     * Counts the differ's current list, which changes only once a submitted list's diff result has
     * been dispatched to this adapter.
     */
    override fun getItemCount() = recyclerListDiffer.currentList.size

    /**
     * Both checks use equality, so a group whose contents changed counts as a different item. It
     * is animated as a removal plus an insertion rather than as an in-place change.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<TournamentGroupEntity>() {
        override fun areItemsTheSame(oldItem: TournamentGroupEntity, newItem: TournamentGroupEntity): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: TournamentGroupEntity, newItem: TournamentGroupEntity): Boolean =
            oldItem == newItem
    }
    /**
     * Must stay declared below diffUtil, because property initializers run in declaration order
     * and this one reads diffUtil.
     */
    private val recyclerListDiffer = AsyncListDiffer<TournamentGroupEntity>(this, diffUtil)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TournamentStageStandingViewHolder {
        // Inflates without attaching to the parent, since RecyclerView adds item views itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tournament_standings, parent, false)
        val binding = TournamentStandingsBinding.bind(itemView)
        return TournamentStageStandingViewHolder(binding)
    }

    /**
     * Returns before the diff finishes; the rows and count update afterwards through the differ's
     * callbacks to this adapter.
     */
    fun submitList(itemList: List<TournamentGroupEntity>) {
        this.recyclerListDiffer.submitList(itemList)
    }

    /**
     * Selects the standings shown by every card: 0 is overall, and other values are mapped in
     * bindTo.
     */
    private var filter: Int = 0

    fun updateFilter(filter: Int) {
        // The new filter is stored before the refresh, so it stays in effect even if
        // notifyDataSetChanged throws. Any exception is printed and swallowed.
        try {
            this.filter = filter
            // Rebinds every visible card, since the filter changes all rows at once and the
            // differ's list is unchanged.
            notifyDataSetChanged()
        } catch (e: Exception) {
            println(e)
        }
    }


    override fun onBindViewHolder(holder: TournamentStageStandingViewHolder, position: Int) {
        // Passes the whole list rather than position, and bindTo picks its own group by the
        // holder's binding position.
        holder.bindTo(recyclerListDiffer.currentList)
    }
}
