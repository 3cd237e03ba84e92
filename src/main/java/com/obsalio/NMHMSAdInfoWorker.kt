/*
 * Reads the Huawei advertising id and reports it when it differs from the value stored under "l".
 * Unlike the Google worker, limited ad tracking yields a null id, which is still stored and sent
 * when it differs. A null adInfo does nothing. Only IOException is caught and logged; other
 * exceptions escape doWork. Otherwise the result is success.
 */
package com.obsalio

import android.content.Context
import android.text.TextUtils
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import java.io.IOException

internal class NMHMSAdInfoWorker(context: Context, workerParams: WorkerParameters): Worker(context, workerParams), ObsalioKoinComponent {
    private val stateManager: StateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<StateManager>()
    }
    private val requestSender: RequestSender by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<RequestSender>()
    }
    private val logger: ObsalioLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ObsalioLogger>()
    }
    override fun doWork(): Result {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            adInfo?.also {
                var hmsAdId: String? = null
                if (!it.isLimitAdTrackingEnabled) {
                    hmsAdId = it.id
                }
                // TextUtils.equals treats two nulls as equal, so a stored null followed by another
                // null sends nothing.
                if(!TextUtils.equals(stateManager.keyValueStore.get("l") as String?, hmsAdId)) {
                    stateManager.keyValueStore.put("l", hmsAdId)
                    val request = RequestSendAdId(hmsAdId)
                    requestSender.networkManager.sendRequest(request, null, false)
                }
            }
        } catch (e: IOException) {
            // Failures are only logged and still end in success, so this run is not retried.
            logger.i("HMS getAdvertisingIdInfo Error: $e")
        }
        return Result.success()
    }

    companion object {
        fun createAndStart(context: Context): String {
            val workRequest = OneTimeWorkRequest.Builder(NMHMSAdInfoWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(workRequest)
            return workRequest.id.toString()
        }
    }
}
