/*
 * Answers AppInformationRepository queries one value at a time, each read fresh from the package
 * manager, resources, Build, Locale or a system service on every call, with nothing cached. Every
 * answer is a String, so numbers, byte counts and absent values are all turned into text here.
 */
package appinfo

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.StatFs
import com.audiencemedia.app2445.R
import java.util.Locale

/**
 * Reads the app's facts from the package, its resources and the system services.
 */
class AppInformationRepositoryImpl(private val application: Application) : AppInformationRepository {

    override fun getAppName(): String = application.applicationInfo.loadLabel(application.packageManager).toString()

    override fun getPlatform(): String = PLATFORM

    /**
     * Manufacturer and model are joined by one space; for example, manufacturer "X" and model "Y"
     * give "X Y".
     */
    override fun getDeviceInformation(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    override fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    override fun getDeviceModel(): String = Build.MODEL ?: ""

    override fun getAppVersion(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

    override fun getCoreVersion(): String = application.getString(R.string.core_version)

    /**
     * A missing battery service gives "0%". Otherwise the capacity property, which is already a
     * whole percentage, gets a percent sign, so 85 reads "85%".
     */
    override fun getBatteryLevel(): String {
        val batteryManager = application.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        return "${batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0}%"
    }

    /**
     * Size in bytes of the volume that holds the app's private files, as a plain decimal string
     * with no unit.
     */
    override fun getTotalSpace(): String = StatFs(application.filesDir.path).totalBytes.toString()

    /**
     * Bytes available to the app on that same volume, which can be lower than the free bytes the
     * volume itself reports.
     */
    override fun getFreeSpace(): String = StatFs(application.filesDir.path).availableBytes.toString()

    override fun getNetworkType(): String {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // No connectivity service or no active network gives "none". Wi-Fi is tested before
        // cellular, so a network with both transports reports "wifi", and any other transport,
        // such as ethernet, reports "other".
        return when {
            capabilities == null -> NETWORK_NONE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_CELLULAR
            else -> NETWORK_OTHER
        }
    }

    /**
     * Empty when the default locale has no country.
     */
    override fun getCountryCode(): String = Locale.getDefault().country

    override fun getLanguage(): String = Locale.getDefault().language

    private companion object {
        const val PLATFORM = "Android"
        const val NETWORK_NONE = "none"
        const val NETWORK_WIFI = "wifi"
        const val NETWORK_CELLULAR = "cellular"
        const val NETWORK_OTHER = "other"
    }
}
