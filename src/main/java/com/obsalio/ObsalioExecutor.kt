package com.obsalio

import java.util.concurrent.Executors

/**
 * One background thread for the SDK's ordered work. A failing task is reported through
 * loggerCallback and does not stop later tasks.
 */
class ObsalioExecutor(private val loggerCallback: (String) -> Unit) {

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "obsalio").apply { isDaemon = true }
    }

    fun execute(task: () -> Unit) {
        executor.execute {
            try {
                task()
            } catch (e: Exception) {
                loggerCallback("SDK task failed. Reason :: " + e.message)
            }
        }
    }
}
