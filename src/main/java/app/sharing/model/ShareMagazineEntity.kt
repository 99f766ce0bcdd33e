/*
 * Holds an issue's and its publication's ids and names, and makes them Parcelable so they can be
 * passed through an Android Parcel.
 */
package app.sharing.model

import android.os.Parcel
import android.os.Parcelable

data class ShareMagazineEntity(
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String
) : Parcelable {

    class ShareMagazineEntityCreator : Parcelable.Creator<ShareMagazineEntity> {
        /**
         * Reads the fields in the same order writeToParcel writes them (int, string, int, string),
         * so changing either order alone misreads the parcel; a null string here throws.
         */
        override fun createFromParcel(source: Parcel): ShareMagazineEntity = ShareMagazineEntity(
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readString()!!
        )

        override fun newArray(size: Int): Array<ShareMagazineEntity?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this.writeInt(issueId)
            this.writeString(issueName)
            this.writeInt(publicationId)
            this.writeString(publicationName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareMagazineEntity> = ShareMagazineEntityCreator()
    }
}
