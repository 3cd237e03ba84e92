/*
 * Runs NMTokenRegistrar.registerToken once as background work with the application context, and
 * always reports success. createAndStart enqueues the request and returns its id as a string.
 */
package com.obsalio

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

internal class NMTokenWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), ObsalioKoinComponent {
    private val tokenRegistrar: NMTokenRegistrar by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NMTokenRegistrar>()
    }

    override fun doWork(): Result {
        tokenRegistrar.registerToken(applicationContext)
        return Result.success()
    }

    companion object {
        /**
         * Exposes createAndStart as a static method to Java callers.
         */
        @JvmStatic
        fun createAndStart(context: Context): String {
            val workRequest = OneTimeWorkRequest.Builder(NMTokenWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(workRequest)
            return workRequest.id.toString()
        }
    }
}
