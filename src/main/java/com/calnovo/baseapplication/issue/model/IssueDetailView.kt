/*
 * A Parcelable data class holding the fields of an issue's detail view, which writeToParcel
 * flattens into an Android Parcel and CREATOR.createFromParcel rebuilds. Both sides work purely by
 * position: plain strings and ints in constructor order, lists as a count followed by their
 * elements, and nullable objects as a 1/0 presence int followed by the content. Nested
 * SubscriptionView, PriceView, ProductView, CategoryEntity and IssueItem values write themselves
 * in-line and are read back through their own CREATOR, so a reordering here or inside those types
 * must be matched on both sides.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.model.CategoryEntity

/**
 * Every property has a default, so IssueDetailView() yields an empty instance, and the data class
 * equality compares the lists by content.
 */
data class IssueDetailView(
    var issueName: String = "",
    var publicationId: Int = 0,
    var publicationName: String = "",
    var issueDescription: String = "",
    var coverImage: String = "",
    var country: String = "",
    var language: String = "",
    var frequency: String = "",
    var publisher: String = "",
    var shareUrl: String = "",
    var subscriptionViews: List<SubscriptionView> = emptyList(),
    var defaultSubscriptionView: SubscriptionView? = null,
    var numIssues: Int = 0,
    var price: PriceView? = null,
    var productView: ProductView? = null,
    var latestIssueId: Int? = null,
    var latestIssueCover: String? = null,
    var latestIssueName: String? = null,
    var type: Int = 0,
    var isPaymentCountryRestricted: Boolean = false,
    var categories: List<CategoryEntity> = emptyList(),
    var isCheckout: Boolean = false,
    var issueId: Int = 0,
    var issueLegacyId: Int = 0,
    var specialIssueList: List<IssueItem> = emptyList(),
    var recentIssueList: List<IssueItem> = emptyList()
) : Parcelable {

    /**
     * Writes fields in exactly the order createFromParcel passes them to the constructor; swapping
     * two writes would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueName)
        parcel.writeInt(publicationId)
        parcel.writeString(publicationName)
        parcel.writeString(issueDescription)
        parcel.writeString(coverImage)
        parcel.writeString(country)
        parcel.writeString(language)
        parcel.writeString(frequency)
        parcel.writeString(publisher)
        parcel.writeString(shareUrl)
        // Lists go out as their size first, then each element; an empty list writes only the int
        // 0.
        parcel.writeInt(subscriptionViews.size)
        subscriptionViews.forEach { it.writeToParcel(parcel, 0) }
        // A nullable object is preceded by a presence flag: null writes a single 0, while a value
        // writes 1 and then its own fields.
        defaultSubscriptionView?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(numIssues)
        price?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        productView?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeInt cannot carry null, so the Int? gets the same flag, e.g. 42 is written as the
        // two ints 1 and 42, and null as just 0.
        latestIssueId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it back, so these nullable strings need
        // no separate flag.
        parcel.writeString(latestIssueCover)
        parcel.writeString(latestIssueName)
        parcel.writeInt(type)
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isPaymentCountryRestricted) { 1 } else { 0 })
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (isCheckout) { 1 } else { 0 })
        parcel.writeInt(issueId)
        parcel.writeInt(issueLegacyId)
        parcel.writeInt(specialIssueList.size)
        specialIssueList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(recentIssueList.size)
        recentIssueList.forEach { it.writeToParcel(parcel, 0) }
    }
    /**
     * Returns 0 because no field carries special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueDetailView> = object : Parcelable.Creator<IssueDetailView> {
            override fun createFromParcel(parcel: Parcel): IssueDetailView {
                return IssueDetailView(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<SubscriptionView>().apply {
                        // The count is read once when the range is built, before any element is
                        // read; a count of 0 or less gives an empty list.
                        for (i in 0 until parcel.readInt()) {
                            add(SubscriptionView.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() != 0) {
                        SubscriptionView.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    parcel.readInt(),
                    if (parcel.readInt() != 0) {
                        PriceView.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        ProductView.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        // The value int is read only when the flag was nonzero, matching the write
                        // side, which skips it for null.
                        parcel.readInt()
                    } else {
                        null
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    mutableListOf<CategoryEntity>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(CategoryEntity.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    mutableListOf<IssueItem>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(IssueItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<IssueItem>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(IssueItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            // The framework uses this to allocate arrays of IssueDetailView, with every slot
            // starting as null.
            override fun newArray(size: Int): Array<IssueDetailView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
