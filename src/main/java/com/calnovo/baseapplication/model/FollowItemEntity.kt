/*
 * Mutable follow state for one item, carried through Parcels in a hand-written layout whose order
 * the writer and creator must share.
 */
package com.calnovo.baseapplication.model

import android.os.Parcel
import android.os.Parcelable

data class FollowItemEntity(
    var id: String,
    var resourceId: Int? = null,
    var isFollowing: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The nullable resourceId is written as a presence flag: 42 becomes 1 then 42, and null
        // becomes a lone 0.
        if (resourceId != null) {
            parcel.writeInt(1)
            parcel.writeInt(resourceId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if(isFollowing) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowItemEntity> = FollowItemEntityCreator()
    }

    class FollowItemEntityCreator : Parcelable.Creator<FollowItemEntity> {
        /**
         * Reads in write order: id, then the flag with an optional id, then isFollowing as any
         * nonzero int.
         */
        override fun createFromParcel(parcel: Parcel): FollowItemEntity = FollowItemEntity(
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<FollowItemEntity?> = arrayOfNulls(size)

    }
}
