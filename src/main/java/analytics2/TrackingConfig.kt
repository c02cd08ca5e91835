/*
 * Holds the shared tracking identifiers as mutable strings and hands out a fresh map of them,
 * keyed by ConfigKey values. The setters take any string without checking it. AnalyticsManager
 * removes null values from the map before sending it.
 */
package analytics2

object TrackingConfig{
    private var userId:String = ""
    private var newsstandId:String = ""
    private var projectId:String = ""
    private var applicationId:String = ""
    /**
     * Null until setDeviceType runs, so before that toMap gives a null DeviceType value.
     */
    private var deviceType:DeviceType? = null
    private var remoteIdentifier:String = ""

    enum class ConfigKey(val value:String) {
        USER_ID("UserId"),
        NEWSSTAND_ID("NewsstandId"),
        PROJECT_ID("ProjectId"),
        APPLICATION_ID("ApplicationId"),
        DEVICE_TYPE("DeviceType"),
        REMOTE_IDENTIFIER("RemoteIdentifier")
    }

    fun toMap():HashMap<String,String?>{
        // A new map is built on each call, so a caller can change it without touching later
        // snapshots or the stored fields.
        val map = hashMapOf<String, String?>(
            ConfigKey.USER_ID.value to userId,
            ConfigKey.NEWSSTAND_ID.value to newsstandId,
            ConfigKey.PROJECT_ID.value to projectId,
            ConfigKey.APPLICATION_ID.value to applicationId,
            ConfigKey.DEVICE_TYPE.value to deviceType?.name,
            ConfigKey.REMOTE_IDENTIFIER.value to remoteIdentifier
        )
        return map
    }

    fun setApplicationId(applicationId:String){
        this.applicationId=applicationId
    }
    fun setDeviceType(deviceType:DeviceType?){
        this.deviceType=deviceType
    }
    fun setNewsstandId(newsstandId:String){
        this.newsstandId=newsstandId
    }
    fun setProjectId(projectId:String){
        this.projectId=projectId
    }
    fun setRemoteIdentifier(remoteIdentifier:String){
        this.remoteIdentifier=remoteIdentifier
    }
    fun setUserId(userId:String){
        this.userId=userId
    }


}
