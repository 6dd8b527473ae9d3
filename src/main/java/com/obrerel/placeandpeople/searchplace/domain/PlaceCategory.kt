/*
 * Domain category, parcelled as name, color, uid, so writeToParcel and CREATOR must keep this
 * field order in step.
 */
package com.obrerel.placeandpeople.searchplace.domain

import android.os.Parcel
import android.os.Parcelable

data class PlaceCategory(val name: String, val color: Int, val uid: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeInt(color)
            writeString(uid)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<PlaceCategory> {
            override fun createFromParcel(p: Parcel) =
                PlaceCategory(p.readString()!!, p.readInt(), p.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PlaceCategory>(size)
        }
    }
}
