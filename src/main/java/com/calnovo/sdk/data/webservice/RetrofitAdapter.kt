/*
 * Builds one Retrofit instance on an OkHttp client and creates API interfaces from it, parsing
 * replies with a Gson that has Date and boolean adapters. Each request passes TokenInterceptor,
 * which adds headers with a token from TokenManager, and then the body logger; a 401 goes to
 * TokenAuthenticator. Token fetches use an OauthApi built from this same client, which is why the
 * interceptor lets oauth paths through.
 */
package com.calnovo.sdk.data.webservice

import android.annotation.SuppressLint
import app.logging2.TogglableLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.data.webservice.deserializer.BooleanTypeAdapter
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class RetrofitAdapter(
    calnovoApiConfiguration: CalnovoApiConfiguration,
    private val tokenManager: TokenManager,
    private val calnovoLoggerRepository: TogglableLogger
) {

    /**
     * Lazy, but first read while retrofit is initialised below, so it is built during
     * construction.
     */
    private val gson: Gson by lazy {
        val builder = GsonBuilder().registerTypeAdapter(
            Date::class.java,
            object : JsonDeserializer<Date> {

                // SimpleDateFormat is not thread-safe, and this single instance is shared by every
                // parse through this Gson, so each parse holds its lock.
                @SuppressLint("SimpleDateFormat")
                var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

                override fun deserialize(
                    json: JsonElement,
                    typeOfT: Type,
                    context: JsonDeserializationContext
                ): Date? {
                    return try {
                        // Parses offsets in the Z form, e.g. "2021-03-04T05:06:07+0100"; a string
                        // that does not match yields null instead of failing the whole response.
                        synchronized(dateFormat) { dateFormat.parse(json.asString) }
                    } catch (e: ParseException) {
                        null
                    }
                }
            }
        )
        builder.registerTypeAdapter(
            Boolean::class.java,
            BooleanTypeAdapter()
        )
        builder.registerTypeAdapter(java.lang.Boolean.TYPE, BooleanTypeAdapter())
        builder.create()
    }

    /**
     * Built at construction, so the client and gson are created with the adapter; Retrofit throws
     * here if the host is not a valid URL or its path lacks a trailing slash.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(calnovoApiConfiguration.host)
        .client(initializeOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Must stay below retrofit, since property initialisers run in order and createApi reads it.
     */
    val oauthApi: OauthApi = createApi(OauthApi::class.java)

    private fun initializeOkHttpClient(): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()

        val logInterceptor = HttpLoggingInterceptor(calnovoLoggerRepository)
        // BODY logs headers and full bodies of every request and response through the injected
        // logger.
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the bearer token out of the logs
        logInterceptor.redactHeader("Authorization")

        httpClientBuilder.apply {
            // 20 seconds for each of connect, write and read.
            val timeoutTime = 20000L
            connectTimeout(timeoutTime, TimeUnit.MILLISECONDS)
            writeTimeout(timeoutTime, TimeUnit.MILLISECONDS)
            readTimeout(timeoutTime, TimeUnit.MILLISECONDS)
            followRedirects(true)
            followSslRedirects(true)
            // Added before the logger, so the logged request already carries the headers this
            // adds, with Authorization redacted.
            addInterceptor(TokenInterceptor())
            // On a 401 this retries with a token from the manager, and gives up when that is the
            // token just rejected or no token is available.
            authenticator(TokenAuthenticator())
            addInterceptor(logInterceptor)
        }

        return httpClientBuilder.build()
    }

    fun <T> createApi(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    private inner class TokenInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            // The token endpoint lives under an oauth segment; skipping it stops the token fetch
            // from recursing into another token lookup.
            return if (!chain.request().url.pathSegments.contains("oauth")) {
                // Without a token the request still goes out unchanged, and a 401 then reaches the
                // authenticator.
                tokenManager.getApiToken(createApi(OauthApi::class.java))?.let {
                    chain.proceed(addRequestHeaders(chain.request(), it))
                } ?: chain.proceed(chain.request())
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    private inner class TokenAuthenticator : Authenticator {

        override fun authenticate(route: Route?, response: Response): Request? {
            return tokenManager.getApiToken(createApi(OauthApi::class.java))?.let {
                // Because TokenManager refreshes only missing or expired tokens, a 401 on a
                // still-valid cached token yields that same header, so no retry happens.
                if (response.request.header("Authorization") == it.getAuthorizationHeader()) null
                else addRequestHeaders(response.request, it)
            }
        }
    }

    private fun addRequestHeaders(request: Request, token: ApiToken): Request {
        val requestBuilder = request.newBuilder().apply {
            header("User-Agent", "Android/Sdk/2.39.1")
            header("Authorization", token.getAuthorizationHeader())
            method(request.method, request.body)
        }
        return requestBuilder.build()
    }
}
