/*
 * OkHttp interceptor that rewrites successful compact-list responses. When the data object's meta
 * value has an empty string form, the body is swapped for one in which meta is JSON null. Other
 * status codes, other URLs and non-empty meta values pass through unchanged.
 */
package app.network.api

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class NewsstandMetaInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response = chain.proceed(request)

         if (response.code == 200) {
             val url = response.request.url.toString()

             if (url.contains("/newsstand/v2/compact_lists")) {
                 // peekBody copies the body without consuming it, so the original stays readable
                 // when no rewrite happens. Passing Long.MAX_VALUE buffers the whole body.
                 val rawJson = response.peekBody(Long.MAX_VALUE).string()

                 val json = JSONObject(rawJson)
                 // Lookups through get throw JSONException when data or meta is missing, and this
                 // cast fails if data is not an object. Either failure escapes intercept.
                 val data = json["data"] as JSONObject

                 // An empty "meta" is replaced by an explicit JSON null
                 if(data["meta"].toString().isEmpty()) {
                     // Sets meta to JSONObject.NULL on the data object, then puts that object into
                     // a fresh parse of rawJson, which keeps every other top-level field.
                     val rewrittenJson =
                         (json["data"] as JSONObject).put("meta", JSONObject.NULL).run {
                             JSONObject(rawJson).put("data", this)
                         }
                     // The original body is closed before it is replaced, which releases its
                     // resources.
                     response.body?.close()
                     response = response.newBuilder()
                         .body(
                             ResponseBody.create(
                                 "application/json; charset=utf-8".toMediaTypeOrNull(),
                                 rewrittenJson.toString()
                             )
                         ).build()
                 }
             }
         }

        return response
    }
}
