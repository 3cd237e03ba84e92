package com.obsalio

/**
 * Failure of a request to the SDK server: a transport error or an unsuccessful HTTP status.
 */
class ObsalioError(message: String?, cause: Throwable? = null) : Exception(message, cause)
