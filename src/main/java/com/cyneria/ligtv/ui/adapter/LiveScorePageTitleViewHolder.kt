/*
 * Binds a league title row by setting its text, picking a flag icon and wiring a click that opens
 * the league. Every branch sets visibility and the click listener explicitly, so a recycled holder
 * does not keep the state of a previous row.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.nmfcm.R
import com.cyneria.ligtv.databinding.ItemLiveScorePageTitleBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItemTitle
import com.cyneria.ligtv.glide.ImageHelper

class LiveScorePageTitleViewHolder(
    val binding: ItemLiveScorePageTitleBinding,
    val matchSelectionListener: MatchSelectionListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: LiveScoreAdapterItemTitle) {
        // Favorite titles ignore entry.title and show the string resource instead.
        binding.titleText.text = (if (entry.isFavoriteTitle) binding.titleText.context?.getString(R.string.favorite_leagues) else entry.title)

        // Favorite rows show the local red icon; for other rows, a null or empty flag hides the
        // image, and anything else is loaded as a URL.
        if (entry.isFavoriteTitle) {
            binding.ivFlag.setImageDrawable(ContextCompat.getDrawable(binding.ivFlag.context, R.drawable.ic_favorite_red))
            binding.ivFlag.visibility = View.VISIBLE
        } else if (entry.flag.isNullOrEmpty()) binding.ivFlag.visibility = View.GONE
        else {
            entry.flag?.let {
                ImageHelper.loadImage(url = entry.flag, imageView = binding.ivFlag)
                binding.ivFlag.visibility = View.VISIBLE
            }
        }

        // Clearing the listener when rewriteId is null stops a recycled row from opening the
        // league of an earlier entry.
        if (entry.rewriteId != null) itemView.setOnClickListener { matchSelectionListener?.onLeagueTitleClicked(NavRequestCreator.LeagueNavigation(entry.rewriteId, true)) }
        else itemView.setOnClickListener(null)

    }

}
