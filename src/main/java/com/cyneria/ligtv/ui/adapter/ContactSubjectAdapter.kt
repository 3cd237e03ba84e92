/*
 * Lists contact subjects and forwards taps to the given callback through each holder. Lists go
 * through an AsyncListDiffer, which computes changes off the main thread and then applies them to
 * this adapter. Item count and binding both read the differ's current list rather than any list
 * passed in directly.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemBottomSheetContactSubjectBinding
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity

class ContactSubjectAdapter(
    private val clickCallback: (item: ContactSubjectViewEntity) -> Unit
) :
    RecyclerView.Adapter<ContactSubjectViewHolder>() {

    /**
     * Both checks return false, so on each submit every old row counts as removed and every new
     * row as inserted; no row is ever matched or moved.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<ContactSubjectViewEntity>() {
        override fun areItemsTheSame(
            oldItem: ContactSubjectViewEntity,
            newItem: ContactSubjectViewEntity
        ) = false

        override fun areContentsTheSame(
            oldItem: ContactSubjectViewEntity,
            newItem: ContactSubjectViewEntity
        ) = false
    }
    private val recyclerListDiffer = AsyncListDiffer(this, diffUtil)

    override fun getItemCount() = recyclerListDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactSubjectViewHolder {

        val binding =
            ItemBottomSheetContactSubjectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )


        return ContactSubjectViewHolder(binding, clickCallback)
    }

    /**
     * The differ swaps in the new list only after its diff finishes, so getItemCount reflects it
     * later, not when this returns; passing the same list instance again does nothing.
     */
    fun submitList(itemList: List<ContactSubjectViewEntity>) {
        recyclerListDiffer.submitList(itemList)
    }

    override fun onBindViewHolder(holder: ContactSubjectViewHolder, position: Int) {
        val entity = recyclerListDiffer.currentList[position]
        holder.bindTo(entity)


    }

}
