/*
 * Pairs a nullable count with the player it belongs to.
 */
package com.cyneria.ligtv.entity.viewEntity

data class PlayerStatCountViewEntity (

	val count : Int?,
	val player : PlayerViewEntity?

)
