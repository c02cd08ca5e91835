package appinfo

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import com.audiencemedia.app2445.R
import java.util.Locale

/**
 * Reads the app facts from the package and resources and the device facts from the system at each
 * call.
 */
class AppInformationRepositoryImpl(private val application: Application) : AppInformationRepository {

    override fun getAppName(): String = application.getString(R.string.application_name)

    override fun getPlatform(): String = "Android"

    override fun getDeviceInformation(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    override fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""

    override fun getDeviceModel(): String = Build.MODEL ?: ""

    override fun getAppVersion(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

    /**
     * The version of the Calnovo platform code the app is built on, the one the minimum-version
     * check compares.
     */
    override fun getCoreVersion(): String = CORE_VERSION

    override fun getBatteryLevel(): String {
        val batteryManager = application.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        return "${batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0}%"
    }

    override fun getTotalSpace(): String =
        Formatter.formatFileSize(application, StatFs(Environment.getDataDirectory().path).totalBytes)

    override fun getFreeSpace(): String =
        Formatter.formatFileSize(application, StatFs(Environment.getDataDirectory().path).availableBytes)

    override fun getNetworkType(): String {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return connectivityManager?.activeNetworkInfo?.typeName ?: "none"
    }

    override fun getCountryCode(): String = Locale.getDefault().country

    override fun getLanguage(): String = Locale.getDefault().language

    companion object {
        private const val CORE_VERSION = "1.51.4"
    }
}
