/*
 * Binds one match comment row: the message, its minute and an optional event icon resolved from
 * the entry's type. The row's placement is applied from its position and the list size.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.databinding.ItemMatchCommentsBinding
import com.cyneria.ligtv.entity.viewEntity.MessageViewEntity
import com.cyneria.ligtv.extensions.applyPosition
import unnamed.SubstitutionPurposeType
import unnamed.resolveEventIconType

class LiveScoreCommentItemViewHolder(val binding: ItemMatchCommentsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entry: MessageViewEntity, position: Int, totalSize: Int) {
        binding.root.applyPosition(position, totalSize)
        binding.messageText.text = entry.message
        binding.minuteText.text = entry.minute.toString()

        // Null when the entry has no type or no icon resolves for it; otherwise the value is used
        // as an image resource id.
        val iconType = entry.type?.resolveEventIconType(SubstitutionPurposeType.PLAYER_IN_OUT)?.value
        if (iconType != null) {
            binding.icon.setImageResource(iconType)
            binding.icon.isVisible = true
        } else {
            // INVISIBLE keeps the icon's space, so the text stays in the same place as in rows
            // that show an icon.
            binding.icon.isInvisible = true
        }
    }
}
