/*
 * Shows submenu items through an AsyncListDiffer, which diffs submitted lists off the main thread
 * and sends the changes to this adapter. Count and binding both read currentList, so they reflect
 * the last applied list, not one still being diffed.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity

class SubMenuAdapter(private val clickCallback: (SubMenuItemsItemViewEntity) -> Unit) :
    RecyclerView.Adapter<SubMenuViewHolder>() {
    /**
     * The differ notifies this adapter directly, so it must not also be notified by hand.
     */
    private val mDiffer: AsyncListDiffer<SubMenuItemsItemViewEntity> = AsyncListDiffer<SubMenuItemsItemViewEntity>(this, DiffCallbackSubMenuItemsItem())

    override fun getItemCount(): Int {
        return mDiffer.currentList.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubMenuViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_submenu, parent, false)
        return SubMenuViewHolder(view, clickCallback)
    }

    /**
     * AsyncListDiffer ignores a submit of the same list instance, so a changed list must be passed
     * as a new instance to be shown.
     */
    fun submitList(dataList: MutableList<SubMenuItemsItemViewEntity>) {
        mDiffer.submitList(dataList)
    }

    override fun onBindViewHolder(holder: SubMenuViewHolder, position: Int) {
        val entity = mDiffer.currentList[position]
        holder.setData(entity)
    }
}
