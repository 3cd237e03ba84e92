/*
 * Asks for remote config, sending the current version under "rcv". It overrides httpMethod to 1,
 * and the reply is parsed as ResponseRemoteConfig.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestRemoteConfig(
    @SerializedName("rcv")
    @Expose
    private val remoteConfigVersion: String,
) : RequestBase(3) {

    override fun path(): String {
        return "/remote-config/get"
    }

    override val httpMethod: Int
        get() = 1

    override val responseClass: Class<out ResponseBase>
        get() = ResponseRemoteConfig::class.java
}
