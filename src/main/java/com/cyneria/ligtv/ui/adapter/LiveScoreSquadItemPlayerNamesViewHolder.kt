/*
 * Binds one squad row that pairs a home and an away player. It rebuilds both rows of event icons,
 * fills in names and optional numbers, and wires two click targets that each send a player
 * navigation request to the listener given at construction. Holders are reused, so bind resets
 * every view it fills before filling it.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemLiveScoreSquadPlayerBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.LiveScoreSquadAdapterItem
import com.cyneria.ligtv.extensions.applyPositionStyle

class LiveScoreSquadItemPlayerNamesViewHolder(
    val binding: ItemLiveScoreSquadPlayerBinding,
    val onItemSelectedListener: (NavRequestCreator) -> Unit
) :
    RecyclerView.ViewHolder(binding.rootCard) {

    // Size of the event icons: 10dp in pixels
    val dip10 = (10 * binding.rootCard.context.resources.displayMetrics.density).toInt()

    /**
     * position and totalSize are used only to style the card by its place in the list.
     */
    fun bind(entry: LiveScoreSquadAdapterItem, position: Int, totalSize: Int) {
        binding.rootCard.applyPositionStyle(position, totalSize)
        // Both icon containers are emptied first because the holder may have shown another row;
        // without this, old icons would pile up.
        binding.infoLayout.removeAllViews()
        binding.photoLayout.removeAllViews()
        // Each non-null entry is used as a drawable resource id and null entries are skipped; a
        // null player-names object adds no icons.
        entry.liveScoreSquadAdapterItemPlayerNames?.homePlayerEvents?.forEach { event ->
            event?.let {
                val detailsImage = ImageView(binding.divider.context)
                detailsImage.layoutParams = LinearLayout.LayoutParams(
                    dip10,
                    dip10
                )
                detailsImage.setImageResource(event)
                binding.infoLayout.addView(detailsImage)
            }
        }
        entry.liveScoreSquadAdapterItemPlayerNames?.awayPlayerEvents?.forEach { event ->
            event?.let {
                val detailsImage = ImageView(binding.divider.context)
                detailsImage.layoutParams = LinearLayout.LayoutParams(
                    dip10,
                    dip10
                )
                detailsImage.setImageResource(event)
                binding.photoLayout.addView(detailsImage)
            }
        }
        // Home name goes to numberText and away name to nameText; the numbers below go to ageText
        // and positionText.
        binding.numberText.text = entry.liveScoreSquadAdapterItemPlayerNames?.homePlayerName
        binding.nameText.text = entry.liveScoreSquadAdapterItemPlayerNames?.awayPlayerName
        // A null number hides the view, so no text from a previously bound row stays visible.
        if (entry.liveScoreSquadAdapterItemPlayerNames?.homePlayerNumber != null) {
            binding.ageText.visibility = View.VISIBLE
            binding.ageText.text = entry.liveScoreSquadAdapterItemPlayerNames?.homePlayerNumber
        } else {
            binding.ageText.visibility = View.GONE
        }
        if (entry.liveScoreSquadAdapterItemPlayerNames?.awayPlayerNumber != null) {
            binding.positionText.visibility = View.VISIBLE
            binding.positionText.text = entry.liveScoreSquadAdapterItemPlayerNames?.awayPlayerNumber
        } else {
            binding.positionText.visibility = View.GONE
        }
        // contentLayout opens the home player and leftLayout the away player; with a null rewrite
        // id the tap does nothing.
        binding.contentLayout.setOnClickListener {
            entry.liveScoreSquadAdapterItemPlayerNames?.homePlayerRewriteId?.let {
                onItemSelectedListener(NavRequestCreator.PlayerNavigation(it))
            }
        }
        binding.leftLayout.setOnClickListener {
            entry.liveScoreSquadAdapterItemPlayerNames?.awayPlayerRewriteId?.let {
                onItemSelectedListener(NavRequestCreator.PlayerNavigation(it))
            }
        }
    }
}
