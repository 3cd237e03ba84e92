/*
 * Holds one displayable statistics row that can lead to a player.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.base.CanNavigate
import com.cyneria.ligtv.entity.base.NavRequestCreator

data class StatisticsDetailViewEntity(
    val count: String? = null,
    val count2: String? = null,
    val image: String? = null,
    val name: String? = null,
    val name2: String? = null,
    val rewriteId: String?,
    override val navRequestCreator: NavRequestCreator? = rewriteId?.let {
        /**
         * Defaults from rewriteId; a null rewriteId leaves navRequestCreator null unless one is
         * passed explicitly.
         */
        NavRequestCreator.PlayerNavigation(
            it
        )
    },
) : CanNavigate
