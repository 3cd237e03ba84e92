package com.obsalio

import android.os.Bundle

class NMCarouselManager {

    /**
     * Shows the carousel push again, on the item at the bundle's start index.
     */
    fun build(bundle: Bundle) {
        val pushObject = PushObjectParser.parse(bundle) ?: return
        NMSDKModule.getPushManager().notificationHelper
            .show(pushObject, bundle, bundle.getInt(NotificationHelper.KEY_NOTIFICATION_ID))
    }

    companion object {
        @JvmStatic
        val KEY_CAROUSEL_PUSH_START_INDEX = "key.carousel.start.index"
    }
}
