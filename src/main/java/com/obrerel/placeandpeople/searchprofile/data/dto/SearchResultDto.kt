/*
 * Turns one search hit into a User, merging its distance and optional active and favorite
 * check-ins into the mapped user.
 */
package com.obrerel.placeandpeople.searchprofile.data.dto

import com.google.gson.annotations.SerializedName
import com.obrerel.placeandpeople.checkin.data.toCheckInModel
import com.obrerel.placeandpeople.myprofile.data.User
import java.text.ParseException

class SearchResultDto(
    val active: SearchCheckinDTO?,
    val favorite: SearchCheckinDTO?,
    @SerializedName("distance_meters")
    val distanceMeters: Float?,
    val user: UserDto
) {
    /**
     * Favorite is flagged active only when its uid equals the active check-in's: both "a" gives
     * true; no active check-in gives false.
     */
    @Throws(ParseException::class)
    fun toUi(): User = user.toUi().copy(
        distanceMeters = distanceMeters,
        activeCheckin = active?.toCheckInModel(
            isActive = true,
            isFavorite = false
        ),
        favoriteCheckin = favorite?.toCheckInModel(
            isActive = active?.uid == favorite.uid,
            isFavorite = true
        )
    )
}
