/*
 * Holds one latest-news entry of an author, with every field nullable and a toString that prints
 * each property as name=value in declaration order.
 */
package com.cyneria.ligtv.entity.viewEntity

import java.util.Date

data class AuthorLastNewsViewEntity(
    val date: Date?,
    val newsRewriteId: String?,
    val newsTitle: String?,
    val authorRewriteId: String?
){
    override fun toString(): String {
        return StringBuilder("AuthorLastNewsViewEntity(date=").append(date).append(", newsRewriteId=").append(newsRewriteId).append(", newsTitle=").append(newsTitle).append(", authorRewriteId=").append(authorRewriteId).append(")").toString()
    }
}
