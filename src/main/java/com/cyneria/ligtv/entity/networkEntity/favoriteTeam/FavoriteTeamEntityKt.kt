/*
 * Maps a network favourite team onto its view entity, copying the id and name unchanged.
 */
@file:JvmName("FavoriteTeamEntityKt")

package com.cyneria.ligtv.entity.networkEntity.favoriteTeam

import com.cyneria.ligtv.entity.viewEntity.FavoriteTeamViewEntity

fun FavoriteTeamEntity.toViewEntity() = FavoriteTeamViewEntity(
        topicId = this.topicId,
        topicName = this.topicName
)
