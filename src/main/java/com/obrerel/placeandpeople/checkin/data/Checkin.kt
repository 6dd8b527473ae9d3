package com.obrerel.placeandpeople.checkin.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user's check-in at a place: active is the current one, favorite the permanent one.
 */
@Parcelize
data class Checkin(
  val active: Boolean,
  val favorite: Boolean,
  val placeName: String,
  val placeUid: String,
  val uid: String?,
  val userUid: String = "",
  val distanceMeters: Float? = null
) : Parcelable
