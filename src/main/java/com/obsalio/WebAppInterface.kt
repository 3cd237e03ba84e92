/*
 * Lets script running in a WebView trigger native actions through one JSON message entry point.
 * executeNativeByEvent parses the message, reads its eventType and sends it to a private helper
 * that opens a deeplink or web URL, clears web storage and closes, shows the background location
 * permission screen, or starts a store update. Deeplinks and URLs go to the host app's
 * Obsalio.nmWebWidgetCallbacks instead when those callbacks are set and the message has app_manage
 * true. Bad or unknown input is never thrown back to the page; it is reported through
 * RequestSender logging.
 */
package com.obsalio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import org.json.JSONObject

class WebAppInterface(
    var mContext: Context,
    var requestSender: RequestSender,
    var listener: WebActionListener?,
    var logger: ObsalioLogger
) {



    /**
     * JSON field names and eventType values that page script must send to executeNativeByEvent.
     */
    companion object
    {

        const val KEY_EVENT_TYPE = "eventType"

        const val KEY_URL = "url"

        const val KEY_DEEPLINK = "deeplink"

        const val KEY_APP_MANAGE = "app_manage"

        const val KEY_ACTION = "actionType"

        const val ACTION_ALLOW = "allow"

        const val ACTION_DISMISS = "dismiss"

        const val EVENT_OPEN_DEEPLINK = "open_deeplink"

        const val EVENT_OPEN_URL = "open_url"

        const val EVENT_CLOSE_WEB_VIEW = "close_webview"

        const val EVENT_FORCE_UPDATE = "force_update"

        const val EVENT_BG_LOCATION_PROMPT = "bg_location_prompt"

    }

    /**
     * Clears all WebStorage data and cookies and flushes the cookie store to persistent storage
     * before telling the listener "close". If listener is null, the data is still cleared but
     * nothing is notified.
     */
    private fun closeWebview() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        listener?.onActionTriggered("close")
    }

    private fun executeForceUpdate() {
        if (Obsalio.nmProviderComponent == null) {
            logger.e("Obsalio Provider component not found!! Force update will failed. Reason :: unable to find provider")
            return
        }
        val appPackageName = mContext.packageName
        if (appPackageName == null || appPackageName.isEmpty())
            return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName))
            // NEW_TASK is required because mContext may not be an Activity, and starting an
            // activity from a non-Activity context needs it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app handles market:// links, fall back to the provider's market URL
            val marketUrl = Obsalio.nmProviderComponent?.marketUrl
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + appPackageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }

    }

    /**
     * Any failure to start the deeplink activity is reported as a log event and swallowed, so the
     * caller's catch block never sees it. CLEAR_TOP removes any activities that sit above an
     * existing instance of the target in its task.
     */
    private fun openDeeplink(deeplink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            RequestSender.sendLogEvent(
                ObsalioLogEvent(
                    "webWidget",
                    "Deeplink could not be opened because there is no matching scheme or application. (executeNativeByEvent)"
                )
            )
        }

    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, usually a browser; a failure is reported
     * as a log event and not rethrown.
     */
    private fun openWebUrl(url: String) {
        try {
            val webpage = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            RequestSender.sendLogEvent(
                ObsalioLogEvent(
                    "webWidget",
                    "There is no browser app found to open url. (executeNativeByEvent)"
                )
            )
        }

    }

    /**
     * Called from page script, on a WebView binder thread rather than the main thread. msg holds
     * the text that the outer catch logs; its default covers a JSONObject parse failure.
     */
    @JavascriptInterface
    fun executeNativeByEvent(jsonData: String) {
        var msg = "Invalid json received from template. (executeNativeByEvent)"
        try {
            val jsonObject = JSONObject(jsonData)
            // app_manage is read leniently: if the key is missing or getBoolean rejects its value,
            // it counts as false, and the SDK then handles the link itself.
            val appManage = if (jsonObject.has(KEY_APP_MANAGE)) {
                try {
                    jsonObject.getBoolean(KEY_APP_MANAGE)
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }


            if (jsonObject.has(KEY_EVENT_TYPE)) {
                when (jsonObject.getString(KEY_EVENT_TYPE)) {
                    EVENT_OPEN_DEEPLINK -> {
                        if (jsonObject.has(KEY_DEEPLINK)) {
                            val deeplink = jsonObject.getString(KEY_DEEPLINK)
                            // The host app receives the deeplink only when callbacks are
                            // registered and app_manage is true; otherwise the SDK opens it.
                            if (Obsalio.nmWebWidgetCallbacks != null && appManage) {
                                logger.i("Deeplink was handled by the app!")
                                Obsalio.nmWebWidgetCallbacks?.onDeeplinkTriggered(deeplink)
                                return

                            }


                            openDeeplink(deeplink)
                        } else {
                            msg = "Missing deeplink key! (executeNativeByEvent)"
                            RequestSender.sendLog(
                                "webWidget",
                                "Missing deeplink key! (executeNativeByEvent)"
                            )
                            return
                        }
                    }
                    EVENT_OPEN_URL -> {

                        if (jsonObject.has(KEY_URL)) {
                            val url = jsonObject.getString(KEY_URL)
                            if (Obsalio.nmWebWidgetCallbacks != null && appManage) {
                                logger.i("Url was handled by the app!")
                                Obsalio.nmWebWidgetCallbacks?.onOpenUrlTriggered(url)
                                return

                            }
                            openWebUrl(url)
                        } else {
                            msg = "Missing url key! (executeNativeByEvent)"
                            RequestSender.sendLog(
                                "webWidget",
                                "Missing url key! (executeNativeByEvent)"
                            )
                            return
                        }
                    }
                    EVENT_CLOSE_WEB_VIEW -> {
                        closeWebview()
                    }
                    EVENT_BG_LOCATION_PROMPT -> {
                        // get returns the raw JSON value, so only a string equal to "allow"
                        // matches. A missing or different actionType skips the permission screen
                        // but still closes.
                        if (jsonObject.has(KEY_ACTION) && jsonObject.get(KEY_ACTION) == ACTION_ALLOW) {
                            logger.d("Background permission widget allow was clicked.")
                            mContext.startActivity(
                                    ObsalioActivityPermission.newIntent(
                                            mContext,
                                            ObsalioActivityPermission.BACKGROUND_LOCATION_PERMISSION
                                    )
                            )
                        } else if (jsonObject.has(KEY_ACTION) && jsonObject.get(KEY_ACTION) == ACTION_DISMISS) {
                            logger.d("Background permission widget dismiss was clicked.")
                        }
                        // Runs for every actionType, including allow, after the permission
                        // activity has been started.
                        closeWebview()
                    }
                    EVENT_FORCE_UPDATE -> {

                        executeForceUpdate()

                    }
                    else -> {
                        // An unknown eventType is only logged here; nothing is thrown.
                        msg = "Invalid key received from template. (executeNativeByEvent)"
                        RequestSender.sendLog(
                            "webWidget",
                            "Invalid key received from template. (executeNativeByEvent)"
                        )
                    }
                }

            } else {
                RequestSender.sendLog(
                    "webWidget",
                    "Invalid json received from template. (executeNativeByEvent)"
                )
            }
        } catch (e: Exception) {
            // Also catches exceptions from the dispatched actions, such as a failed startActivity
            // in the permission or market fallback path. These are logged with whatever msg holds
            // at that point.
            logger.e(msg, e)
            RequestSender.sendLog("webWidget", msg)
        }
    }
}
