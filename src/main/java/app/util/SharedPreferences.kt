package app.util

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * A helper function that will store a [String] into a [SharedPreferences] file.
 *
 * @receiver The [SharedPreferences] we want to store some data onto.
 * @param key The [key] (String) of the preference that we want to store.
 * @param value the [value] (String) that we wish to store.
 */
fun SharedPreferences.storeStringInPreferences(key: String, value: String?) {
    // apply writes to memory at once and to disk asynchronously. A null value removes the key.
    edit().also { it.putString(key, value) }
        .apply()
}

/**
 * A helper function that will store a [Int] into a [SharedPreferences] file.
 *
 * @receiver The [SharedPreferences] we want to store some data onto.
 * @param key The [key] (String) of the preference that we want to store.
 * @param value the [value] (Int) that we wish to store.
 */
fun SharedPreferences.storeIntInPreferences(key: String, value: Int) {
    // Asynchronous like the other store helpers, so a process death right after the call can lose
    // the write.
    edit().also { it.putInt(key, value) }
        .apply()
}

/**
 * A helper function that will synchronously store [Int] into a [SharedPreferences] file.
 *
 * @receiver The [SharedPreferences] we want to store some data onto.
 * @param key The [key] (String) of the preference that we want to store.
 * @param value the [value] (Int) that we wish to store.
 */
@SuppressLint("ApplySharedPref")
fun SharedPreferences.syncStoreIntInPreferences(key: String, value: Int) {
    // commit blocks until the write reaches disk, so it is best kept off the main thread. Its
    // success result is discarded.
    edit().also { it.putInt(key, value) }
        .commit()
}

/**
 * A helper function that will store a [Long] into a [SharedPreferences] file.
 *
 * @receiver The [SharedPreferences] we want to store some data onto.
 * @param key The [key] (String) of the preference that we want to store.
 * @param value the [value] (Long) that we wish to store.
 */
fun SharedPreferences.storeLongInPreferences(key: String, value: Long) {
    edit().also { it.putLong(key, value) }
        .apply()
}

/**
 * A helper function that will store a [Boolean] into a [SharedPreferences] file.
 *
 * @receiver The [SharedPreferences] we want to store some data onto.
 * @param key The [key] (String) of the preference that we want to store.
 * @param value the [value] (Boolean) that we wish to store.
 */
fun SharedPreferences.storeBooleanInPreferences(key: String, value: Boolean) {
    edit().also { it.putBoolean(key, value) }
        .apply()
}

/**
 * A helper function that will get a [String] from a [SharedPreferences].
 *
 * @receiver The [SharedPreferences] we want to get some data from.
 * @param key The [key] (String) for the preference that we want to receive.
 * @param defaultValue the [defaultValue] (String) that will be returned if the [key] does not exist.
 *
 * @return the [String] stored with [key] id. If the [key] does not exist then the [defaultValue] will be returned.
 */
fun SharedPreferences.getStringFromPreferences(key: String, defaultValue: String): String {
    // getString only returns null when null is stored for the key. Such a value comes back as an
    // empty string, not defaultValue.
    return getString(key, defaultValue) ?: DEFAULT_STRING_VALUE
}

/**
 * A helper function that will get a [Int] from a [SharedPreferences].
 *
 * @receiver The [SharedPreferences] we want to get some data from.
 * @param key The [key] (String) for the preference that we want to receive.
 * @param defaultValue the [defaultValue] (Int) that will be returned if the [key] does not exist.
 *
 * @return the [Int] stored with [key] id. If the [key] does not exist then the [defaultValue] will be returned.
 */
fun SharedPreferences.getIntFromPreferences(key: String, defaultValue: Int): Int {
    // A value stored under this key with another type makes getInt throw ClassCastException. The
    // same holds for the Long and Boolean getters.
    return getInt(key, defaultValue)
}

/**
 * A helper function that will get a [Long] from a [SharedPreferences].
 *
 * @receiver The [SharedPreferences] we want to get some data from.
 * @param key The [key] (String) for the preference that we want to receive.
 * @param defaultValue the [defaultValue] (Long) that will be returned if the [key] does not exist.
 *
 * @return the [Long] stored with [key] id. If the [key] does not exist then the [defaultValue] will be returned.
 */
fun SharedPreferences.getLongFromPreferences(key: String, defaultValue: Long): Long {
    return getLong(key, defaultValue)
}

/**
 * A helper function that will get a [Boolean] from a [SharedPreferences].
 *
 * @receiver The [SharedPreferences] we want to get some data from.
 * @param key The [key] (String) for the preference that we want to receive.
 * @param defaultValue the [defaultValue] (Boolean) that will be returned if the [key] does not exist.
 *
 * @return the [Boolean] stored with [key] id. If the [key] does not exist then the [defaultValue] will be returned.
 */
fun SharedPreferences.getBooleanFromPreferences(key: String, defaultValue: Boolean): Boolean {
    return getBoolean(key, defaultValue)
}

/**
 * A helper function that will check if a preference with [key] exists.
 *
 * @receiver The [SharedPreferences] we will check if some data with [key] exists.
 * @param key The [key] (String) for the preference that we want to check exists.
 *
 * @return `true` if an object with the given [key] exists, `false` otherwise.
 */
fun SharedPreferences.containsPreference(key: String): Boolean {
    return contains(key)
}

/**
 * A helper function that will remove a preference with [key] if the preference is stored in the [SharedPreferences].
 *
 * @receiver The [SharedPreferences] which we will remove the value associated with [key].
 * @param key The [key] (String) for the preference that we want to remove from this [SharedPreferences].
 */
fun SharedPreferences.removeKeyFromPreferences(key: String) {
    // Removing a key that does not exist is a no-op.
    edit().also { it.remove(key) }
        .apply()
}

/**
 * A helper function that will remove the given [vararg] preferences from this [SharedPreferences].
 *
 * @receiver The [SharedPreferences] which we will remove the values associated with the [vararg] type.
 * @param preferences The [preferences], [String] keys for the preferences that we want to remove from this [SharedPreferences].
 */
fun SharedPreferences.clearPreferences(vararg preferences: String): Boolean {
    // All removals go into one editor, so they are applied together in a single write.
    edit().apply {
        preferences.forEach {
            this.remove(it)
        }
    }.apply()

    // Always true, because apply gives no result. It does not confirm that anything was removed or
    // persisted.
    return true
}

/**
 * Returned by getStringFromPreferences when null is stored for a key.
 */
private const val DEFAULT_STRING_VALUE = ""

@JvmName("storeIntInPreferencesOf")
fun storeIntInPreferences(preferences: SharedPreferences, key: String, value: Int) =
    preferences.storeIntInPreferences(key, value)

@JvmName("storeBooleanInPreferencesOf")
fun storeBooleanInPreferences(preferences: SharedPreferences, key: String, value: Boolean) =
    preferences.storeBooleanInPreferences(key, value)

@JvmName("getIntFromPreferencesOf")
fun getIntFromPreferences(preferences: SharedPreferences, key: String, defaultValue: Int) =
    preferences.getIntFromPreferences(key, defaultValue)

@JvmName("getBooleanFromPreferencesOf")
fun getBooleanFromPreferences(preferences: SharedPreferences, key: String, defaultValue: Boolean) =
    preferences.getBooleanFromPreferences(key, defaultValue)

@JvmName("clearPreferencesOf")
fun clearPreferences(preferences: SharedPreferences, vararg keys: String) = preferences.clearPreferences(*keys)
