/*
 * Holds an issue's ids, display strings and selection state, and flattens them into an Android
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so adding or reordering a field means changing both. CREATOR rebuilds instances through that
 * constructor.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable

data class IssueDdo(
    val issueId: Int,
    val publicationId: Int,
    val issueName: String?,
    val coverImage: String?,
    val publicationName: String?,
    val followItemId: String?,
    val isSelected: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(issueId)
        parcel.writeInt(publicationId)
        parcel.writeString(issueName)
        parcel.writeString(coverImage)
        parcel.writeString(publicationName)
        parcel.writeString(followItemId)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssueDdo> {
        override fun createFromParcel(parcel: Parcel): IssueDdo = IssueDdo(parcel)

        override fun newArray(size: Int): Array<IssueDdo?> = arrayOfNulls(size)
    }
}
