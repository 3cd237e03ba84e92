/*
 * A paged coupon request: "page" selects the page and "max" limits the items. The reply is parsed
 * as ResponseFetchCoupons.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestFetchCoupons(
        @SerializedName("page")
        @Expose
        val page: Int,
        @SerializedName("max")
        @Expose
        val max: Int,
) : RequestBase(3) {

    override fun path(): String {
        return "/coupon/fetch"
    }

    /**
     * This is non-null here, unlike the nullable override in RequestEmailOptInSet.
     */
    override val responseClass: Class<out ResponseBase>
        get() = ResponseFetchCoupons::class.java
}
