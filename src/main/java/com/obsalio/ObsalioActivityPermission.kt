/*
 * Screen with no layout that asks for background location, reports the result to the SDK server as
 * granted or denied for the type from its intent, then closes.
 */
package com.obsalio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Asks for the permission named by the intent's type, reports the answer and finishes.
 */
class ObsalioActivityPermission : AppCompatActivity() {

    /**
     * Read once from the starting intent; without the extra it is 2, the background-location type.
     */
    private val type by lazy { intent.getIntExtra(KEY_PERMISSION_TYPE, BACKGROUND_LOCATION_PERMISSION) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type doubles as the request code.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), type)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is cancelled, counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            NMSDKModule.getRequestSender().sendPermissionGranted(type)
        } else {
            NMSDKModule.getRequestSender().sendPermissionDenied(type)
        }
        finish()
    }

    companion object {
        const val BACKGROUND_LOCATION_PERMISSION = 2
        private const val KEY_PERMISSION_TYPE = "key.permission.type"

        /**
         * NEW_TASK lets the activity be started from a non-activity context such as a service or
         * receiver.
         */
        @JvmStatic
        fun newIntent(context: Context, type: Int): Intent =
            Intent(context, ObsalioActivityPermission::class.java)
                .putExtra(KEY_PERMISSION_TYPE, type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
