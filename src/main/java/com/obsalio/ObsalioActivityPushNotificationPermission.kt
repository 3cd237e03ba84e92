/*
 * A helper activity that asks for the POST_NOTIFICATIONS permission and reports the outcome
 * through requestSender. When the system suggests a rationale, it opens the app's notification
 * settings instead of the dialog. It then waits for the user to come back and checks whether
 * notifications are enabled. Otherwise the system dialog's answer arrives in
 * onRequestPermissionsResult. Both paths send granted or denied and then finish.
 */
package com.obsalio

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

@RequiresApi
class ObsalioActivityPushNotificationPermission : AppCompatActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback {

    // This is just a helper activity used to show notification permission dialog.


    private val PUSH_NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Counts onResume calls after settings were opened, so the resume right after launching
     * settings is ignored.
     */
    var counter: Int = 0
    private var isSettingsVisited = false

    private var requestSender: RequestSender = NMSDKModule.getRequestSender()

    private fun requestNotificationPermissions() {
        val permissionList = listOf(PUSH_NOTIFICATION_PERMISSION)
        // In this case the settings screen is opened instead of the dialog, and the result is
        // checked later in onResume.
        if (shouldShowRequestPermissionRationale(PUSH_NOTIFICATION_PERMISSION)) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)

            isSettingsVisited = true

        } else {
            ActivityCompat.requestPermissions(this, permissionList.toTypedArray(), PERMISSION_REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestNotificationPermissions()
    }

    // Handle the notification permission result
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            PERMISSION_REQUEST_CODE -> {
                // grantResults is empty if the request was interrupted, and that case is reported
                // as denied.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    requestSender.sendPermissionGranted(1)
                } else {
                    requestSender.sendPermissionDenied(1)
                }
                finish()
            }
            else -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isSettingsVisited) {
            // The first resume happens right after settings are launched, before the user has
            // acted. Only the next resume, on return, reads the real state.
            if (counter == 0) {
                counter++
                return
            } else {
                // Resetting both fields stops a later resume from reporting again.
                isSettingsVisited = false
                counter = 0
                if (NMPermissionUtil.areNotificationsEnabled(this)) {
                    requestSender.sendPermissionGranted(1)
                } else {
                    requestSender.sendPermissionDenied(1)
                }
                finish()
            }
        }
    }
}
