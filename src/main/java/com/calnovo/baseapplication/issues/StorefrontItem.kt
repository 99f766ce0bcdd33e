/*
 * A parcelable base with mutable id, code, name and type, which leaves writeToParcel to its
 * subclasses.
 */
package com.calnovo.baseapplication.issues

import android.os.Parcelable

/**
 * One section of the storefront (a list of issues, articles, recommendations, banners or
 * categories), with the code, title and type the storefront gives it.
 */
abstract class StorefrontItem : Parcelable {
    var id: Int = 0
    var code: String? = null
    var name: String? = null
    var type: String? = null

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
}
