/*
 * Holds one stored payment profile as a mutable data class that can be passed between Android
 * components as a Parcelable. It carries the billing name and address, payment handler and
 * provider details, the last four digits, expiry and timestamps. writeToParcel flattens the fields
 * in a fixed order, and PaymentProfileCreator, reached through the CREATOR field, reads them back
 * in that same order into the constructor. Because of this, the two lists must change together.
 * Two small checks derive state from the fields: whether a user id is set, and whether a country
 * name is still missing for a known country code.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable

data class UserPaymentProfileDdo(
	var id: Int = 0,
	var userId: Long = 0,
	var email: String? = null,
	var firstName: String? = null,
	var lastName: String? = null,
	var address: String? = null,
	var city: String? = null,
	var postalCode: String? = null,
	var countryCode: String = "",
	var provinceCode: String = "",
	var paymentHandler: String? = null,
	var type: String? = null,
	var provider: String? = null,
	var last4: String? = null,
	var projectId: Int = 0,
	var version: Int = 0,
	var createdAt: String? = null,
	var lastUsedAt: String? = null,
	var cardHolderName: String? = null,
	var expirationMonth: Int = 0,
	var expirationYear: Int = 0,
	var emailPaypal: String? = null,
	var countryName: String? = null,
	var stateName: String? = null,
	var paymentMethodNonce: String? = null,
	var paymentBin: String? = null
) : Parcelable {
    class PaymentProfileCreator : Parcelable.Creator<UserPaymentProfileDdo> {
        /**
         * Each value read here is passed positionally to the constructor in exactly the order
         * writeToParcel wrote it, so reordering, adding or removing a field on only one side
         * shifts every later value into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel): UserPaymentProfileDdo {
            // countryCode and provinceCode are non-null, so writeToParcel always writes a string
            // for them; the two !! reads in the ninth and tenth positions throw if a parcel holds
            // null there.
            return UserPaymentProfileDdo(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the framework an array of the requested size, with every slot null, to fill when
         * unparcelling arrays of profiles.
         */
        override fun newArray(size: Int): Array<out UserPaymentProfileDdo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero is the constructor default, so a profile built with no user id, such as
     * UserPaymentProfileDdo(), returns false.
     */
    fun hasUserId(): Boolean = userId != 0L

    /**
     * True while a country code has no country name filled in.
     */
    fun needsFormatting(): Boolean = countryName == null && countryCode.isNotEmpty()

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The order here must match the reads in PaymentProfileCreator: an Int, a Long, then strings
     * and ints exactly as listed; nullable strings are written as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(userId)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(countryCode)
        parcel.writeString(provinceCode)
        parcel.writeString(paymentHandler)
        parcel.writeString(type)
        parcel.writeString(provider)
        parcel.writeString(last4)
        parcel.writeInt(projectId)
        parcel.writeInt(version)
        parcel.writeString(createdAt)
        parcel.writeString(lastUsedAt)
        parcel.writeString(cardHolderName)
        parcel.writeInt(expirationMonth)
        parcel.writeInt(expirationYear)
        parcel.writeString(emailPaypal)
        parcel.writeString(countryName)
        parcel.writeString(stateName)
        parcel.writeString(paymentMethodNonce)
        parcel.writeString(paymentBin)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks up the
         * creator when unparcelling this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserPaymentProfileDdo> = PaymentProfileCreator()

    }
}
