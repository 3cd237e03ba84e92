/*
 * Handles the result of an install referrer connection. On success it reads the referrer, skips it
 * if it matches the stored referrer and click time, and otherwise reports its parameters with
 * install details added. The connection is closed in every case once setup finishes.
 */
package app.geofence

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.obsalio.InstallReferrerResult

class InstallReferrerListener(
    val client: InstallReferrerClient,
    val result: InstallReferrerResult,
    val storedReferrer: String?,
    val storedTag: String?
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        try {
            // Any other response code, or a client that is not ready, ends without calling result
            // at all.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && client.isReady) {

                val response = client.installReferrer

                // storedTag is compared against the click timestamp. A null referrer string throws
                // here and, like any exception in this block, is swallowed, so result receives no
                // call.
                val isReferrerExists = ReferrerUtils.isSameReferrer(response.installReferrer!!, response.referrerClickTimestampSeconds.toString(),
                    storedReferrer, storedTag)

                if (isReferrerExists) {
                    result.onInstallReferrerReceived(null, "No change on InstallReferrer, skipping!!")
                    return
                }

                val referrerParams = ReferrerUtils.parseParams(response.installReferrer)

                // Both campaign keys must be present, though their values may still be null.
                if (referrerParams == null || !referrerParams.containsKey("nm_fid") || !referrerParams.containsKey("nm_campid")) {
                    result.onInstallReferrerReceived(null, "InstallReferrer :: KEY_FID or KEY_CAMPAIGN_ID not found")
                    return
                }

                // These details go into the same map and overwrite any referrer parameter with the
                // same name.
                referrerParams["installTime"] = client.installReferrer.installBeginTimestampSeconds.toString()
                referrerParams["installVersion"] = response.installVersion
                referrerParams["instantExperienceLaunched"] = response.googlePlayInstantParam.toString()
                referrerParams["clickTime"] = response.referrerClickTimestampSeconds.toString()
                referrerParams["referrerLink"] = response.installReferrer

                result.onInstallReferrerReceived(referrerParams, null)

            }
        } catch (e: Exception) {
            // Errors while reading the referrer are ignored; the connection is closed below.
        } finally {
            client.endConnection()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

}
