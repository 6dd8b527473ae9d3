/*
 * Parcelable place record: name, address, category (uid may be null), position, distance in meters
 * and uid.
 */
package com.obrerel.placeandpeople.searchplace.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Place(
        val address: String,
        val category_name: String,
        val category_uid: String?,
        val distance_in_meters: Double,
        val location: CoordinatesDTO,
        val name: String,
        val uid: String
                ): Parcelable
