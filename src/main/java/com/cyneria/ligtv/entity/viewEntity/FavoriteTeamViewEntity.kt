/*
 * Pairs a non-null integer topic id with its non-null topic name.
 */
package com.cyneria.ligtv.entity.viewEntity

data class FavoriteTeamViewEntity(
    val topicId: Int,
    val topicName: String
)
