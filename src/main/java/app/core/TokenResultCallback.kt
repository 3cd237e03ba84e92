/*
 * Forwards the outcome of a string task to a TokenResult: on success the task's result with a null
 * cause, on failure a null token with a message naming the app, chosen by mode.
 */
package app.core

import android.text.TextUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obsalio.TokenResult

/**
 * @constructor Create a result callback for Firebase token with given [result].
 * A [mode] of 0 reports failures for the secondary FirebaseApp, any other value for the FirebaseApp.
 */
class TokenResultCallback(
    private val result: TokenResult,
    private val mode: Int,
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        when (mode) {
            0 -> {
                if (task.isSuccessful) {
                    result.onTokenReceived(task.result, null)
                } else {
                    // This branch reads localizedMessage while the other reads message; a null
                    // exception or empty message drops the Reason suffix, for example a message
                    // "timeout" yields "... Reason :: timeout".
                    val cause = if (task.exception?.localizedMessage.isNullOrEmpty()) {
                        "Token cannot be retrieved for secondary FirebaseApp."
                    } else {
                        "Token cannot be retrieved for secondary FirebaseApp. Reason :: ${task.exception?.localizedMessage}"
                    }
                    result.onTokenReceived(null, cause)
                }
            }
            else -> {
                // Success is forwarded the same way in both branches; only the failure text
                // differs.
                if (task.isSuccessful) {
                    result.onTokenReceived(task.result, null)
                } else {
                    val cause = if (task.exception?.message.isNullOrEmpty()) {
                        "Token cannot be retrieved for FirebaseApp."
                    } else {
                        "Token cannot be retrieved for FirebaseApp. Reason :: ${task.exception?.message}"
                    }
                    result.onTokenReceived(null, cause)
                }
            }
        }
    }
}
