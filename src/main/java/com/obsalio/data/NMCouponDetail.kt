/*
 * Gson model that maps short JSON keys to coupon fields; each field defaults to null, so missing
 * keys stay null after parsing.
 */
package com.obsalio.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NMCouponDetail(
    @Expose
    @SerializedName("cid")
    val couponId: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("code")
    val code: String? = null,
    @Expose
    @SerializedName("ad")
    val assignDate: Long? = null,
    @Expose
    @SerializedName("ed")
    val expireDate: Long? = null
) {

}
