package com.cyneria.ligtv.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * News rows match on authorID, author rows on id, and date separators when compareTo returns zero.
 * Rows of different subtypes never match.
 */
private val diffUtil = object : DiffUtil.ItemCallback<AuthorNewsBaseEntity>() {
    override fun areItemsTheSame(
        oldItem: AuthorNewsBaseEntity,
        newItem: AuthorNewsBaseEntity
    ): Boolean {
        return oldItem.item::javaClass == newItem.item::javaClass && (
                when {
                    oldItem is AuthorNewsBaseEntity.NewsAdapterEntity
                            && newItem is AuthorNewsBaseEntity.NewsAdapterEntity -> {
                        oldItem.item.authorID == newItem.item.authorID
                    }
                    oldItem is AuthorNewsBaseEntity.AuthorAdapterEntity
                            && newItem is AuthorNewsBaseEntity.AuthorAdapterEntity -> {
                        oldItem.item.id == newItem.item.id
                    }
                    oldItem is AuthorNewsBaseEntity.DateSeparator
                            && newItem is AuthorNewsBaseEntity.DateSeparator -> {
                        (oldItem.item.compareTo(newItem.item) == 0)
                    }
                    else -> false
                }
                )
    }

    // Contents are compared with the wrapped item's equals. Separators with equal dates count as
    // unchanged, so their rows are not rebound.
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
