/*
 * Sends analytics calls out to the registered trackers. Registration, setters and tracking calls
 * do nothing until init has stored the Application and set the device type. registerTracker sorts
 * each tracker into lists by the interfaces it implements, and each dispatch method walks one of
 * those lists. Event and screen calls merge TrackingConfig's non-null values, then the current
 * orientation, then caller data into one property map. Id setters write into TrackingConfig, so
 * each new value shows up in every later event, and session time adds up in whole seconds between
 * startSession and endSession.
 */
package analytics2

import android.app.Application
import app.analytics.ErrorLogger
import app.analytics.EventFlusher
import app.analytics.EventLogger
import app.analytics.EventPropertyLogger
import app.analytics.ScreenTracker
import app.analytics.Tracker
import purchase.PurchaseItem
import com.audiencemedia.app2445.R
import java.util.Date

object AnalyticsManager{
    /**
     * Only init sets this to true, and nothing in this object clears it; every registration,
     * setter and tracking call checks it first.
     */
    private var initialized:Boolean = false
    private lateinit var application: Application
    /**
     * Epoch milliseconds of the latest startSession; zero means no session has started yet, and
     * endSession checks for that.
     */
    private var sessionStart:Long = 0
    /**
     * Running total in whole seconds over all endSession calls; startSession does not reset it.
     */
    private var sessionDuration:Long = 0

    /**
     * Only registerTracker fills these lists and only the dispatch methods read them; a tracker
     * that implements several interfaces sits in several lists.
     */
    private val screenTrackers = mutableListOf<EventPropertyLogger>()
    private val eventTrackers = mutableListOf<EventLogger>()
    private val purchaseTrackers = mutableListOf<ScreenTracker>()
    private val errorTrackers = mutableListOf<ErrorLogger>()
    private val sessionTrackers = mutableListOf<EventFlusher>()

    // returns a new map
    private fun <K,V>sanitize(map:Map<K,V?>):Map<K,V>{
        // Keeps only entries with a non-null value, so {UserId=7, DeviceType=null} becomes
        // {UserId=7}; the input map is left untouched.
        val filteredResults = arrayListOf<Pair<K,V>>()

        for(item in map){
           val value = item.value
            if (value!=null){
                filteredResults.add(item.key to value)
            }
        }

       return filteredResults.toMap()
    }

    private  fun logConfig(){
        val config = TrackingConfig.toMap()

        for(item in config){
            val key = item.key
            val value = item.value
            StringBuilder().append("ConfKey ").append(key).append(" = ").append(value)
        }
    }

    private fun configureDevice(application: Application){
        val isTablet = application.resources.getBoolean(R.bool.is_tablet)
        val deviceType = if (isTablet) DeviceType.TabletDeviceType else DeviceType.MobileDeviceType
        TrackingConfig.setDeviceType(deviceType)
    }

    fun registerTracker(tracker:Tracker){
        // Don't accept new trackers if not initialized.
        if(!initialized){
            return
        }

        // Each check runs on its own, so one tracker can join several lists; registering the same
        // instance twice adds it twice, and it then gets every call twice.
        if(tracker is EventPropertyLogger){
            screenTrackers.add(tracker)
        }

        if(tracker is EventLogger){
            eventTrackers.add(tracker)
        }

        if(tracker is ScreenTracker){
            purchaseTrackers.add(tracker)
        }

        if(tracker is ErrorLogger){
            errorTrackers.add(tracker)
        }

        if(tracker is EventFlusher){
            sessionTrackers.add(tracker)
        }
    }

    fun getSessionDuration():Long{
        return sessionDuration
    }

    fun init(application: Application){
        // Only the first call takes effect and later Applications are ignored; the device type is
        // set before initialized turns true.
        if (!initialized){
            AnalyticsManager.application=application
            configureDevice(application)
            initialized=true
        }
    }

    fun endSession(){
        // Skipped until startSession has run once. Example: start 10_000 ms and now 25_500 ms adds
        // 15, because integer division drops the 500 ms left over.
        if (sessionStart>0){
            val now = Date().time
            sessionDuration += (now - sessionStart) / 1000 // Get seconds.
        }
    }

    fun startSession() {
        val now = Date().time
        sessionStart = now
    }

    fun setApplicationId(applicationId:Int){
        // Ids are stored as decimal strings; a value set before init is dropped, not queued.
        if(initialized){
            TrackingConfig.setApplicationId(applicationId.toString())
        }
    }

    fun setNewsstandId(newsstandId:Int){
        if(initialized){
            TrackingConfig.setNewsstandId(newsstandId.toString())
        }
    }

    fun setProjectId(projectId:Int){
        if(initialized){
            TrackingConfig.setProjectId(projectId.toString())
        }
    }

    fun setRemoteIdentifier(remoteIdentifier:String){
        if(initialized){
            TrackingConfig.setRemoteIdentifier(remoteIdentifier)
        }
    }

    fun setUserId(userId:Long){
        if(initialized){
            TrackingConfig.setUserId(userId.toString())
        }
    }

    fun logError(tag:String,message:String,throwable: Throwable?){
        if (!initialized){
            return
        }
        for(tracker in errorTrackers){
            tracker.logError(tag, message, throwable)
        }
        logConfig()
    }

    fun trackEvent(eventName:String,  customData:Map<String, String> =emptyMap()){
        if (!initialized){
            return
        }

        // Order matters: config first, then orientation, then custom data, so a custom key such as
        // UserId overwrites the configured value.
        val data = hashMapOf<String,String>()
        data.putAll(AnalyticsManager.sanitize(TrackingConfig.toMap()))
        data.putAll(DeviceInfo.getDeviceInfo(application))
        if(customData.isNotEmpty()){
            data.putAll(AnalyticsManager.sanitize(customData))
        }
        for(tracker in eventTrackers){
            // Every tracker gets this same mutable map instance.
            tracker.logEvent(eventName, data)
        }

        logConfig()
    }

    fun flush(){
        if (!initialized){
            return
        }
        for(tracker in sessionTrackers){
            tracker.flush()
        }
        logConfig()
    }

    fun trackPurchase(eventName:String, purchaseItem:PurchaseItem){
        if (!initialized){
            return
        }
        for(tracker in purchaseTrackers){
            tracker.trackScreen(eventName,purchaseItem)
        }
        logConfig()
    }

    fun trackScreen(screenGroup:String,screenName:String, customData:Map<String, String> =emptyMap() ){
        if (!initialized){
            return
        }

        val data = hashMapOf<String,String>()
        data.putAll(AnalyticsManager.sanitize(TrackingConfig.toMap()))
        data.putAll(DeviceInfo.getDeviceInfo(application))
        if(customData.isNotEmpty()){
            data.putAll(customData)
        }

        for(tracker in screenTrackers){
            // toMap runs once per tracker, so each tracker gets its own read-only copy.
            tracker.logEventWithProperties(screenGroup,screenName, data.toMap())
        }
        logConfig()
    }

    /**
     * Sets the default property every event and screen carries that comes from the app itself, the
     * device type; the ids have their own setters.
     */
    fun setDefaultTrackProperties(){
        if(initialized){
            configureDevice(application)
        }
    }

    fun clearUserId(){
        if(initialized){
            // UserId is still sent, now with an empty value, because sanitize removes only null
            // entries.
            TrackingConfig.setUserId("")
        }
    }


}
