/*
 * Holds a user record in its snake_case wire form, with nullable fields and defaults, and turns it
 * into the app's User model through toUi. That conversion fills each null with a fallback, parses
 * the birth date, star sign and the show-me and visibility strings, and starts both time fields at
 * zero.
 */
package com.obrerel.placeandpeople.searchprofile.data.dto

import com.google.gson.Gson
import com.obrerel.placeandpeople.common.StarSign
import com.obrerel.placeandpeople.common.dateFromIsoString
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.dto.UserShowMe
import com.obrerel.placeandpeople.myprofile.data.dto.UserVisibility
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

/**
 * Every parameter has a default, so code that builds one may omit any field; ages default to 18
 * and 80, and lists default to empty.
 */
class UserDto(
    val uid: String = "",
    val email: String? = null,
    val bio: String? = null,
    val birth_date: String? = null,
    val full_name: String? = null,
    val first_name: String? = null,
    val gender: String? = null,
    val location: CoordinatesDTO? = null,
    val is_birth_date_hidden: Boolean = false,
    val is_anon: Boolean = false,
    val is_star_sign_hidden: Boolean = false,
    val is_occupation_hidden: Boolean = false,
    val is_height_hidden: Boolean = false,
    val phone: String? = null,
    val photos: List<String>? = emptyList(),
    val profile_image_url: String? = null,
    val terms_of_use_read: Boolean? = false,
    val show_age_from: Int? = 18,
    val show_age_to: Int? = 80,
    val show_me: String = "",
    val visibility: String = "",
    val preferences_codes: List<String>? = emptyList(),
    val height: Int? = null,
    val occupation: String? = "",
    val star_sign: String? = "",
    val show_in_search: Boolean = false,
    val show_distance_to_me: Boolean = false,
    val show_favorite_place: Boolean = false,
    val distance: Int = 0,
) {
    /**
     * When full_name is null or blank, the name falls back to first_name, or to an empty string if
     * that is null too. show_me and visibility are read as JSON by Gson; an empty string yields
     * null and becomes ALL or NONE, while text Gson cannot parse throws. Photos and preference
     * codes are copied into new mutable lists.
     */
    fun toUi() = User(
        uid = uid,
        bio = bio ?: "",
        birthDate = birth_date?.let { dateFromIsoString(it) },
        fullName = if (full_name.isNullOrBlank()) first_name ?: "" else full_name ?: "",
        gender = gender,
        isStarSignHidden = is_star_sign_hidden,
        isBirthDateHidden = is_birth_date_hidden,
        isHeightHidden = is_height_hidden,
        isOccupationHidden = is_occupation_hidden,
        isAnon = is_anon,
        phone = phone,
        photos = photos?.toMutableList() ?: mutableListOf(),
        profileImageUrl = profile_image_url,
        termsOfUseRead = terms_of_use_read ?: false,
        showAgeFrom = show_age_from ?: 18,
        showAgeTo = show_age_to ?: 80,
        showMe = Gson().fromJson(show_me, UserShowMe::class.java) ?: UserShowMe.ALL,
        visibility = Gson().fromJson(visibility, UserVisibility::class.java)
            ?: UserVisibility.NONE,
        preferencesCodes = preferences_codes?.toMutableList() ?: mutableListOf(),
        height = height,
        occupation = occupation ?: "",
        starSign = star_sign?.let { StarSign.fromString(it) },
        showInSearch = show_in_search,
        location = location,
        showDistanceToMe = show_distance_to_me,
        showFavoritePlace = show_favorite_place,
        distance = distance,
        messageTime = 0L,
        rmSupportTime = 0L,
    )
}
