/*
 * Shows a list of line-up URL strings, with one web view row for each. submitList hands the new
 * list to an AsyncListDiffer, and both the item count and binding read the differ's current list.
 * The rows therefore change only after the differ has applied the list.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemLiveScoreLineUpBinding

class LiveScoreLineUpAdapter : RecyclerView.Adapter<LiveScoreLineUpViewHolder>() {

    private val diffUtil = object : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return true
        }
    }

    fun submitList(itemList: List<String?>) = recyclerListDiffer.submitList(itemList)

    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveScoreLineUpViewHolder {
        return LiveScoreLineUpViewHolder(ItemLiveScoreLineUpBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: LiveScoreLineUpViewHolder, position: Int) {
        val currentItem = recyclerListDiffer.currentList[position]
        holder.bindTo(currentItem!!)
    }

    /**
     * Must stay after diffUtil: property initializers run from top to bottom, so if this line were
     * placed above it, the differ would receive a null callback.
     */
    private val recyclerListDiffer = AsyncListDiffer(this, diffUtil)
}
