/*
 * Holds one head-to-head comparison row, with a nullable value string for each side, and maps it
 * field for field to a view entity through an extension function.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.Head2HeadViewEntity

data class Head2Head(
        val awayTeamValue: String?,
        val code: String?,
        val homeTeamValue: String?,
        val name: String?,
        val type: String?
)

fun Head2Head.toHead2HeadViewEntity() : Head2HeadViewEntity{
	return Head2HeadViewEntity(
			awayTeamValue = this.awayTeamValue,
			code = this.code,
			homeTeamValue = this.homeTeamValue,
			name = this.name,
			type = this.type
	)
}
