/*
 * Body for reporting a user's current coordinates, with the user's uid under the user_uid JSON
 * key.
 */
package com.obrerel.placeandpeople.searchprofile.data.dto

import com.google.gson.annotations.SerializedName
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

data class SetPositionRequest(
    @SerializedName("coordinates")
    val coordinates: CoordinatesDTO,
    @SerializedName("user_uid")
    val userUid: String
)
