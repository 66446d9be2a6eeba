/*
 * Posts a batch as JSON to serverUrl/batch with a blocking OkHttp call and maps the outcome to a
 * BatchResult. A 2xx response gives Success, any other status gives HttpError, and an exception
 * while calling or reading the response gives Error.
 */
package org.miralio.newt.sdk

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.miralio.newt.sdk.EventSender.BatchResult

class OkHttpEventSender(
        private val http: OkHttpClient,
        private val serverUrl: String
) : EventSender {

    override fun send(data: ByteArray): BatchResult {
        val builder = Request.Builder()
                .url("$serverUrl/batch")
                .post(RequestBody.create(JSON_MEDIA_TYPE, data))
        OkHttp3.Request.Builder.build.Enter(builder)
        val request = builder.build()

        val response: Response = try {
            http.newCall(request).execute()
        } catch (e: Exception) {
            return BatchResult.Error(e)
        }

        return try {
            // use closes the response and releases its connection whether reading the body
            // succeeds or throws; both branches read the whole body as a string.
            response.use {
                if (response.isSuccessful) {
                    BatchResult.Success(response.body?.string())
                } else {
                    BatchResult.HttpError(response.code, response.message, response.body?.string())
                }
            }
        } catch (e: Exception) {
            BatchResult.Error(e)
        }
    }
}
