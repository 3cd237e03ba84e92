/*
 * Holds one squad member's display data, every field nullable and defaulting to null, and
 * implements CanNavigate so the entity can carry a navigation request.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.base.CanNavigate
import com.cyneria.ligtv.entity.base.NavRequestCreator

/**
 * Unless passed explicitly, navRequestCreator becomes a PlayerNavigation built from rewriteId, or
 * null when rewriteId is null.
 */
data class SquadViewEntity(
    val appearances: Long? = null,
    val assist: Long? = null,
    val country: String? = null,
    val goal: Long? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val no: Long? = null,
    val position: String? = null,
    val redCard: Long? = null,
    val yellowCard: Long? = null,
    val positionFullName: String? = null,
    val rewriteId: String? = null,
    override val navRequestCreator: NavRequestCreator? = rewriteId?.let { NavRequestCreator.PlayerNavigation(it) }
) : CanNavigate
