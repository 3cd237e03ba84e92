/*
 * Shows a paged list of author news rows, using AuthorNewsBaseEntity.viewType to choose a layout
 * and a matching AuthorNewsBaseViewHolder. The file-level diffUtil lets PagingDataAdapter compare
 * old and new pages: rows are first matched by the runtime class of their item and then by a
 * per-type key, and matched rows are redrawn only when their contents differ. Taps on news cards
 * flow from the holder to the AuthorNewsAdapterListener passed in here.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyneria.ligtv.databinding.ItemAuthorDetailBinding
import com.cyneria.ligtv.databinding.ItemAuthorNewsBinding
import com.cyneria.ligtv.databinding.ItemAuthorSeperatorBinding
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity

private val diffUtil = object : DiffUtil.ItemCallback<AuthorNewsBaseEntity>() {
    override fun areItemsTheSame(
        oldItem: AuthorNewsBaseEntity,
        newItem: AuthorNewsBaseEntity
    ): Boolean {
        // The class check runs first so rows of different kinds never match; the when then narrows
        // both sides to the same subclass to read a typed key, and any mixed pair falls to false.
        return oldItem.item.javaClass == newItem.item.javaClass && (
                when {
                    oldItem is AuthorNewsBaseEntity.NewsAdapterEntity
                            && newItem is AuthorNewsBaseEntity.NewsAdapterEntity -> {
                        // News rows match when their authorID values are equal; whether they are
                        // redrawn is then decided by areContentsTheSame.
                        oldItem.item.authorID == newItem.item.authorID
                    }
                    oldItem is AuthorNewsBaseEntity.AuthorAdapterEntity
                            && newItem is AuthorNewsBaseEntity.AuthorAdapterEntity -> {
                        oldItem.item.id == newItem.item.id
                    }
                    // Dates match only when compareTo gives 0, that is, the same instant to the
                    // millisecond.
                    oldItem is AuthorNewsBaseEntity.DateSeparator
                            && newItem is AuthorNewsBaseEntity.DateSeparator -> {
                        (oldItem.item.compareTo(newItem.item) == 0)
                    }
                    else -> false
                }
                )
    }

    override fun areContentsTheSame(
        oldItem: AuthorNewsBaseEntity,
        newItem: AuthorNewsBaseEntity
    ): Boolean {
        return when {
            oldItem is AuthorNewsBaseEntity.NewsAdapterEntity
                    && newItem is AuthorNewsBaseEntity.NewsAdapterEntity -> {
                oldItem.item == newItem.item
            }
            oldItem is AuthorNewsBaseEntity.AuthorAdapterEntity
                    && newItem is AuthorNewsBaseEntity.AuthorAdapterEntity -> {
                oldItem.item == newItem.item
            }
            oldItem is AuthorNewsBaseEntity.DateSeparator
                    && newItem is AuthorNewsBaseEntity.DateSeparator -> {
                (oldItem.item.compareTo(newItem.item) == 0)
            }
            else -> false
        }
    }
}

class AuthorsNewsAdapter(private val listener: AuthorNewsAdapterListener) :
    PagingDataAdapter<AuthorNewsBaseEntity, AuthorNewsBaseViewHolder>(
        diffUtil
    ) {

    interface AuthorNewsAdapterListener {
        fun onSelected(item: NewsViewEntity)
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder that Paging has not loaded yet; such rows get -1.
        return getItem(position)?.viewType ?: -1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AuthorNewsBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            AuthorNewsBaseEntity.view_type_news -> {
                val binding = ItemAuthorNewsBinding.inflate(inflater, parent, false)
                AuthorNewsBaseViewHolder.AuthorsNewsViewHolder(binding, listener)
            }

            AuthorNewsBaseEntity.view_type_author_detail -> {
                val binding =
                    ItemAuthorDetailBinding.inflate(inflater, parent, false)
                AuthorNewsBaseViewHolder.AuthorsDetailViewHolder(binding)
            }

            else -> {
                val binding = ItemAuthorSeperatorBinding.inflate(inflater, parent, false)
                AuthorNewsBaseViewHolder.AuthorSeparatorViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: AuthorNewsBaseViewHolder, position: Int) {
        // The holder type chosen at create time decides the cast; it succeeds while the item at
        // position still has the viewType that created the holder.
        when (holder) {
            is AuthorNewsBaseViewHolder.AuthorsDetailViewHolder -> {
                getItem(position)?.let {
                    holder.bindTo((it as AuthorNewsBaseEntity.AuthorAdapterEntity).item)
                }
            }

            is AuthorNewsBaseViewHolder.AuthorsNewsViewHolder -> {
                // position is forwarded so only the first row receives the highlighted card color.
                getItem(position)?.let { holder.bindTo((it as AuthorNewsBaseEntity.NewsAdapterEntity), position) }
            }

            is AuthorNewsBaseViewHolder.AuthorSeparatorViewHolder -> {
                getItem(position)?.let { holder.bindTo((it as AuthorNewsBaseEntity.DateSeparator).item) }
            }
        }
    }
}
