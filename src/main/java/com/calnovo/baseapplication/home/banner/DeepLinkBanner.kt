/*
 * Banner variant that maps the deep-link path in targetKey to a screen identifier and pulls a
 * campaign code from it. Its parcel form is only a presence marker, so targetKey and the other
 * BannerItem fields do not survive parcelling and a restored instance starts with defaults.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable
import f.k.d.c.ui.TextUtils

class DeepLinkBanner : BannerItem() {

    // Only a presence marker is written; CREATOR reads it back to tell a banner from null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Checks the prefixes in order and returns the first match, e.g. "/issueList?id=5" gives
     * "compact_list". An empty or null targetKey, or an unknown prefix, gives an empty string.
     */
    fun getDestScreen(): String {
        return if (TextUtils.isEmpty(targetKey)) {
            ""
        } else {
            when {
                targetKey!!.startsWith("/issueProfile") -> "issue_profile"
                targetKey!!.startsWith("/issueList") -> "compact_list"
                targetKey!!.startsWith("/category") -> "category"
                targetKey!!.startsWith("/signup") -> "sign_up"
                targetKey!!.startsWith("/library") -> "library"
                targetKey!!.startsWith("/explore") -> "explore"
                targetKey!!.startsWith("/campaign") -> "campaign_list"
                targetKey!!.startsWith("/productPage") -> "product_page"
                targetKey!!.startsWith("/subscriptionPage") -> "subscription_page"
                targetKey!!.startsWith("/fhSignUp") -> "fh_signup"
                else-> ""
            }
        }
    }

    fun getCampaignId(): String {
       // targetKey must be non-null here. Only a key that starts with "code=" yields the rest of
       // the key, e.g. "code=SPRING" gives "SPRING", and anything else gives "".
       return if(targetKey!!.startsWith("code=")) {
            targetKey!!.substringAfter("code=")
        } else{
           ""
       }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkBanner> =
                object : Parcelable.Creator<DeepLinkBanner> {
                    override fun createFromParcel(source: Parcel): DeepLinkBanner? =
                            if (source.readInt() != 0) DeepLinkBanner() else null

                    override fun newArray(size: Int): Array<DeepLinkBanner?> = arrayOfNulls(size)
                }
    }
}
