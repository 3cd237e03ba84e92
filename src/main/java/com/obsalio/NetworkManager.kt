/*
 * Turns a RequestBase into a Retrofit call, runs it on the calling thread or queues it, and
 * reports the parsed answer or an ObsalioError through the one callback.
 */
package com.obsalio

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkManager {

    /**
     * sync runs the call on the calling thread; otherwise OkHttp runs it and calls back on its own
     * thread. The callback gets the parsed responseClass, or an error for a failed call or an
     * unsuccessful status.
     */
    fun sendRequest(request: RequestBase, callback: ResponseCallback?, sync: Boolean) {
        val gson = GsonUtil.create()
        val api = ObsalioKoin.get(NMApiInterface::class.java)
        // The leading slash is dropped so Retrofit resolves the path relative to the base URL:
        // "/app-config" with a base path "/v1/" becomes "/v1/app-config".
        val url = request.path().removePrefix("/")
        val body = gson.toJsonTree(request).asJsonObject
        val call = if (request.httpMethod == 1) {
            // For GET each top-level field becomes a query value: primitives as plain text,
            // objects and arrays as JSON text, so a type of 2 is sent as "2".
            api.get(url, body.entrySet().associate { (key, value) ->
                key to if (value.isJsonPrimitive) value.asString else value.toString()
            })
        } else {
            api.post(url, body)
        }

        fun deliver(response: Response<ResponseBody>) {
            if (!response.isSuccessful) {
                callback?.onResponse(null, ObsalioError("HTTP " + response.code() + " for " + request.path()))
                return
            }
            val text = response.body()?.string()
            // With no responseClass, or an empty or blank body, the callback gets a null response
            // and no error.
            val parsed = request.responseClass?.let { if (text.isNullOrBlank()) null else gson.fromJson(text, it) }
            callback?.onResponse(parsed, null)
        }

        if (sync) {
            try {
                deliver(call.execute())
            } catch (e: Exception) {
                callback?.onResponse(null, ObsalioError(e.message, e))
            }
        } else {
            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Read or parse failures inside deliver are reported through the callback
                    // instead of escaping on the OkHttp thread.
                    try {
                        deliver(response)
                    } catch (e: Exception) {
                        callback?.onResponse(null, ObsalioError(e.message, e))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    callback?.onResponse(null, ObsalioError(t.message, t))
                }
            })
        }
    }
}
