package com.obsalio

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

object NMGmsUtil {

    /**
     * True when Google Play services are installed and usable on the device.
     */
    @JvmStatic
    fun isGmsAvailable(context: Context): Boolean =
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
