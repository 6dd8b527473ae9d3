/*
 * Check-in payload of a search result: place name, place uid, check-in uid and optional distance,
 * under snake_case JSON keys.
 */
package com.obrerel.placeandpeople.searchprofile.data.dto

import com.google.gson.annotations.SerializedName

data class SearchCheckinDTO(
    @SerializedName("place_name")
    val place_name: String = "",
    @SerializedName("place_uid")
    val place_uid: String = "",
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("distance_meters")
    val distance_meters: Float? = null
)
