/*
 * Builds a new one-entry map with the current screen orientation on each call; AnalyticsManager
 * adds it to every event and screen.
 */
package analytics2

import android.app.Application
import android.content.res.Configuration

object DeviceInfo{
    enum class DeviceInfoKey(val value:String){
        DEVICE_ORIENTATION("DeviceOrientation")
    }

    fun getDeviceInfo(application: Application):HashMap<String,String> {
        var hashMap = HashMap<String,String>()

        // Any value other than portrait, including undefined, counts as Landscape.
        val orientationString = if (application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) Orientation.PortraitOrientation else Orientation.LandscapeOrientation

        hashMap.put(DeviceInfoKey.DEVICE_ORIENTATION.value,orientationString.name)

        return hashMap

    }
}
