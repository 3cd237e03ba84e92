/*
 * Fills one player profile card from a seasonal information entity. Six profile counts are written
 * as text, the team name (or a fallback string) goes into heightView, and the organization and
 * team logos are each either loaded or hidden depending on whether a URL exists. The card's bottom
 * margin is then set from the adapter's last-position flag. Both branches set the margin, so a
 * recycled view never keeps a margin from an earlier bind.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemPlayerProfileBinding
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity
import com.cyneria.ligtv.glide.ImageHelper
import com.google.android.material.card.MaterialCardView

class PlayerProfileViewHolder(
    private val binding: ItemPlayerProfileBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val cardViewContainer: MaterialCardView = binding.cardViewContainer

    fun bindTo(staticProfileItem:SeasonalInformationViewEntity,isLastPosition:Boolean) {
        // The view names do not describe their values: nameView gets appearances, weightView
        // timePlayed, countryView yellow cards, and so on. The safe call comes before toString(),
        // so a missing profile or count shows the text "null".
        binding.nameView.text = staticProfileItem.profile?.appearances.toString()
        binding.goalsView.text = staticProfileItem.profile?.goals.toString()
        binding.weightView.text = staticProfileItem.profile?.timePlayed.toString()
        binding.positionView.text = staticProfileItem.profile?.assists.toString()
        binding.countryView.text = staticProfileItem.profile?.yellowCards.toString()
        binding.ageView.text = staticProfileItem.profile?.redCards.toString()

        // With no team item or name, the string resource R.string.none is shown, taken from the
        // view's own context.
        val resourceTeam = staticProfileItem.teamItem?.name ?: binding.heightView.context.resources.getString(R.string.none)
        binding.heightView.text = resourceTeam
        val organizationImage = staticProfileItem.seasonItem?.organization?.logo
        // Visibility is reset in both branches, so a recycled card that had a logo hides it when
        // the new item has none.
        organizationImage?.let {
            binding.imgOrganizationLogo.isVisible = true
            ImageHelper.loadImage(organizationImage,binding.imgOrganizationLogo)
        } ?: run {
            binding.imgOrganizationLogo.isVisible = false
        }
        val teamImage = staticProfileItem.teamItem?.logo
        teamImage?.let {
            binding.imgTeamEmblem.isVisible = true
            ImageHelper.loadImage(teamImage,binding.imgTeamEmblem)
        } ?: run {
            binding.imgTeamEmblem.isVisible = false
        }
        if (isLastPosition){
            // The last card gets a 6dp bottom margin
            cardViewContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Converts 6dp to whole pixels; at density 2.0 this is 12px, and at 1.5 it is 9px.
                setMargins(0, 0, 0, (6 * cardViewContainer.context.resources.displayMetrics.density).toInt())
            }
        }else{
            cardViewContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 0, 0)
            }
        }
    }


}
