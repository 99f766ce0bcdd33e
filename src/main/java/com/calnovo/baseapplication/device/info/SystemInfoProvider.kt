/*
 * Reads device, storage, network, battery, locale and app details from the Android framework and
 * formats each one as a display string. App name, core version, platform, device details and
 * locale are captured once, when the provider is built. App version, storage, network and battery
 * are read again on every access. Any value that can't be obtained falls back to NOT_AVAILABLE.
 */
package com.calnovo.baseapplication.device.info

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs

import com.sew.news.R
import com.calnovo.baseapplication.device.info.SystemInfoConstants.NOT_AVAILABLE

import java.text.DecimalFormat
import java.util.Locale

import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

class SystemInfoProvider(private val context: Context) : SystemInfo {
    override val appName: String = context.getString(R.string.application_name)

    override val appVersion: String
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (exception: PackageManager.NameNotFoundException) {
            NOT_AVAILABLE
        }

    override val coreVersion: String = "1.50.4"

    override val platform: String = context.getString(R.string.zendesk_platform)

    override val deviceInformation: String = Build.BRAND + " " + Build.MODEL + " " + Build.DEVICE + "  " + Build.VERSION.RELEASE

    override val androidVersion: String = Build.VERSION.RELEASE

    override val deviceModel: String = Build.MODEL

    override val freeSpace: String
        get() {
            val sdCard = Environment.getExternalStorageDirectory()
            // Free bytes are block size times available blocks, both taken as longs so the product
            // of large volumes stays in range.
            val availableFreeSpace =
                StatFs(sdCard.path).let { it.blockSizeLong * it.availableBlocksLong }
            return getHumanReadableSize(availableFreeSpace)
        }

    /**
     * With no active network, activeNetworkInfo is null and the result is the placeholder.
     */
    override val networkType: String
        get() =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo?.run {
                    val mainNetworkType = typeName
                    val subNetworkType = subtypeName

                    // With a subtype the result reads like "MOBILE : LTE"; a null or empty subtype
                    // leaves just the type name.
                    if (mainNetworkType != null) {
                        if (subNetworkType != null && subNetworkType.isNotEmpty()) {
                            "$mainNetworkType : $subNetworkType"
                        } else {
                            mainNetworkType
                        }
                    } else {
                        NOT_AVAILABLE
                    }
                }
                ?: NOT_AVAILABLE

    override val batteryLevel: String
        get() {
            // Passing a null receiver registers nothing and just returns the last sticky battery
            // broadcast, or null if there is none.
            val batteryStatus: Intent? =
                IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
                    context.registerReceiver(null, ifilter)
                }

            return batteryStatus?.run {
                val level = getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Missing extras default to -1, and a zero scale is rejected so the division is
                // always defined. For example, level 45 with scale 100 gives "45%", and level 1
                // with scale 3 gives 33.3, rounded to "33%".
                if (level >= 0 && scale > 0) {
                    ((level / scale.toFloat()) * 100)
                        .roundToInt()
                        .toString() + "%"
                } else {
                    NOT_AVAILABLE
                }
            } ?: NOT_AVAILABLE
        }

    override val totalSpace: String
        get() {
            val sdCard = Environment.getExternalStorageDirectory()
            val totalSpace =
                StatFs(sdCard.path).let { it.blockSizeLong * it.blockCountLong }
            return getHumanReadableSize(totalSpace)
        }

    override val countryCode: String = Locale.getDefault().country

    /**
     * Language code upper-cased with the default locale's rules, so "en" becomes "EN".
     */
    override val language = Locale.getDefault().language.uppercase(Locale.getDefault())

    /**
     * Zero or negative sizes map to the placeholder before reaching log10, which is undefined
     * there.
     */
    private fun getHumanReadableSize(size: Long): String = when {
        size > 0 -> {
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // Index of the largest 1024-based unit that fits the size
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            // For example, 1536 bytes gives a log ratio of about 1.06, so group 1; 1536 / 1024 =
            // 1.5, shown as "1.5 kB". 500 bytes stays in group 0 and is shown as "500 B".
            DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
        }
        else -> NOT_AVAILABLE
    }
}
