/*
 * Carries one coupon's identifiers, campaign references, type, two amounts and currency. Gson
 * fills it from the JSON keys, and it can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel work as a pair: fields go out and come back in one
 * fixed order, so neither can change without the other.
 */
package com.calnovo.services.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponDto(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("campaign_id")
        var campaignId: Int = 0,
        @SerializedName("campaign_code")
        var campaignCode: String? = null,
        @SerializedName("campaign_short_code")
        var campaignShortCode: String? = null,
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("amount_one")
        var amountOne: Float = 0.toFloat(),
        @SerializedName("amount_two")
        var amountTwo: Float = 0.toFloat(),
        @SerializedName("currency_code")
        var priceCurrency: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the nine fields in constructor order. Reordering, adding or removing a write here
     * without the same change in createFromParcel shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.name)
        parcel.writeInt(this.campaignId)
        parcel.writeString(this.campaignCode)
        parcel.writeString(this.campaignShortCode)
        parcel.writeInt(this.type)
        parcel.writeFloat(this.amountOne)
        parcel.writeFloat(this.amountTwo)
        parcel.writeString(this.priceCurrency)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CouponDto> = object : Parcelable.Creator<CouponDto> {
            // Reads values by position straight into the constructor, so ints, strings and floats
            // must arrive in the exact sequence they were written. For example, the third readInt
            // fills type only because two string reads sit between it and campaignId.
            override fun createFromParcel(parcel: Parcel): CouponDto {
                return CouponDto(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readString()
                )
            }

            override fun newArray(i: Int): Array<CouponDto?> {
                return arrayOfNulls(i)
            }
        }
    }
}
