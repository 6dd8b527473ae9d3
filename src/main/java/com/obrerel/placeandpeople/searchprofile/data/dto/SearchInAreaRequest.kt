/*
 * Body for an area search: coordinates plus a radius in meters, the requesting user's uid, paging
 * and a nofilter flag, under snake_case JSON keys.
 */
package com.obrerel.placeandpeople.searchprofile.data.dto

import com.google.gson.annotations.SerializedName
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

data class SearchInAreaRequest(
    @SerializedName("coordinates")
    val coordinates: CoordinatesDTO,
    @SerializedName("radius_in_meters")
    val radiusInMeters: Int,
    @SerializedName("user_uid")
    val userUid: String,
    @SerializedName("pagination")
    val pagination: PaginationDto,
    @SerializedName("nofilter")
    val noFilter: Boolean
)
