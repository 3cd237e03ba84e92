/*
 * Binds embedded-video rows through YoutubeBroadcastViewHolder, with AsyncListDiffer and
 * AdapterDiffUtil diffing each submitted list off the main thread before the rows update.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemVideoBodyBinding
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem

class YoutubeBroadcastAdapter :
    RecyclerView.Adapter<YoutubeBroadcastViewHolder>() {
    /**
     * The differ's currentList is the single source of rows; getItemCount and onBindViewHolder
     * both read it, so they agree while a new diff is still running.
     */
    private val recyclerListDiffer = AsyncListDiffer(this, AdapterDiffUtil())
    override fun getItemCount(): Int = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YoutubeBroadcastViewHolder {
        return YoutubeBroadcastViewHolder(
            ItemVideoBodyBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Passing the same list instance again is ignored by AsyncListDiffer, so changes must arrive
     * as a new list.
     */
    fun submitList(itemList: List<GrandAdapterItem>) {
        recyclerListDiffer.submitList(itemList)
    }

    override fun onBindViewHolder(holder: YoutubeBroadcastViewHolder, position: Int) {
        holder.bindTo(recyclerListDiffer.currentList[position])
    }


}
