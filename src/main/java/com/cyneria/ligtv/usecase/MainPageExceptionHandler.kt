/*
 * A coroutine exception handler that logs uncaught failures and does not rethrow them.
 */
package com.cyneria.ligtv.usecase

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class MainPageExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Prints the exception to standard output, then prints its stack trace to standard error.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        kotlin.io.println("CoroutineExceptionHandler got $exception")
        exception.printStackTrace()
    }
}
