/*
 * Parcelable wrapper for a list of place categories. writeToParcel stores the count and then each
 * PlaceCategory, and CREATOR reads them back in that same order.
 */
package com.obrerel.placeandpeople.searchplace.domain

import android.os.Parcel
import android.os.Parcelable

data class Categories(val placeCategories: List<PlaceCategory>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            with(placeCategories) {
                // The size goes first so that the reader knows how many entries follow, so two
                // categories write 2 and then two category records.
                writeInt(size)
                forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Categories> {
            override fun createFromParcel(p: Parcel) =
                Categories(
                    List(p.readInt()) { PlaceCategory.CREATOR.createFromParcel(p) }
                )

            override fun newArray(size: Int) = arrayOfNulls<Categories>(size)
        }
    }
}
