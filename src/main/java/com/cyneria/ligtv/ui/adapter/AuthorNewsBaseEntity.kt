/*
 * Wraps each row of the author news list as a news entry, an author detail header or a date
 * separator, narrowing item to its typed value in each subclass.
 */
package com.cyneria.ligtv.ui.adapter

import com.cyneria.ligtv.entity.viewEntity.AuthorViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import java.util.Date

sealed class AuthorNewsBaseEntity(
    open val item: Any,
) {
    /**
     * These are the values viewType returns and the adapter's onCreateViewHolder matches; any
     * other value there falls back to the separator layout.
     */
    companion object {
        const val view_type_news = 1
        const val view_type_author_detail = 2
        const val view_type_time_separator = 3
    }

    class NewsAdapterEntity(
        override val item: NewsViewEntity,
        val forAuthor: Boolean
    ) : AuthorNewsBaseEntity(item) {
        override val viewType: Int
            get() = view_type_news
    }

    class AuthorAdapterEntity(override val item: AuthorViewEntity) : AuthorNewsBaseEntity(item) {
        override val viewType: Int
            get() = view_type_author_detail
    }

    class DateSeparator(override val item: Date) : AuthorNewsBaseEntity(item) {
        override val viewType: Int
            get() = view_type_time_separator
    }

    abstract val viewType: Int
}
