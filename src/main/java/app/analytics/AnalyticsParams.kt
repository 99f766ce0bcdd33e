/*
 * Holds the shared identifiers that Analytics attaches to event and screen logs, changed through
 * the setters. getParams snapshots them into a new map keyed by ParamKey names on every call.
 */
package app.analytics

object AnalyticsParams {

    private var userId = ""
    private var newsstandId = ""
    private var projectId= ""
    private var applicationId = ""
    /**
     * Null until Analytics.initialize sets it, so getParams maps DeviceType to null and callers
     * have to drop it.
     */
    private var deviceType: DeviceType? = null
    private var remoteIdentifier = ""

    enum class ParamKey(private val value: String) {
        USER_ID("UserId"),
        NEWSSTAND_ID("NewsstandId"),
        PROJECT_ID("ProjectId"),
        APPLICATION_ID("ApplicationId"),
        DEVICE_TYPE("DeviceType"),
        REMOTE_IDENTIFIER("RemoteIdentifier");

        fun getValue() = value
    }

    fun getApplicationId(): String = applicationId

    /**
     * Values are read at call time, so an earlier map misses later changes; after setUserId("42")
     * it holds "UserId" to "42" and empty strings for ids never set.
     */
    fun getParams(): HashMap<String, String?> = hashMapOf(
        ParamKey.USER_ID.getValue() to userId,
        ParamKey.NEWSSTAND_ID.getValue() to newsstandId,
        ParamKey.PROJECT_ID.getValue() to projectId,
        ParamKey.APPLICATION_ID.getValue() to applicationId,
        ParamKey.DEVICE_TYPE.getValue() to deviceType?.getLabel(),
        ParamKey.REMOTE_IDENTIFIER.getValue() to remoteIdentifier
        )

    fun getDeviceType(): DeviceType? = deviceType

    fun getNewsstandId(): String = newsstandId

    fun getProjectId(): String = projectId

    fun getRemoteIdentifier(): String = remoteIdentifier

    fun getUserId(): String = userId

    fun setApplicationId(id: String) {
        applicationId = id
    }

    fun setDeviceType(value: DeviceType?) {
        deviceType = value
    }

    fun setNewsstandId(newsstandId: String) {
        this.newsstandId = newsstandId
    }

    fun setProjectId(projectId: String) {
        this.projectId = projectId
    }

    fun setRemoteIdentifier(remoteIdentifier: String) {
        this.remoteIdentifier = remoteIdentifier
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
