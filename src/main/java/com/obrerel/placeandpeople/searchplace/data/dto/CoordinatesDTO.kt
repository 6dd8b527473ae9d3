/*
 * Holds a latitude/longitude pair, serialized under the keys lat and lon and parcelable, and
 * converts it to and from an Android Location and a "lat;lon" string. toString and fromString form
 * a round trip, and distanceTo gives the distance in meters.
 */
package com.obrerel.placeandpeople.searchplace.data.dto

import android.location.Location
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@Parcelize
data class CoordinatesDTO(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double
                             ): Parcelable {

    override fun toString(): String {
        return "$lat;$lon"
    }

    /**
     * Haversine distance on a sphere of radius 6371 km, times 1000 for meters; for example, two
     * points one degree of latitude apart on one meridian give c ≈ 0.017453 and about 111195 m.
     */
    fun distanceTo(point2: CoordinatesDTO): Double {
        val lat1: Double = lat
        val lng1: Double = lon
        val lat2: Double = point2.lat
        val lng2: Double = point2.lon

        val earthRadius = 6371.0 // км

        val dLat = Math.toRadians(lat2) - Math.toRadians(lat1)
        val dLng = Math.toRadians(lng2) - Math.toRadians(lng1)
        val cLat1 = Math.cos(Math.toRadians(lat1))
        val cLat2 = Math.cos(Math.toRadians(lat2))

        val a = sin(dLat / 2).pow(2.0) + cLat1 * cLat2 * sin(dLng / 2).pow(2.0)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return earthRadius * c * 1000
    }

    companion object {

        fun fromLocation(location: Location): CoordinatesDTO = CoordinatesDTO(location.latitude, location.longitude)

        /**
         * Fewer than two parts throws IllegalArgumentException, parts past the second are ignored,
         * and a non-numeric part throws NumberFormatException.
         */
        fun fromString(string: String): CoordinatesDTO {
            val values = string.split(";")
            if (values.size < 2) {
                throw IllegalArgumentException("cannot parse $string")
            }
            return CoordinatesDTO(values[0].toDouble(), values[1].toDouble())
        }

    }
}
