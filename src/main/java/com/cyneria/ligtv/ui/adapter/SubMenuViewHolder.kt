/*
 * Binds a submenu row: title, first image and a click that passes the bound item to the callback.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity
import com.cyneria.ligtv.glide.ImageHelper
import com.google.android.material.textview.MaterialTextView

class SubMenuViewHolder(
    view: View,
    private val clickCallback: (SubMenuItemsItemViewEntity) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * findViewById runs once per holder. Each !! throws at construction if the layout lacks that
     * id.
     */
    val title: MaterialTextView = itemView.findViewById(R.id.tvTitle)!!
    val ivSecond: ImageView = itemView.findViewById(R.id.ivSecond)!!
    val ivFirst: ImageView = itemView.findViewById(R.id.ivFirst)!!

    fun setData(item: SubMenuItemsItemViewEntity) {
        title.text = item.title
        // The second image is hidden on every bind, whatever the item holds.
        ivSecond.visibility = View.GONE
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener { clickCallback(item) }
        ImageHelper.loadImage(
            url = item.image,
            imageView = ivFirst,
        )
    }

}
