/*
 * Body for searching by place uid, sent with the requesting user's uid.
 */
package com.obrerel.placeandpeople.searchprofile.data.dto

import com.google.gson.annotations.SerializedName

data class SearchInPlaceRequest(
    @SerializedName("place_uid")
    val placeUid: String,
    @SerializedName("user_uid")
    val userUid: String
)
