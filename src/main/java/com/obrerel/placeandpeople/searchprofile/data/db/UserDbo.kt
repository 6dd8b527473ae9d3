/*
 * Converts between the app's User model and UserDbo, a flat storage record of plain strings,
 * numbers and dates. fromUi flattens a User: enums become their names, lists become joined
 * strings, each check-in becomes four separate fields, and the boost Timestamp becomes a Date.
 * toUi reverses each of these steps and rebuilds the check-in objects from their field groups. A
 * round trip does not keep rmSupportTime, because it is not stored and toUi always sets it to 0L.
 */
package com.obrerel.placeandpeople.searchprofile.data.db

import com.google.firebase.Timestamp
import com.obrerel.placeandpeople.checkin.data.Checkin
import com.obrerel.placeandpeople.common.StarSign
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.dto.UserShowMe
import com.obrerel.placeandpeople.myprofile.data.dto.UserVisibility
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import java.util.Date

/**
 * Each check-in is spread over a uid, place name, place uid and distance field. toUi treats a
 * non-null uid as meaning the other fields in its group are set. Fields without defaults, such as
 * fullName, height, showMe and messageTime, must be passed in every constructor call.
 */
data class UserDbo(
    val uid: String = "",
    val bio: String = "",
    val birthDate: Date? = null,
    val fullName: String,
    val gender: String? = null,
    val height: Int?,
    val occupation: String? = "",
    val isStarSignHidden: Boolean = false,
    val isBirthDateHidden: Boolean = false,
    val isOccupationHidden: Boolean = false,
    val isHeightHidden: Boolean = false,
    val isAnon: Boolean = true,
    val phone: String? = null,
    val photos: String = "",
    val profileImageUrl: String?,
    val termsOfUseRead: Boolean,
    val showAgeFrom: Int,
    val showAgeTo: Int,
    val showMe: String,
    val visibility: String,
    val preferencesCodes: String,
    val starSign: String?,
    val showInSearch: Boolean = true,
    val showFavoritePlace: Boolean = true,
    val location: String? = null,
    val activeCheckinUid: String? = null,
    val activeCheckinPlaceName: String? = null,
    val activeCheckinPlaceUid: String? = null,
    val activeCheckinDistanceMeters: Float? = null,
    val favoriteCheckinUid: String? = null,
    val favoriteCheckinPlaceName: String? = null,
    val favoriteCheckinPlaceUid: String? = null,
    val favoriteCheckinDistanceMeters: Float? = null,
    val showDistanceToMe: Boolean = true,
    val distanceMeters: Float? = null,
    val distance: Int,
    val alertTime: Long? = null,
    val messageTime: Long,
    val boostDate: Date? = null
) {

    /**
     * showMe, visibility and starSign are stored by enum name, location by its toString text, and
     * boostDate as a Date taken from the Timestamp. When a check-in is null, all four of its
     * fields are stored as null.
     */
    companion object {
        /**
         * Lists are joined with ";" and split back in toUi, so an entry containing ";" comes back
         * as several entries, and empty entries are dropped, so an empty list comes back empty.
         * For example, ["a","b"] is stored as "a;b".
         */
        fun fromUi(user: User) = UserDbo(
            uid = user.uid,
            bio = user.bio,
            birthDate = user.birthDate,
            fullName = user.fullName,
            gender = user.gender,
            height = user.height,
            occupation = user.occupation,
            isStarSignHidden = user.isStarSignHidden,
            isBirthDateHidden = user.isBirthDateHidden,
            isOccupationHidden = user.isOccupationHidden,
            isHeightHidden = user.isHeightHidden,
            isAnon = user.isAnon,
            phone = user.phone,
            photos = user.photos.joinToString(";"),
            profileImageUrl = user.profileImageUrl,
            termsOfUseRead = user.termsOfUseRead,
            showAgeFrom = user.showAgeFrom,
            showAgeTo = user.showAgeTo,
            showMe = user.showMe.name,
            visibility = user.visibility.name,
            preferencesCodes = user.preferencesCodes.joinToString(";"),
            starSign = user.starSign?.name,
            showInSearch = user.showInSearch,
            showFavoritePlace = user.showFavoritePlace,
            location = user.location?.toString(),
            activeCheckinUid = user.activeCheckin?.uid,
            activeCheckinPlaceName = user.activeCheckin?.placeName,
            activeCheckinPlaceUid = user.activeCheckin?.placeUid,
            activeCheckinDistanceMeters = user.activeCheckin?.distanceMeters,
            favoriteCheckinUid = user.favoriteCheckin?.uid,
            favoriteCheckinPlaceName = user.favoriteCheckin?.placeName,
            favoriteCheckinPlaceUid = user.favoriteCheckin?.placeUid,
            favoriteCheckinDistanceMeters = user.favoriteCheckin?.distanceMeters,
            showDistanceToMe = user.showDistanceToMe,
            distanceMeters = user.distanceMeters,
            distance = user.distance,
            alertTime = user.alertTime,
            messageTime = user.messageTime,
            boostDate = user.boostDate?.toDate()
        )
    }

    /**
     * Builds the active check-in first, because the favorite may reuse it. showMe and visibility
     * go through valueOf, which throws IllegalArgumentException when the stored text is not
     * exactly one of the enum's constant names.
     */
    fun toUi(): User {
        // Only the uid decides whether an active check-in exists. If the uid is set but the place
        // name or place uid is null, the !! operators throw NullPointerException instead of
        // returning a partial check-in.
        val activeCheckin = when (activeCheckinUid != null) {
            true -> {
                Checkin(true, false,
                    placeName = activeCheckinPlaceName!!,
                    placeUid = activeCheckinPlaceUid!!,
                    uid = activeCheckinUid,
                    userUid = uid,
                    distanceMeters = activeCheckinDistanceMeters
                )
            }
            false -> {
                null
            }
        }

        // When both uids match, the favorite is the same Checkin instance as the active one rather
        // than an equal copy. For example, if both are "c1", one object is shared. If active is
        // "c1" and favorite is "c2", the false branch builds a separate object from the favorite
        // fields. If there is no active check-in, the false branch also runs.
        val favoriteCheckin = when (activeCheckin != null && activeCheckinUid == favoriteCheckinUid) {
            true -> {
                activeCheckin
            }
            false -> {
                // The same rule applies as for the active check-in: a favorite uid without a place
                // name or place uid throws at the !! operators.
                if (favoriteCheckinUid != null) {
                    Checkin(true, false,
                        placeName = favoriteCheckinPlaceName!!,
                        placeUid = favoriteCheckinPlaceUid!!,
                        uid = favoriteCheckinUid,
                        userUid = uid,
                        distanceMeters = favoriteCheckinDistanceMeters
                    )
                } else {
                    null
                }
            }
        }
        // Lists are split back on ";" with empty pieces dropped. starSign and location are parsed
        // only when non-null, using StarSign.fromString and CoordinatesDTO.fromString on the
        // stored text. boostDate is wrapped back into a Timestamp. rmSupportTime has no stored
        // field, so it is always 0L here.
        return User(
            uid = uid,
            bio = bio,
            birthDate = birthDate,
            fullName = fullName,
            gender = gender,
            height = height,
            occupation = occupation,
            isStarSignHidden = isStarSignHidden,
            isBirthDateHidden = isBirthDateHidden,
            isOccupationHidden = isOccupationHidden,
            isHeightHidden = isHeightHidden,
            isAnon = isAnon,
            phone = phone,
            photos = photos.split(";").filter { it.isNotEmpty() },
            profileImageUrl = profileImageUrl,
            termsOfUseRead = termsOfUseRead,
            showAgeFrom = showAgeFrom,
            showAgeTo = showAgeTo,
            showMe = UserShowMe.valueOf(showMe),
            visibility = UserVisibility.valueOf(visibility),
            preferencesCodes = preferencesCodes.split(";").filter { it.isNotEmpty() },
            starSign = starSign?.let { StarSign.fromString(it) },
            showInSearch = showInSearch,
            showFavoritePlace = showFavoritePlace,
            location = location?.let { locationText ->
                CoordinatesDTO.fromString(locationText)
            },
            activeCheckin = activeCheckin,
            favoriteCheckin = favoriteCheckin,
            showDistanceToMe = showDistanceToMe,
            distanceMeters = distanceMeters,
            distance = distance,
            alertTime = alertTime,
            messageTime = messageTime,
            boostDate = boostDate?.let { Timestamp(it) },
            rmSupportTime = 0L
        )
    }

}
