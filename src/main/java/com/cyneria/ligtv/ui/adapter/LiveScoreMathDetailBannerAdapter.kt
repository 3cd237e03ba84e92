/*
 * Shows a list of matches as banner cards, with diffing handled off the main thread by an
 * AsyncListDiffer. Callers pass a new list to submitList, and the differ works out which items
 * changed. It then sends the insert, remove and change events to this adapter, and getItemCount
 * and onBindViewHolder read its current list. The match listener goes to each view holder when it
 * is created, while the navigation callback is passed in again on every bind.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavDeepLinkRequest
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.nmfcm.R
import com.cyneria.ligtv.databinding.ItemLiveScoreDetailMatchBinding
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity

class LiveScoreMathDetailBannerAdapter(
    private val listener: LiveScoreMatchDetailListener? = null,
    val navigationClicked: ((NavDeepLinkRequest?) -> Unit)? = null
) : RecyclerView.Adapter<LiveScoreMatchDetailBannerViewHolder>() {

    private val diffUtil = DiffUtilCallback()
    /**
     * The differ owns the displayed list, so item count and binding must read its currentList
     * rather than a separate copy, or the count can disagree with the dispatched updates.
     */
    private val recyclerListDiffer: AsyncListDiffer<MatchViewEntity> = AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveScoreMatchDetailBannerViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_live_score_detail_match, parent, false)
        val binding = ItemLiveScoreDetailMatchBinding.bind(rootView)
        return LiveScoreMatchDetailBannerViewHolder(binding, listener)
    }

    /**
     * The new list becomes currentList only after the diff finishes, and submitting the same list
     * instance again is ignored by AsyncListDiffer, so changed data must arrive as a new list.
     */
    fun submitList(itemList: List<MatchViewEntity>) {
        recyclerListDiffer.submitList(itemList)
    }

    override fun onBindViewHolder(holder: LiveScoreMatchDetailBannerViewHolder, position: Int) {
        holder.bindTo(recyclerListDiffer.currentList[position], navigationClicked)
    }

    private class DiffUtilCallback : DiffUtil.ItemCallback<MatchViewEntity>() {

        /**
         * Two entries count as the same match only when their ids are equal; other fields may
         * change without the row being treated as removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: MatchViewEntity,
            newItem: MatchViewEntity
        ): Boolean = oldItem.id == newItem.id

        /**
         * Only live status, the four score values and current time decide a rebind; a change in
         * any other field leaves the old card on screen. A null score on both sides compares its
         * values as null == null, so the result is true.
         */
        override fun areContentsTheSame(
            oldItem: MatchViewEntity,
            newItem: MatchViewEntity
        ): Boolean {
            val sameLiveStatus = oldItem.liveStatus == newItem.liveStatus
            val sameHomeScore = oldItem.score?.homeScore == newItem.score?.homeScore
            val sameHomeScoreHalf = oldItem.score?.homeScoreHalf == newItem.score?.homeScoreHalf
            val sameAwayScore = oldItem.score?.awayScore == newItem.score?.awayScore
            val sameAwayScoreHalf = oldItem.score?.awayScoreHalf == newItem.score?.awayScoreHalf
            val sameCurrentTime = oldItem.liveCurrentTime == newItem.liveCurrentTime
            return sameLiveStatus && sameHomeScore && sameHomeScoreHalf && sameAwayScore && sameAwayScoreHalf && sameCurrentTime
        }

    }

}
