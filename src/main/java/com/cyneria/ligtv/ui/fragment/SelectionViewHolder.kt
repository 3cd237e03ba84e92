/*
 * Binds one selection item to a bottom-selection row. It shows the image only when the item has an
 * image URL, sets the row text, and sends taps to the listener if one is set.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemBottomSelectionBinding
import com.cyneria.ligtv.glide.ImageHelper

class SelectionViewHolder(
    val binding: ItemBottomSelectionBinding,
    val listener: BottomSelectionFragmentListener<Parcelable>?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(selectionItem: SelectionItem<Parcelable>) {
        selectionItem.run {

            // Without a URL the image view is GONE, so the row lays out as text only.
            if (imageUrl != null) {
                binding.ivImage.run {
                    visibility = View.VISIBLE

                    ImageHelper.loadImage(imageUrl, this)
                }

            } else {
                binding.ivImage.visibility = View.GONE
            }

            binding.tvText.text = readable

            // With a null listener the row is clickable but does nothing.
            binding.root.setOnClickListener {
                listener?.onItemSelected(this)
            }
        }
    }
}
