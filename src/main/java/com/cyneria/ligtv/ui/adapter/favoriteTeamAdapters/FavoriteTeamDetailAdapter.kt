/*
 * Lists the followed teams, then one trailing pick-team row whose button navigates to the team
 * picker. In edit mode each team row shows a remove control. Tapping it deletes the team from
 * favoriteTeamList, records it in unfollowTeamList and rebinds all rows. changeEditMode switches
 * that mode and redraws the list.
 */
package com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.cyneria.ligtv.databinding.ItemFavoriteTeamBinding
import com.cyneria.ligtv.databinding.ItemPickTeamBinding
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.extensions.loadLogo
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsFragmentDirections
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obsalio.nmfcm.R

class FavoriteTeamDetailAdapter(var favoriteTeamList: MutableList<TeamViewEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Collects teams removed in edit mode. Nothing in this adapter clears it, so repeated removals
     * accumulate.
     */
    val unfollowTeamList = ArrayList<TeamViewEntity>()
    var isSelectionMode = false

    fun changeEditMode(editModeActivated: Boolean) {
        isSelectionMode = editModeActivated
        notifyDataSetChanged()
    }

    /**
     * Adds one item for the trailing pick-team row: with 3 teams there are 4 items, and position 3
     * has view type 1.
     */
    override fun getItemCount(): Int {
        return favoriteTeamList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == favoriteTeamList.size) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Team rows index favoriteTeamList directly; the trailing row only needs its button wired
        // to navigateToPickTeam.
        if (holder is FavoriteTeamDetailHolder) {
            holder.bindTo(favoriteTeamList[position], isSelectionMode, position)
        } else if (holder is SelectTeamViewHolder) {
            holder.binding.button.setOnClickListener {
                navigateToPickTeam(it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ItemFavoriteTeamBinding.inflate(LayoutInflater.from(parent.context), parent)
            FavoriteTeamDetailHolder(binding)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.item_pick_team, parent, false)
            // Bind the pick-team item views, reporting the first one that is missing
            var missingId = R.id.btnContinue
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnContinue)
            if (button != null) {
                missingId = R.id.tvTitle
                val titleView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvTitle)
                if (titleView != null) {
                    missingId = R.id.vTeamDivider
                    val dividerView = ViewBindings.findChildViewById<View>(view, R.id.vTeamDivider)
                    if (dividerView != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // fails here with a cast exception.
                        val binding = ItemPickTeamBinding(view as ConstraintLayout, button, titleView, dividerView)
                        return SelectTeamViewHolder(binding)
                    }
                }
            }
            // missingId is advanced before each lookup, so it names the view whose lookup returned
            // null. getResourceName turns that id into the exception text.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

    }

    inner class FavoriteTeamDetailHolder(val binding: ItemFavoriteTeamBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * index is captured when the row is bound. The full rebind after each removal refreshes
         * every row's index, so later taps remove the right team.
         */
        fun bindTo(team: TeamViewEntity?, selectMode: Boolean, index: Int) {
            if (selectMode) {
                binding.divider.visibility = View.VISIBLE
                binding.imageTwo.visibility = View.VISIBLE
                binding.imageTwo.setOnClickListener {
                    // Example: with the list [A, B, C], a tap on B removes index 1, leaving [A, C]
                    // and adding B to unfollowTeamList; C is then rebound at index 1.
                    favoriteTeamList.removeAt(index)
                    // A null team is removed from the list but is not recorded as unfollowed.
                    team?.run { unfollowTeamList.add(this) }
                    notifyDataSetChanged()
                }
            } else {
                binding.divider.visibility = View.INVISIBLE
                binding.imageTwo.visibility = View.INVISIBLE
            }
            binding.title.text = team?.name
            loadLogo(team?.logo, binding.ivTeam)
        }
    }

    class SelectTeamViewHolder(val binding: ItemPickTeamBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The title text is set once at creation, not on bind, because every pick-team row shows
         * the same text.
         */
        val tvPickTeam: MaterialTextView = binding.tvTitle.apply {
            setText(R.string.favorite_team_pick_team)
        }
    }

    companion object {
        /**
         * Resolves the NavController from the clicked view's hierarchy and navigates with the
         * generated action to the team pick fragment.
         */
        fun navigateToPickTeam(view: View) {
            view.findNavController()
                .navigate(FavoriteTeamsFragmentDirections.actionFavoriteTeamDetailFragmentToFavoriteTeamPickFragment())
        }
    }

}
