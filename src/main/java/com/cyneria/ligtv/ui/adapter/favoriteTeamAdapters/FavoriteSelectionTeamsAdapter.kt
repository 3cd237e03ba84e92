/*
 * Shows teams as logo-and-name rows and lets the user pick them, in single or multiple selection
 * mode. Picks live in selectedList, which every bound row reads to show its selection markers. A
 * click edits selectedList, refreshes the affected rows, and then calls the registered listener so
 * the owner can read the new selection.
 */
package com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemFavoriteTeamBinding
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.glide.ImageHelper

class FavoriteSelectionTeamsAdapter(private val selectionMode: SelectionMode = SelectionMode.MULTIPLE) :
    RecyclerView.Adapter<FavoriteSelectionTeamsAdapter.PickTeamsViewHolder>() {

    /**
     * Only assignment triggers notifyDataSetChanged. selectedList is kept, so teams already picked
     * stay marked if they appear in the new list.
     */
    var teamList: List<TeamViewEntity> = mutableListOf<TeamViewEntity>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Membership is tested with contains and remove, so it depends on TeamViewEntity's equals. In
     * SINGLE mode it holds at most one team.
     */
    val selectedList = ArrayList<TeamViewEntity>()
    var isSplash: Boolean = false

    private var selectedListChangeListener: (() -> Unit)? = null

    fun setSelectedListChangeListener(selectedListChangeListener: () -> Unit) {
        this.selectedListChangeListener = selectedListChangeListener
    }

    /**
     * Does not notify, so rows already on screen take the new flag only when they are next bound.
     */
    fun isSplash(isSplash: Boolean) {
        this.isSplash = isSplash
    }

    override fun getItemCount(): Int {
        return teamList.size
    }

    override fun onBindViewHolder(holder: PickTeamsViewHolder, position: Int) {
        holder.bindTo(teamList[position], isSplash)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickTeamsViewHolder {
        val binding: ItemFavoriteTeamBinding =
            ItemFavoriteTeamBinding.inflate(LayoutInflater.from(parent.context), parent)

        return PickTeamsViewHolder(binding)
    }

    inner class PickTeamsViewHolder(val binding: ItemFavoriteTeamBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(team: TeamViewEntity, isSplash: Boolean) {
            binding.title.text = team.name
            team.logo?.run {
                ImageHelper.loadImage(this, binding.ivTeam)
            }
            binding.ivTeam.setOnClickListener {
                when (selectionMode) {
                    // Every row is rebound because the previously selected row may be anywhere in
                    // the list. Tapping the team that is already selected clears the selection
                    // entirely.
                    SelectionMode.SINGLE -> {
                        if (selectedList.contains(team)) {
                            selectedList.clear()
                            notifyDataSetChanged()
                        } else {
                            selectedList.clear()
                            selectedList.add(team)
                            notifyDataSetChanged()
                        }
                    }
                    // Toggles this team only, so just this row is rebound and the other picks stay
                    // as they are.
                    SelectionMode.MULTIPLE -> {
                        if (selectedList.contains(team)) {
                            selectedList.remove(team)
                        } else {
                            selectedList.add(team)
                        }
                        notifyItemChanged(adapterPosition)
                    }
                }
                // Runs after selectedList is updated in both modes, so the listener always sees
                // the new state.
                selectedListChangeListener?.invoke()
            }

            if (isSplash) {
                val context = binding.root.context
                // From API 23 the theme-aware Resources.getColor is used; older versions go
                // through ContextCompat.
                val textColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    context.resources.getColor(R.color.live_score_text, context.theme)
                } else {
                    ContextCompat.getColor(context, R.color.live_score_text)
                }
                binding.title.setTextColor(textColor)
            }
            // divider and imageOne both mark selection and are recomputed on every bind, so
            // recycled rows never keep another team's markers.
            binding.divider.visibility = if (selectedList.contains(team)) View.VISIBLE else View.INVISIBLE
            binding.imageOne.visibility = if (selectedList.contains(team)) View.VISIBLE else View.INVISIBLE

        }
    }

    enum class SelectionMode {
        SINGLE,
        MULTIPLE
    }

}
