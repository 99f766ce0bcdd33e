/*
 * Carries an issue's full detail record between Android components by flattening it into a Parcel
 * and rebuilding it through CREATOR and the Parcel constructor. writeToParcel writes the fields in
 * declaration order, and the constructor reads them back in exactly that order. Lists travel as a
 * count followed by their elements, and nested objects use their own Parcelable code.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.database_app.model.ddo.CategoryDdo

/**
 * Every property has a default, so a bare IssueDetailsDdo() yields empty strings, zeros, empty
 * lists and nulls.
 */
data class IssueDetailsDdo(
    val issueName: String = "",
    val publicationId: Int = 0,
    val publicationName: String = "",
    val issueDescription: String = "",
    val coverImage: String = "",
    val country: String = "",
    val language: String = "",
    val frequency: String = "",
    val publisher: String = "",
    val shareUrl: String = "",
    val subscriptionViews: List<SubscriptionDdo> = listOf(),
    val defaultSubscriptionView: SubscriptionDdo? = null,
    val numIssues: Int = 0,
    val price: PriceDdo? = null,
    val productDdo: ProductDdo? = null,
    val latestIssueId: Int? = null,
    val latestIssueCover: String? = null,
    val latestIssueName: String? = null,
    val type: Int = 0,
    val isPaymentCountryRestricted: Boolean = false,
    val categories: List<CategoryDdo> = listOf(),
    val isCheckout: Boolean = false,
    val issueId: Int = 0,
    val issueLegacyId: Int = 0,
    val specialIssueList: List<IssueDdo> = listOf(),
    val recentIssueList: List<IssueDdo> = listOf()
) : Parcelable {
    // Nullable parcelables are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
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
        List(parcel.readInt()) { SubscriptionDdo.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() != 0) SubscriptionDdo.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt(),
        if (parcel.readInt() != 0) PriceDdo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ProductDdo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        List(parcel.readInt()) {
            // readParcelable finds the class from the name that writeParcelable recorded and looks
            // up its creator through this class loader; the cast throws if null comes back.
            parcel.readParcelable<CategoryDdo>(IssueDetailsDdo::class.java.classLoader) as CategoryDdo
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        List(parcel.readInt()) { IssueDdo.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { IssueDdo.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents() = 0

    /**
     * The write order is the wire format: a read out of step shifts every later read, so any
     * reordered or added field must change the constructor in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(issueName)
            writeInt(publicationId)
            writeString(publicationName)
            writeString(issueDescription)
            writeString(coverImage)
            writeString(country)
            writeString(language)
            writeString(frequency)
            writeString(publisher)
            writeString(shareUrl)
            // The size goes first so that the reader's List(size) knows how many elements to read;
            // two views write 2 and then two entries, while an empty list writes just 0.
            writeInt(subscriptionViews.size)
            subscriptionViews.forEach { subscriptionView ->
                subscriptionView.writeToParcel(this, 0)
            }
            if (defaultSubscriptionView != null) {
                writeInt(1)
                defaultSubscriptionView.writeToParcel(this, 0)
            } else writeInt(0)
            writeInt(numIssues)
            if (price != null) {
                writeInt(1)
                price.writeToParcel(this, 0)
            } else writeInt(0)
            if (productDdo != null) {
                writeInt(1)
                productDdo.writeToParcel(this, 0)
            } else writeInt(0)
            // A null id writes only 0, while an id of 42 writes 1 and then 42; the reader consumes
            // the second int only when the flag is nonzero.
            if (latestIssueId != null) {
                writeInt(1)
                writeInt(latestIssueId)
            } else writeInt(0)
            // These two strings may be null, and the matching reads keep them nullable, unlike the
            // earlier strings, which are read with a non-null assertion.
            writeString(latestIssueCover)
            writeString(latestIssueName)
            writeInt(type)
            // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isPaymentCountryRestricted) 1 else 0)
            // Categories, unlike the other nested objects, go through writeParcelable, which also
            // records the class name and passes the caller's flags on.
            writeInt(categories.size)
            categories.forEach { category ->
                writeParcelable(category, flags)
            }
            writeInt(if (isCheckout) 1 else 0)
            writeInt(issueId)
            writeInt(issueLegacyId)
            // Both issue lists hold the same element type, so only their order, special before
            // recent, keeps them apart on read.
            writeInt(specialIssueList.size)
            specialIssueList.forEach { issue ->
                issue.writeToParcel(this, 0)
            }
            writeInt(recentIssueList.size)
            recentIssueList.forEach { issue ->
                issue.writeToParcel(this, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<IssueDetailsDdo> {
        override fun createFromParcel(parcel: Parcel): IssueDetailsDdo {
            return IssueDetailsDdo(parcel)
        }

        override fun newArray(size: Int): Array<IssueDetailsDdo?> {
            return arrayOfNulls(size)
        }
    }
}
