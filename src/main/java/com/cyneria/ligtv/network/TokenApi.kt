/*
 * Declares the Retrofit call that posts form-encoded fields to /token and returns the raw
 * Response, so callers can inspect the status code.
 */
package com.cyneria.ligtv.network

import com.cyneria.ligtv.entity.networkEntity.TokenEntity
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    @FormUrlEncoded
    @POST("/token")
    suspend fun requestToken(@FieldMap fields : Map<String, String>): Response<TokenEntity>
}
