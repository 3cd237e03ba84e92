/*
 * Packs three untyped references into one object that serves as four library callbacks: a
 * DataTransport critical section, a bottom-navigation reselect listener, a Play services task
 * completion listener and a task continuation. Each callback casts primary, secondary and tertiary
 * to the types it needs. An instance therefore only works for the callback whose types it was
 * built with, and calling any other one throws ClassCastException. The reselect path resets a
 * tab's navigation stack, the completion path starts the in-app review flow, and the continuation
 * path compares two Remote Config fetch results before handing one to the cache client.
 */
package app.core

import android.app.Activity
import android.util.SparseArray
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.obsalio.ObsalioLogger

import java.util.concurrent.Executor

class ActionDispatcher(val primary: Any?, val secondary: Any?, val tertiary: Any?) : OnCompleteListener<Any?>, BottomNavigationView.OnNavigationItemReselectedListener, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?> {
    /**
     * Runs inside the synchronization guard and passes the scheduler, transport context and event
     * unchanged to DefaultScheduler.b, then returns null as the section's result.
     */
    override fun execute(): Any? {
        DefaultScheduler.b(primary as DefaultScheduler, secondary as TransportContext, tertiary as EventInternal)
        return null
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        val reselectedDestinations: SparseArray<*> = primary as SparseArray<*>
        val fragmentManager: FragmentManager = secondary as FragmentManager
        // BottomNavigationView.OnNavigationItemReselectedListener extends
        // NavigationBarView.OnItemReselectedListener, so the cast value can be stored as the newer
        // type.
        val listener: NavigationBarView.OnItemReselectedListener = tertiary as BottomNavigationView.OnNavigationItemReselectedListener
        // The tag comes from primary, keyed by the item id, and the fragment must be a
        // NavHostFragment. If no tag is stored or no fragment is found, the cast on the next line
        // throws instead of skipping the reset.
        val fragment: Fragment? = fragmentManager.findFragmentByTag(reselectedDestinations.get(item.getItemId()) as String?)
        val navController: NavController = (fragment as NavHostFragment).getNavController()
        // Pop the back stack to the graph's start destination; the listener only runs when nothing was popped.
        if (!navController.popBackStack(destinationId = navController.graph.startDestination, inclusive = false)) {
            // For example, a reselect on the tab's start screen pops nothing, so the wrapped
            // listener gets the event. A reselect two screens deep pops back to the start and is
            // consumed there.
            listener.onNavigationItemReselected(item)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val activity: Activity = primary as Activity
        val reviewManager: ReviewManager = secondary as ReviewManager
        val obsalioLogger: ObsalioLogger = tertiary as ObsalioLogger
        // Only a successful request whose activity is not finishing launches the flow. A failed
        // task or a finishing activity falls through to the single error log below.
        if (task.isSuccessful && !activity.isFinishing()) {
            // task.result must be a ReviewInfo, and the same activity is passed to
            // launchReviewFlow.
            val reviewFlowTask = reviewManager.launchReviewFlow(activity, task.result as ReviewInfo)
            // Registers three InAppReviewCallbacks on the flow task through b, d and f. They are
            // told apart by the numbers 1 to 3 and all share the same logger.
            reviewFlowTask.b(InAppReviewCallbacks(obsalioLogger, 1))
            reviewFlowTask.d(InAppReviewCallbacks(obsalioLogger, 2))
            reviewFlowTask.f(InAppReviewCallbacks(obsalioLogger, 3))
            return
        }
        obsalioLogger.e("In App Review request was failed.")
    }

    override fun then(task: Task<Any?>): Any? {
        val firebaseRemoteConfig = primary as FirebaseRemoteConfig
        val task2 = secondary as Task<*>
        val task3 = tertiary as Task<*>
        firebaseRemoteConfig.javaClass
        // task2 must hold the fetched ConfigContainer. A failed task2 or a null result yields an
        // already completed Task of false, and the cache is never touched.
        if (!task2.isSuccessful || task2.result == null) {
            return Tasks.forResult(java.lang.Boolean.FALSE)
        }
        val configContainer = task2.result as ConfigContainer
        // The result is also false when task3 succeeded with a container whose c equals the
        // fetched one. If task3 failed or its container is null, the write goes ahead.
        if (task3.isSuccessful) {
            val configContainer2 = task3.result as ConfigContainer?
            if (configContainer2 != null && configContainer.c.equals(configContainer2.c)) {
                return Tasks.forResult(java.lang.Boolean.FALSE)
            }
        }
        val configCacheClient: ConfigCacheClient = firebaseRemoteConfig.d
        configCacheClient.javaClass
        // Builds a callable from the cache client and fetched container and passes it to Tasks.c
        // with the cache client's executor from field a. The chained task, extended through s and
        // then i with a continuation over firebaseRemoteConfig on its field b, is returned as the
        // continuation's result.
        val cacheCallable = com.google.common.util.concurrent.a_2(1, configCacheClient, configContainer)
        val executor: Executor = configCacheClient.a
        val cacheTask = Tasks.c(cacheCallable, executor).s(executor, com.google.firebase.remoteconfig.internal.a_2(configCacheClient, configContainer))
        val continuation = com.google.firebase.remoteconfig.a_2(firebaseRemoteConfig)
        return cacheTask.i(firebaseRemoteConfig.b, continuation)
    }
}
