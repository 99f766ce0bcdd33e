package com.calnovo.baseapplication.payment.profile

import android.os.Parcel
import android.os.Parcelable

data class PaymentValidationView(
    var nonce: String? = "",
    var amount: String = "",
    var bin: String? = "",
    var userEmail: String = "",
    var userName: String = "",
    var userLastName: String = "",
    var userAddress: String = "",
    var userCity: String = "",
    var userCountryCode: String = "",
    var userPostalCode: String = ""
) :
    Parcelable {

    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel exactly; reordering either side
     * would shift every field into the wrong slot.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        // nonce and bin are nullable, so they can be written as null and read back as null.
        writeString(nonce)
        writeString(amount)
        writeString(bin)
        writeString(userEmail)
        writeString(userName)
        writeString(userLastName)
        writeString(userAddress)
        writeString(userCity)
        writeString(userCountryCode)
        writeString(userPostalCode)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable mechanism
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentValidationView> = PaymentValidationViewCreator()
    }

    /**
     * Reads the ten strings in the same order writeToParcel wrote them.
     */
    class PaymentValidationViewCreator : Parcelable.Creator<PaymentValidationView> {

        /**
         * Create A new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel) =
            PaymentValidationView(
                source.readString(),
                source.readString().orEmpty(),
                source.readString(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty()
            )

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<PaymentValidationView?> = arrayOfNulls(size)
    }
}
