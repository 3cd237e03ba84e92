/*
 * An invisible activity that hands a push intent to NMPushActionUtil.executePush on an IO
 * coroutine and finishes at once. For an OPEN action, it first stores the parsed push object as
 * JSON under "wpo". The application context is passed so the background work does not depend on
 * this activity, which is already finishing.
 */
package com.obsalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ObsalioActivityPushDoNothing : Activity() {

    private val storage: Storage = NMSDKModule.getStorage()
    private val gson: Gson = GsonUtil.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let{ activityIntent ->
            activityIntent.extras?.let{ extras ->
                if (activityIntent.action == "com.obsalio.push.intent.OPEN") {
                    val pushObject: ObsalioPushObject? = PushObjectParser.parse(extras)
                    // Gson writes a null push object as the text "null", so this key is
                    // overwritten even when parsing fails.
                    storage.put("wpo", gson.toJson(pushObject))
                }
                CoroutineScope(Dispatchers.IO).launch{
                    NMPushActionUtil.executePush(applicationContext, activityIntent)
                }
            }
        }
        // Runs in every case, even when the intent or its extras are null, so the activity never
        // stays on screen.
        finish()
    }

    companion object{
        @JvmStatic
        fun newIntent(context: Context?): Intent {
             // NEW_TASK lets callers start this activity from a non-activity context.
             return Intent(context, ObsalioActivityPushDoNothing::class.java).apply {
                 addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                 addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
             }
        }
    }
}
