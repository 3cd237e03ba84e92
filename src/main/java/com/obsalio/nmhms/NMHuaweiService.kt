package com.obsalio.nmhms

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.obsalio.Obsalio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NMHuaweiService : HmsMessageService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Handing off to a coroutine lets this callback return without waiting for Obsalio to
        // process the message or token.
        CoroutineScope(Dispatchers.IO).launch { Obsalio.onObsalioPushMessageReceived(remoteMessage) }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        CoroutineScope(Dispatchers.IO).launch { Obsalio.onObsalioNewToken(token) }
    }

}
