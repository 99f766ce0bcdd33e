/*
 * Holds one story's display fields plus the issueId and publicationId that are also passed to
 * CalnovoBaseRecyclerItem. It parcels them as a fixed sequence: id, six strings, readingTime,
 * issueId, publicationId. StoryEntityCreator reads them back positionally in that exact order, so
 * adding, removing or reordering a field needs the same change in both writeToParcel and
 * createFromParcel.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.base.domain.model.CalnovoBaseRecyclerItem

data class StoryEntity(
    var id: Int = 0,
    var section: String = "",
    var title: String = "",
    var excerpt: String = "",
    var publication: String = "",
    var issue: String = "",
    var thumbnail: String = "",
    var readingTime: Int = 0,
    override var issueId: Int = 0,
    override var publicationId: Int = 0
) : CalnovoBaseRecyclerItem(issueId, publicationId), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(section)
            writeString(title)
            writeString(excerpt)
            writeString(publication)
            writeString(issue)
            writeString(thumbnail)
            writeInt(readingTime)
            writeInt(issueId)
            writeInt(publicationId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryEntity> = StoryEntityCreator()
    }

    class StoryEntityCreator : Parcelable.Creator<StoryEntity> {
        /**
         * Arguments are read in the order writeToParcel wrote them. Each string is asserted
         * non-null, which holds because the write side only writes non-null String properties; a
         * parcel with any other layout throws here.
         */
        override fun createFromParcel(source: Parcel) = StoryEntity(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<StoryEntity>(size)
    }
}
