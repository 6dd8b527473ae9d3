/*
 * Gson model of a place shown on the map, with category, distance, location and the users attached
 * to it.
 */
package com.obrerel.placeandpeople.map.dto

import com.google.gson.annotations.SerializedName
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import com.obrerel.placeandpeople.searchplace.data.dto.Place

data class MapPlaceDTO(
    @SerializedName("uid") val uid: String,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("category_uid") val categoryUid: String?,
    @SerializedName("distance_in_meters") val distanceInMeters: Double,
    @SerializedName("location") val location: CoordinatesDTO,
    @SerializedName("place_users") val placeUsers: List<PlaceUserDTO>
) {
    /**
     * Arguments are passed by position, so their order must match the Place constructor's
     * parameters; placeUsers is not carried over.
     */
    fun toPlace(): Place {
        return Place(
            address,
            categoryName,
            categoryUid,
            distanceInMeters,
            location,
            name,
            uid
        )
    }
}
