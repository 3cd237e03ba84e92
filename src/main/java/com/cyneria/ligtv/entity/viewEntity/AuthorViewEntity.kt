/*
 * Holds an author's profile for display, including a list of AuthorLastNewsViewEntity items; every
 * property is nullable and defaults to null, so any subset can be set.
 */
package com.cyneria.ligtv.entity.viewEntity

data class AuthorViewEntity(
    val id: Long? = null,
    val authorLastNews: List<AuthorLastNewsViewEntity>? = null,
    val image: String? = null,
    val lastName: String? = null,
    val name: String? = null,
    val personalInfo: String? = null,
    val rewriteId: String? = null,
    val sortOrder: Int? = null,
    val twitterAccount: String? = null
) {
    /**
     * Prints every property as name=value in declaration order; authorLastNews is rendered by the
     * list's own toString, which calls each item's toString.
     */
    override fun toString(): String {
        val sb = StringBuilder("AuthorViewEntity(id=")
        sb.append(id).append(", authorLastNews=").append(authorLastNews).append(", image=")
        sb.append(image).append(", lastName=").append(lastName).append(", name=")
        sb.append(name).append(", personalInfo=").append(personalInfo).append(", rewriteId=")
        sb.append(rewriteId).append(", sortOrder=").append(sortOrder).append(", twitterAccount=")
        return sb.append(twitterAccount).append(")").toString()
    }

}
