package com.obsalio

/**
 * In-app message handed to the hooks of ObsalioInAppMessageBroadcastReceiver.
 */
class ObsalioInAppMessage
