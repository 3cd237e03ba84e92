/*
 * Runs as a task continuation that ignores its incoming task and reads the two installation tasks
 * captured at construction, so both must already be complete when then is called. A failure in
 * either becomes a failed task wrapping that task's exception, with the ID task checked first.
 * Otherwise their results go to handler.b together with fetchTime.
 */
package app.core

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Date

/**
 * Fetches the remote config once the installation ID and auth token tasks are done,
 * and caches the fetched configs when the response status is 0.
 */
class ConfigFetchContinuation(
    private val handler: ConfigFetchHandler,
    private val installationIdTask: Task<String>,
    private val installationTokenTask: Task<InstallationTokenResult>,
    private val fetchTime: Date,
) : Continuation<Any?, Task<*>> {

    override fun then(task: Task<Any?>): Task<*> {
        // Reading result from an unsuccessful task would throw, so each failure is turned into a
        // failed Task before any result is read.
        if (!installationIdTask.isSuccessful) {
            return Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception
                )
            )
        }
        if (!installationTokenTask.isSuccessful) {
            return Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.exception
                )
            )
        }
        val installationId = installationIdTask.result
        val installationToken = installationTokenTask.result.token
        return try {
            val response = handler.b(fetchTime, installationId, installationToken)
            // Any non-zero a ends here with the response itself as the task result; only 0 goes on
            // to the executor chain below.
            if (response.a != 0) {
                Tasks.forResult(response)
            } else {
                val cache = handler.f
                val configs = response.b
                val executor = cache.a
                // Both steps run on the executor from cache.a, and each onSuccessTask starts only
                // if the step before it succeeded, so a failure anywhere fails the returned task;
                // the last step runs on handler.c.
                Tasks.call(executor, com.google.common.util.concurrent.a_2(1, cache, configs))
                    .onSuccessTask(executor, com.google.firebase.remoteconfig.internal.a_2(cache, configs))
                    .onSuccessTask(handler.c, ResultContinuation(response, 2))
            }
        } catch (e: FirebaseRemoteConfigException) {
            // A FirebaseRemoteConfigException thrown by handler.b becomes a failed task instead of
            // escaping then.
            Tasks.forException<Any>(e)
        }
    }
}
