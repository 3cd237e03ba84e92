/*
 * Fills one contact subject row. TITLE items hide the first row and show the second with the
 * subtitle text; all other items show the first row with the title text. The check icon shows only
 * when isSelected is true.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemBottomSheetContactSubjectBinding
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectVisualType

class ContactSubjectViewHolder(
    val binding: ItemBottomSheetContactSubjectBinding,
    val clickCallback: (item: ContactSubjectViewEntity) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindTo(item: ContactSubjectViewEntity) {
        if (item.contactSubjectVisualType == ContactSubjectVisualType.TITLE) {
            binding.firstRow.visibility = View.GONE
            binding.secondRow.visibility = View.VISIBLE
            binding.subtitleText.text = item.text
        } else {
            binding.firstRow.visibility = View.VISIBLE
            binding.secondRow.visibility = View.GONE
            binding.titleText.text = item.text
        }
        // A null isSelected counts as not selected; INVISIBLE keeps the icon's space in the layout
        // instead of removing it.
        if (item.isSelected != true) {
            binding.icon.visibility = View.INVISIBLE
        } else {
            binding.icon.visibility = View.VISIBLE
        }
        // Title rows are not clickable
        binding.root.setOnClickListener {
            if (item.contactSubjectVisualType == ContactSubjectVisualType.NORMAL) {
                clickCallback(item)
            }
        }
    }

}
