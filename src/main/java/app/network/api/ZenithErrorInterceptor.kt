/*
 * OkHttp interceptor that replaces the body of every HTTP 500 response with a small JSON object
 * whose status is false, and logs the event through AnalyticsManager. All other responses are
 * returned unchanged.
 */
package app.network.api

import analytics2.AnalyticsManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class ZenithErrorInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response = chain.proceed(request)

        if (response.code == 500) {
            val jsonObject = JSONObject()
            jsonObject.put("status", false)
            jsonObject.put("error", null)
            jsonObject.put("data", null)
            // The original body is closed before it is swapped, which releases its resources.
            response.body?.close()
            // newBuilder keeps the 500 code and the headers and replaces only the body, so callers
            // still see an error status.
            response = response.newBuilder()
                .body(ResponseBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString())).build()
            AnalyticsManager.logError("ZenithExceptionInterceptor", "Received 500 error from Zenith", null)
        }

        return response
    }
}
