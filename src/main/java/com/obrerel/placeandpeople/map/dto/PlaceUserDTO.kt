/*
 * Gson model of a user at a place, holding a uid and a profile image URL.
 */
package com.obrerel.placeandpeople.map.dto

import com.google.gson.annotations.SerializedName

data class PlaceUserDTO(
    @SerializedName("profile_image_url") val profileImageUrl: String,
    @SerializedName("uid") val uid: String
)
