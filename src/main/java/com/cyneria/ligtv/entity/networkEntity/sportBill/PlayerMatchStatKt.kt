/*
 * Copies a PlayerMatchStat's match_id, period and goals into its view entity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.PlayerMatchStatViewEntity

fun PlayerMatchStat.playerMatchStatToViewEntity() = PlayerMatchStatViewEntity(match_id, period, goals)
