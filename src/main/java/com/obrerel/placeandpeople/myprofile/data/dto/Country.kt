/*
 * Parcelable country value whose writeToParcel and Creator must keep the same field order: name,
 * englishName, uid.
 */
package com.obrerel.placeandpeople.myprofile.data.dto

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val name: String,
    val englishName: String,
    val uid: String
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(englishName)
        out.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads fields in write order; each !! throws on a null string, which the non-null
            // properties never write.
            return Country(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }
}
