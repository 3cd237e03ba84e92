/*
 * Builds view and action tracking events and hands them to the shared request sender. Both public
 * methods read the current app config on each call. On a test device they send the raw path.
 * Otherwise they send only the short code of the matching entry in the tracked views or tracked
 * actions list, and send nothing when no entry matches. For actions, the path joins the activity
 * class name, the fragment class name and the view's resource entry name with "|".
 */
package com.obsalio

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obsalio.events.tracking.ShowViewEvent
import com.obsalio.events.tracking.ShowViewTestEvent
import com.obsalio.events.tracking.ViewActionEvent
import com.obsalio.events.tracking.ViewActionTestEvent
import com.obsalio.events.tracking.ViewActionType

internal class AutoTracking {

    private val requestSender: RequestSender = NMSDKModule.getRequestSender()
    private val stateManager: StateManager = NMSDKModule.getStateManager()

    /**
     * Both a failed lookup and the explicit throw end in the catch, so a view outside any fragment
     * gives null.
     */
    private fun getFragmentName(view: View): String? {

        try {
            val fragment = FragmentManager.findFragment<Fragment>(view)
                ?: throw IllegalStateException("View $view does not have a Fragment set")
            return fragment.javaClass.name
        } catch (e : Exception) {
            return null
        }
    }

    /**
     * Gives null when the id has no resource entry, for example a view with no id.
     */
    private fun getViewResourceName(view: View): String? {
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e : Exception){
            null
        }
    }

    fun trackView(viewPath: String) {
        val appConfig = stateManager.getAppConfig()
        if (appConfig.isTestDevice) {
            val event = ShowViewTestEvent()
            event.setPath(viewPath)
            requestSender.send(event)
        } else {
            val event = ShowViewEvent()
            // The path must match exactly; a missing list or no match sends nothing, and a
            // matching entry without a short code sends an empty code.
            appConfig.trackedViews?.find { it.path == viewPath }?.let {
                event.setCode(it.shortCode ?: "")
                requestSender.send(event)
            }
        }
    }

    fun trackViewAction(view: View, actionType: ViewActionType) {

        // Views without a resource entry name are not tracked.
        var viewResourceName = getViewResourceName(view) ?: return

        getFragmentName(view)?.let {
            if (it.isNotEmpty()) {
                viewResourceName = "$it|$viewResourceName"
            }
        }

        // Only a context that is itself an Activity adds a prefix. For example, MainActivity,
        // HomeFragment and play_button give "MainActivity|HomeFragment|play_button", using the
        // full class names.
        var activityName = ""
        if (view.context is Activity) {
            activityName = (view.context as Activity).javaClass.name
        }

        if (activityName.isNotEmpty()) {
            viewResourceName = "$activityName|$viewResourceName"
        }

        val appConfig = stateManager.getAppConfig()
        if (appConfig.isTestDevice) {
            val event = ViewActionTestEvent()
            event.setPath(viewResourceName)
            event.setActionType(actionType)
            requestSender.send(event)
        } else {
            val event = ViewActionEvent()
            event.setActionType(actionType)
            appConfig.trackedActions?.find {
                it.path == viewResourceName
            }?.let {
                event.setCode(it.shortCode ?: "")
                requestSender.send(event)
            }
        }

    }
}
