/*
 * Runs at app startup and registers an NMHMSProvider with Obsalio, but only when Huawei Mobile
 * Services are available on the device. Otherwise it just logs why it did not register. The
 * registration callback only logs each outcome, so a failure here never throws and never stops
 * startup.
 */
package com.obsalio.nmhms

import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import com.huawei.hms.api.HuaweiApiAvailability
import com.obsalio.NMInitializer
import com.obsalio.Obsalio
import com.obsalio.callbacks.NMProviderRegistrationCallback

public class NMHMSProviderInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // A null context also counts as unavailable, so no provider is constructed or registered.
        if (isHmsAvailable(context)) {
            Obsalio.registerProviderComponent(NMHMSProvider(context), object : NMProviderRegistrationCallback {
                override fun onFailure(reason: String?) {
                    Log.i("NMProvider", "Obsalio HMS Component was NOT initialized. Reason :: $reason")
                }

                override fun onSuccess() {
                    Log.i("NMProvider", "Obsalio HMS Component was initialized.")
                }

                // This is logged as an unexpected case, but it only writes an info line and takes
                // no other action.
                override fun onSuccessBySwitch() {
                    Log.i("NMProvider", "Obsalio HMS Component was reselected as NMProvider. This should not happen! Please inform Obsalio Support!!")
                }
            })
        } else {
            Log.i("NMProvider", "Obsalio HMS Component was NOT initialized. Reason :: HuaweiMobileServices are not available on device.")
        }
    }

    /**
     * NMInitializer runs first, so Obsalio is set up before this component registers with it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
            listOf(NMInitializer::class.java)

    // 0 is the success result of the HMS availability check
    private fun isHmsAvailable(context: Context?): Boolean =
            context != null && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0
}
