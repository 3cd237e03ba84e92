/*
 * Maps a Profile to a ProfileViewEntity by handing its profile value to
 * ProfileViewEntity.initialize.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.ProfileViewEntity

fun Profile.toViewEntity() : ProfileViewEntity {
    return ProfileViewEntity.initialize(
        profile
    )
}
