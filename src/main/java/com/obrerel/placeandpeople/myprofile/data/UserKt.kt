/*
 * Maps a Firebase user DTO to the User model and fills missing values with defaults, so every
 * field gets a value. The show_me and visibility fields arrive as JSON strings and are parsed with
 * Gson. The star sign and the three time fields are derived when the DTO does not have them.
 */
@file:JvmName("UserKt")

package com.obrerel.placeandpeople.myprofile.data

import com.google.firebase.Timestamp
import com.google.gson.Gson
import com.obrerel.placeandpeople.auth.data.dto.FirebaseUserDto
import com.obrerel.placeandpeople.common.StarSign
import com.obrerel.placeandpeople.myprofile.data.dto.UserShowMe
import com.obrerel.placeandpeople.myprofile.data.dto.UserVisibility
import com.obrerel.placeandpeople.myprofile.data.dto.toUi
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

fun FirebaseUserDto.toUI(): User{

  // Defaults when null: age range 18 to 80, showMe ALL, visibility NONE, and alert, message and
  // support times set to the current time in epoch milliseconds. A blank full_name falls back to
  // first_name, and when StarSign.fromString gives null the star sign is computed from the birth
  // date.
  return User(
    uid = uid,
    bio = (bio ?: ""),
    distance = distance,
    birthDate = birth_date?.toDate(),
    fullName = full_name?.ifBlank { null } ?: first_name ?: "",
    gender = gender,
    height = height,
    occupation = occupation ?: "",
    isStarSignHidden = is_star_sign_hidden,
    isBirthDateHidden = is_birth_date_hidden,
    isOccupationHidden = is_occupation_hidden,
    isHeightHidden = is_height_hidden,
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
    starSign = StarSign.fromString(star_sign ?: "") ?: birth_date?.toDate()
      ?.let { StarSign.fromDate(it) },
    showInSearch = show_in_search,
    showFavoritePlace = show_favorite_place,
    location = location?.let {
      // An empty location list gives no coordinates; otherwise its first two entries become the
      // coordinates.
      if (it.isEmpty()) null else CoordinatesDTO(it[0], it[1])
    },
    showDistanceToMe = show_distance_to_me,
    alertTime = if (alert_time != null) alert_time!!.toDate()
      .time else Timestamp.now().toDate().time,
    messageTime = if (message_time == null) Timestamp.now().toDate().time else message_time!!.toDate().time,
    boostDate = boost_date,
    city = city?.toUi(),
    country = country?.toUi(),
    rmSupportTime = if (rm_support_time==null) Timestamp.now().toDate().time else rm_support_time!!.toDate().time
  )
}
