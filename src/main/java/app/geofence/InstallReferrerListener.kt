package app.geofence

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.obsalio.InstallReferrerResult

/**
 * storedReferrer and storedTag are compared with the new response; storedTag is matched against
 * the click time.
 */
class InstallReferrerListener(
    val client: InstallReferrerClient,
    val result: InstallReferrerResult,
    val storedReferrer: String?,
    val storedTag: String?
) : InstallReferrerStateListener {

    override fun a(responseCode: Int) {

        try {
            // Any response code other than OK produces no callback at all.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK && client.c()) {

                val response = client.b()
                val responseBundle = response.a

                // The !! turns a missing referrer string into an exception, which the catch
                // swallows without calling result.
                val isReferrerExists = ReferrerUtils.isSameReferrer(responseBundle.getString("install_referrer")!!, responseBundle.getLong("referrer_click_timestamp_seconds").toString(),
                    storedReferrer, storedTag)

                if (isReferrerExists) {
                    result.onInstallReferrerReceived(null, "No change on InstallReferrer, skipping!!")
                    return
                }

                val connectionResult = ReferrerUtils.parseParams(responseBundle.getString("install_referrer"))

                // Both nm_fid and nm_campid must be in the decoded params; otherwise no map is
                // reported.
                if (connectionResult == null || !connectionResult.containsKey("nm_fid") || !connectionResult.containsKey("nm_campid")) {
                    result.onInstallReferrerReceived(null, "InstallReferrer :: KEY_FID or KEY_CAMPAIGN_ID not found")
                    return
                }

                // The extra fields go into the same map. Timestamps are stored as decimal strings
                // of seconds.
                connectionResult["installTime"] = client.b().a.getLong("install_begin_timestamp_seconds").toString()
                connectionResult["installVersion"] = responseBundle.getString("install_version")
                connectionResult["instantExperienceLaunched"] = responseBundle.getBoolean("google_play_instant").toString()
                connectionResult["clickTime"] = responseBundle.getLong("referrer_click_timestamp_seconds").toString()
                connectionResult["referrerLink"] = responseBundle.getString("install_referrer")

                result.onInstallReferrerReceived(connectionResult, null)

            }
        } catch (e: Exception) {
            // Errors while reading the referrer are ignored; the connection is closed below.
        } finally {
            client.a()
        }
    }

}
