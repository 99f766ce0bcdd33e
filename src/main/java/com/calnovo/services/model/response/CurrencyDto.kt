/*
 * Holds a currency's symbol, name and code, all nullable, mapped by Gson and passed between
 * Android components as a Parcelable. The three strings are written and read back in the same
 * order: symbol, then name, then code.
 */
package com.calnovo.services.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrencyDto(
        @SerializedName("symbol")
        var symbol: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("code")
        var code: String? = null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(symbol)
        parcelOut.writeString(name)
        parcelOut.writeString(code)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CurrencyDto> = object : Parcelable.Creator<CurrencyDto> {
            override fun createFromParcel(parcelIn: Parcel): CurrencyDto {
                // These reads must mirror writeToParcel's order, because all three fields are
                // strings and a swapped write would silently swap their values.
                return CurrencyDto(parcelIn.readString(), parcelIn.readString(), parcelIn.readString())
            }

            override fun newArray(size: Int): Array<CurrencyDto?> = arrayOfNulls(size)
        }
    }
}
