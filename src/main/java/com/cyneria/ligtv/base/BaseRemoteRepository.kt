/*
 * Wraps a suspending Retrofit call in a DataHolder, so callers get Success or Error instead of
 * exceptions. safeApiCall runs the call on the IO dispatcher. On a response outside 2xx, it parses
 * the error body with the BaseErrorResponse adapter to get status_message. Any thrown error is
 * mapped to an Error with a code and a message.
 */
package com.cyneria.ligtv.base

import com.bumptech.glide.util.Util
import com.cyneria.ligtv.entity.base.BaseErrorResponse
import com.cyneria.ligtv.entity.base.BaseErrorResponseJsonAdapter
import com.cyneria.ligtv.entity.base.DataHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

open class BaseRemoteRepository {

    /**
     * Built once on first use and shared by every error parse in this instance.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder().build()
    }

    suspend fun <T> safeApiCall(
        call: suspend () -> Response<T>,
        customErrorMessage: String? = null
    ): DataHolder<T> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                // Throws on the main thread. The withContext(Dispatchers.IO) call above meets
                // this, and a throw would end in the final branch below as an Error with code 500.
                Util.assertBackgroundThread()
                val response = call()
                // True for HTTP codes 200 through 299.
                if (response.raw().isSuccessful) {
                    // An empty body (a 204, or any Void call) is a Success holding null.
                    response.body()?.run {
                        DataHolder.Success(this)
                    } ?: DataHolder.Success(null as T)
                } else {
                    val moshiAdapter: JsonAdapter<BaseErrorResponse> =
                        BaseErrorResponseJsonAdapter(moshi)
                    // An absent or unparsable error body gives null here, so the Error below
                    // carries an empty message and an IOException with a null message.
                    val responseBodyObject: BaseErrorResponse? = try {
                        moshiAdapter.fromJson(response.errorBody()?.string())
                    } catch (parseError: Exception) {
                        null
                    }
                    DataHolder.Error(
                        response.raw().code,
                        IOException(responseBodyObject?.status_message),
                        responseBodyObject?.status_message ?: ""
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // A dropped connection is an IOException, which gives code 500 with
                // customErrorMessage when one is given, else the exception's message. An
                // HttpException keeps its own HTTP code.
                when (e) {
                    is IOException -> customErrorMessage?.let {
                        DataHolder.Error(500, e, it)
                    } ?: DataHolder.Error(500, e, e.message ?: "No Throwable Message")
                    is HttpException -> DataHolder.Error(
                        e.code(),
                        e,
                        e.message ?: "No Throwable Message"
                    )
                    else -> DataHolder.Error(500, e, e.message ?: "No Throwable Message")
                }
            }
        }
    }
}
