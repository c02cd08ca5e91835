/*
 * Builds one Gson and one Retrofit at construction and hands out API proxies from it, so every API
 * shares base URL, timeouts, interceptors and date parsing.
 */
package network

import android.annotation.SuppressLint
import android.app.Application
import app.logging2.TogglableLogger
import app.network.api.NewsstandMetaInterceptor
import app.network.api.ZenithErrorInterceptor
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.EntitlementApi
import com.calnovo.services.api.FulfillmentApi
import com.calnovo.services.api.LatestNewsApi
import com.calnovo.services.api.NewsstandsApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The app's Retrofit clients for the Zenith backend at host: identity, commerce, entitlement,
 * fulfillment, the catalog and the latest news feed. Dates use the SDK's format; an unparseable
 * date becomes null.
 */
class RetrofitAdapter2(
    host: String,
    private val calnovoLoggerRepository: TogglableLogger,
    @Suppress("unused") private val application: Application
) {

    /**
     * Must stay above retrofit: initializers run top to bottom, and retrofit's reads gson, which
     * would otherwise still be null.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
            @SuppressLint("SimpleDateFormat")
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            // A fresh SimpleDateFormat per value, as one instance must not be used from several
            // threads at once.
            try {
                dateFormat.parse(json.asString)
            } catch (e: ParseException) {
                // Text not matching the pattern gives null rather than failing the whole response.
                null
            }
        })
        .create()

    /**
     * host must end with a slash, or baseUrl throws IllegalArgumentException.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(host)
        .client(createOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Application interceptors run in the order added; the logger, added last, sees the request
     * after the other two and the response before them.
     */
    private fun createOkHttpClient(): OkHttpClient {
        val logInterceptor = HttpLoggingInterceptor(calnovoLoggerRepository)
        // BODY logs headers and full bodies through the togglable logger.
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .addInterceptor(ZenithErrorInterceptor())
            .addInterceptor(NewsstandMetaInterceptor())
            .addInterceptor(logInterceptor)
            .build()
    }

    /** The client Gigya sign-in goes through. */
    fun gigyaRetrofit(): Retrofit = retrofit

    internal fun authenticationApi(): AuthenticationApi = retrofit.create(AuthenticationApi::class.java)

    fun commerceApi(): CommerceApi = retrofit.create(CommerceApi::class.java)

    /**
     * Created once on first use and cached, while the function accessors create a new proxy per
     * call.
     */
    internal val entitlementApi: EntitlementApi by lazy { retrofit.create(EntitlementApi::class.java) }

    internal val fulfillmentApi: FulfillmentApi by lazy { retrofit.create(FulfillmentApi::class.java) }

    fun newsstandsApi(): NewsstandsApi = retrofit.create(NewsstandsApi::class.java)

    internal fun latestNewsApi(): LatestNewsApi = retrofit.create(LatestNewsApi::class.java)

    private companion object {
        // 20000 ms, that is 20 seconds each for connect, write and read.
        const val TIMEOUT_MILLIS = 20000L
    }
}
