/*
 * Logs the outcome of Play in-app review tasks and reports failures as an "inAppReview" event.
 * Each instance is registered as a single task listener, and mode only chooses the failure
 * message.
 */
package app.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.obsalio.Obsalio
import com.obsalio.ObsalioLogEvent
import com.obsalio.ObsalioLogger

class InAppReviewCallbacks(
    val logger: ObsalioLogger,
    val mode: Int
) : OnFailureListener, OnCompleteListener<Void>, OnSuccessListener<Void> {
    override fun onComplete(task: Task<Void>) {
        logger.i("In App review flow was launched.")
    }

    override fun onFailure(e: Exception) {
        // Mode 0 is used for a failed review request and any other mode for a failed review
        // launch. Both paths log an error and send an event with the same name.
        when (mode) {
            0 -> {
                val error = "Review request was failed. Reason :: ${e.message}"
                logger.e(error)
                Obsalio.sendEvent(ObsalioLogEvent("inAppReview", error))
            }

            else -> {
                val error = "In App Review failed. Reason :: ${e.message}"
                logger.e(error)
                Obsalio.sendEvent(ObsalioLogEvent("inAppReview", error))
            }
        }
    }

    override fun onSuccess(result: Void?) {
        logger.i("In App review was successfully requested.")
    }
}
