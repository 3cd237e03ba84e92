/*
 * Reads the Google Play advertising id in background work and reports it only when it changes.
 * When the provider is missing, the id cannot be read, or limit ad tracking is on, the id stays
 * empty and nothing happens. A new id is compared with the value stored under "l", saved there,
 * and sent as a RequestSendAdId. doWork returns success in every case. createAndStart enqueues one
 * run and returns the request id as a string.
 */
package com.obsalio

import android.content.Context
import android.text.TextUtils
import androidx.ads.identifier.AdvertisingIdClient
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

class NMGMSAdInfoWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), ObsalioKoinComponent {

    private val stateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<StateManager>()
    }
    private val requestSender by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<RequestSender>()
    }

    override fun doWork(): Result {
        var gmsAdId = ""
        try {
            gmsAdId = if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(applicationContext))
                // get() blocks until the id arrives, which Worker allows because doWork runs off
                // the main thread.
                AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).get().takeIf {
                    !it.isLimitAdTrackingEnabled
                }?.id ?: ""
            else ""
        } catch (e: Exception) {
            // Without an ad id nothing is sent
        }
        // If "abc" is stored and "abc" is read again, nothing is written or sent.
        if(!TextUtils.isEmpty(gmsAdId) && !TextUtils.equals(stateManager.keyValueStore.get("l") as String?, gmsAdId)) {
            stateManager.keyValueStore.put("l", gmsAdId)
            val requestPayload = RequestSendAdId(gmsAdId)
            requestSender.networkManager.sendRequest(requestPayload, null, false)
        }
        return Result.success()
    }

    companion object {
        fun createAndStart(context: Context): String {
            val workRequest = OneTimeWorkRequest.Builder(NMGMSAdInfoWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(workRequest)
            return workRequest.id.toString()
        }
    }
}
