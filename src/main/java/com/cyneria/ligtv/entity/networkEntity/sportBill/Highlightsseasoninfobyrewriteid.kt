/*
 * Wraps a single organization mapped from the JSON key "organization", defaulting to null.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.squareup.moshi.Json

data class Highlightsseasoninfobyrewriteid(

	@Json(name="organization")
	val organization: Organization? = null
)
