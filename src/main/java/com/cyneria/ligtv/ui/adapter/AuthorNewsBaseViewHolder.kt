/*
 * Holds and fills the three row layouts of the author news list: a date separator, a news card and
 * an author detail header. AuthorsNewsAdapter creates one subclass per view type and calls its
 * bindTo with the unwrapped item. Each holder then only reads its binding's views and writes text,
 * visibility, colors and images. News cards also keep the adapter's listener and report taps on
 * the card through it.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cyneria.ligtv.databinding.ItemAuthorDetailBinding
import com.cyneria.ligtv.databinding.ItemAuthorNewsBinding
import com.cyneria.ligtv.databinding.ItemAuthorSeperatorBinding
import com.cyneria.ligtv.entity.viewEntity.AuthorViewEntity
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.glide.ImageHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.obsalio.nmfcm.R
import java.util.Date

sealed class AuthorNewsBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class AuthorSeparatorViewHolder(binding: ItemAuthorSeperatorBinding) :
        AuthorNewsBaseViewHolder(binding) {

        val tvTitle: MaterialTextView = binding.tvTitle

        fun bindTo(item: Date) {
            tvTitle.text = item.toFormat(DateFormatTypes.FORMAT_13)
        }

    }

    class AuthorsNewsViewHolder(
        binding: ItemAuthorNewsBinding,
        private val listener: AuthorsNewsAdapter.AuthorNewsAdapterListener
    ) : AuthorNewsBaseViewHolder(binding) {

        private val title: MaterialTextView = binding.tvTitle
        private val date: MaterialTextView = binding.tvDate
        private val authorName: MaterialTextView = binding.tvWriterName
        private val body: MaterialTextView = binding.tvBody
        private val authorImage: ImageView = binding.authorImage
        private val authorContainer: MaterialCardView = binding.authorContainer
        private val viewLine: View = binding.viewLine

        fun bindTo(
            itemBase: AuthorNewsBaseEntity.NewsAdapterEntity,
            position: Int
        ) {
            val item = itemBase.item
            // Both branches set the color because holders are recycled; a holder that once showed
            // row 0 would otherwise keep the highlight on later rows.
            if (position == 0) {
                authorContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.author_first_card_background
                    )
                )
            } else {
                authorContainer.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.design_default_color_surface
                    )
                )
            }

            // When forAuthor is true the divider, avatar and name are hidden; setting visibility
            // in both branches keeps a reused holder from carrying over the previous row's state.
            if (!itemBase.forAuthor) {
                viewLine.visibility = View.VISIBLE
                authorImage.visibility = View.VISIBLE
                authorName.visibility = View.VISIBLE
            } else {
                viewLine.visibility = View.GONE
                authorImage.visibility = View.GONE
                authorName.visibility = View.GONE
            }

            title.text = item.title
            date.text = item.airDate.toFormat(DateFormatTypes.FORMAT_5)
            body.text = item.summary

            val author = item.author
            // The full name is shown only when both parts are non-null; otherwise the text is
            // cleared so no stale name remains, e.g. name set but lastName null gives an empty
            // string.
            if (author?.name != null && author.lastName != null) {
                authorName.text = "${author.name} ${author.lastName}"
            } else {
                authorName.text = ""
            }
            // Passes a null image when the news has no author; what is drawn then is up to
            // ImageHelper.
            ImageHelper.loadCircleImage(author?.image, authorImage)
            // Replaces any listener from a previous bind and reports the news item, not its
            // wrapper.
            authorContainer.setOnClickListener { listener.onSelected(item) }
        }
    }

    class AuthorsDetailViewHolder(binding: ItemAuthorDetailBinding) :
        AuthorNewsBaseViewHolder(binding) {

        private val authorName: MaterialTextView = binding.tvAuthorName
        private val authorImage: ImageView = binding.authorImage
        private val authorAbout: TextView = binding.tvAbout


        fun bindTo(item: AuthorViewEntity) {
            authorName.text = "${item.name} ${item.lastName}"
            ImageHelper.loadCircleImage(item.image, authorImage)
            authorAbout.text = item.personalInfo
        }
    }
}
