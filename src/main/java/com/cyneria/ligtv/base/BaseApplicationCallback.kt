/*
 * Callback that takes a token string: kind 0 stores it as the push token, and any other kind
 * starts background IO work using the stored unique id.
 */
package com.cyneria.ligtv.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BaseApplicationCallback(private val application: BaseApplication, private val kind: Int) :
    Function1<String, Unit> {
    override fun invoke(token: String) {
        when (kind) {
            0 -> run {
                application.appPreferencesGateway.setPushToken(token)
            }
            else -> run {
                val uniqueId = application.appPreferencesGateway.getUniqueId()

                // If the unique id is null, the token is dropped: nothing is stored and nothing is
                // launched.
                uniqueId?.let {
                    GlobalScope.launch(Dispatchers.IO, block = BaseApplicationOnCreateCoroutine(application, token, uniqueId))
                }
            }
        }
    }
}
