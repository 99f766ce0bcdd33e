/*
 * Banner variant carrying a title and a campaign code. Its parcel holds just these two strings,
 * written and read in the same order, so inherited BannerItem fields come back at their defaults
 * after a round trip.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable

data class CampaignBanner(
    var title: String? = null,
    var campaignCode: String? = null
) : BannerItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(campaignCode)
    }

    /**
     * Shows only its own two fields. As a data class, its equality also compares only title and
     * campaignCode.
     */
    override fun toString(): String =
            "CampaignIssueListBannerEntity(title=$title, campaignCode=$campaignCode)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignBanner> =
                object : Parcelable.Creator<CampaignBanner> {
                    override fun createFromParcel(source: Parcel): CampaignBanner =
                            CampaignBanner(
                                    source.readString(),
                                    source.readString()
                            )

                    override fun newArray(size: Int): Array<CampaignBanner?> = arrayOfNulls(size)
                }
    }
}
