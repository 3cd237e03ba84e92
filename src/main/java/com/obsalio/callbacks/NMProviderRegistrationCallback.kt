/*
 * Callback reporting a provider registration as success, success by switch, or failure.
 */
package com.obsalio.callbacks

interface NMProviderRegistrationCallback {
    fun onSuccess()
    fun onSuccessBySwitch()
    fun onFailure(reason: String?)
}
