/*
 * Immutable bundle of device, app, user and publisher details, each kept as a String, plus a list
 * of authentication options. As a data class it gets equality, copy and toString from all nineteen
 * fields.
 */
package f.k.d.c.metadata

data class DeviceMetadataView(
    val appName: String,
    val platform: String,
    val deviceInformation: String,
    val androidVersion: String,
    val deviceModel: String,
    val appVersion: String,
    val coreVersion: String,
    val batteryLevel: String,
    val totalSpace: String,
    val freeSpace: String,
    val networkType: String,
    val userId: String,
    val email: String,
    val countryCode: String,
    val language: String,
    val publisherId: String,
    val publisherName: String,
    val publicationId: String,
    val authOptions: List<String>
)
