/*
 * Shows a mixed list of title rows and match fixture rows, replaced through submitList and diffed
 * off the main thread by AsyncListDiffer. Item count, view type and binding all read the differ's
 * currentList, so they change only once a diff is applied. Each row's layout resource id doubles
 * as its view type. onCreateViewHolder switches on that id to pick
 * TournamentFixtureTeamsViewHolder or LiveScorePageTitleViewHolder, and both receive
 * matchSelectionListener.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.nmfcm.R
import com.cyneria.ligtv.databinding.ItemLiveScorePageTitleBinding
import com.cyneria.ligtv.databinding.ItemTournementFixtureBinding
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItem
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItemType

class LiveScoreAdapter constructor(
    private val matchSelectionListener: MatchSelectionListener?

): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val diffUtil: DiffUtil.ItemCallback<LiveScoreAdapterItem> = object :
        DiffUtil.ItemCallback<LiveScoreAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: LiveScoreAdapterItem,
            newItem: LiveScoreAdapterItem
        ): Boolean {
            // Two items count as the same row only when type, match and title are all equal. A
            // changed match value is therefore treated as a removed row plus a new row, not as an
            // update.
            return ((oldItem.liveScoreAdapterItemType == newItem.liveScoreAdapterItemType)
                    && (oldItem.liveScoreAdapterItemMatch == newItem.liveScoreAdapterItemMatch)
                    && (oldItem.liveScoreAdapterItemTitle == newItem.liveScoreAdapterItemTitle))
        }

        override fun areContentsTheSame(
            oldItem: LiveScoreAdapterItem,
            newItem: LiveScoreAdapterItem
        ): Boolean {
            // Whole-item equality decides whether a row that is kept needs rebinding.
            return (oldItem == newItem)
        }
    }
    private val recyclerListDiffer: AsyncListDiffer<LiveScoreAdapterItem> =
        AsyncListDiffer(this, diffUtil)

    override fun getItemCount(): Int {
        return recyclerListDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        val itemType = recyclerListDiffer.currentList[position].liveScoreAdapterItemType

        // Exhaustive over both item types; for example, MATCH returns
        // R.layout.item_tournement_fixture, the same value onCreateViewHolder checks for.
        return when(itemType){
            LiveScoreAdapterItemType.TITLE -> {
                R.layout.item_live_score_page_title
            }
            LiveScoreAdapterItemType.MATCH -> {
                R.layout.item_tournement_fixture
            }

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity: LiveScoreAdapterItem = recyclerListDiffer.currentList[position]

        // Match rows without a match, and title rows without a title, are left unbound here.
        if(holder is TournamentFixtureTeamsViewHolder) {
            entity.liveScoreAdapterItemMatch?.match?.let {
                holder.bindTo(it, FixtureAdapterOpeningPurpose.LIVE_SCORE)
            }
        } else if (holder is LiveScorePageTitleViewHolder) {
            entity?.let { data ->
                data.liveScoreAdapterItemTitle?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the fixture layout yields a title holder.
        return when (viewType) {
            R.layout.item_tournement_fixture -> {
                TournamentFixtureTeamsViewHolder(
                    binding = ItemTournementFixtureBinding.inflate(layoutInflater, parent),
                    parent.context,
                    true,
                    matchSelectionListener,
                    true
                )
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_live_score_page_title, parent, false)
                return LiveScorePageTitleViewHolder(
                    ItemLiveScorePageTitleBinding.bind(view),
                    matchSelectionListener
                )
            }
        }
    }

    /**
     * As with any AsyncListDiffer, the submitted list must not be mutated afterwards.
     * completeListener runs once the new list is committed, which may happen after an asynchronous
     * diff.
     */
    fun submitList(itemList: List<LiveScoreAdapterItem>, completeListener: Runnable? = null) {
        recyclerListDiffer.submitList(itemList, completeListener)
    }

}
