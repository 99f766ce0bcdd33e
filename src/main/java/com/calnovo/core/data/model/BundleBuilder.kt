/*
 * Collects key/value pairs in a HashMap, from the constructor and from later put calls, then
 * copies them into an Android Bundle using the setter that matches each value's runtime type.
 * Putting a key again replaces its earlier value.
 */
package com.calnovo.core.data.model

import android.os.Bundle
import android.os.Parcelable

open class BundleBuilder(vararg items: Pair<String, Any?>) {

    private val values: HashMap<String, Any?> = hashMapOf()

    init {
        // Pairs are stored in order, so a repeated key keeps its last value.
        items.forEach {
            values[it.first] = it.second
        }
    }

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    /**
     * Values of types not listed, including null and Double, are silently left out of the bundle.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        values.forEach { (key, value) ->
            when (value) {
                is Parcelable -> bundle.putParcelable(key, value)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is List<*> -> {
                    // The element type is judged from the first element only: listOf(1, 2) goes in
                    // as an integer ArrayList, while an empty list, or one starting with null or
                    // another type, is left out.
                    when (value.firstOrNull()) {
                        is Parcelable -> bundle.putParcelableArrayList(key, ArrayList(value as List<Parcelable>))
                        is String -> bundle.putStringArrayList(key, ArrayList(value as List<String>))
                        is Int -> bundle.putIntegerArrayList(key, ArrayList(value as List<Int>))
                    }
                }
                is Array<*> -> {
                    when (value.firstOrNull()) {
                        is Parcelable -> bundle.putParcelableArray(key, value as Array<Parcelable>)
                        is String -> bundle.putStringArray(key, value as Array<String>)
                    }
                }
            }
        }
        return bundle
    }
}
