/*
 * Maps AuthorEntity to AuthorViewEntity by position, converting the nested news list with the
 * author's rewriteId; a null list stays null.
 */
@file:JvmName("AuthorEntityKt")

package com.cyneria.ligtv.entity.networkEntity.writers

import com.cyneria.ligtv.entity.viewEntity.AuthorViewEntity

fun AuthorEntity.toViewEntity() = AuthorViewEntity(
    id,
    authorLastNews?.toViewEntityList(rewriteId),
    image,
    lastName,
    name,
    personalInfo,
    rewriteId,
    sortOrder,
    twitterAccount
)
