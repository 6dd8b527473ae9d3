@file:JvmName("CheckinKt")

package com.obrerel.placeandpeople.checkin.data

import com.obrerel.placeandpeople.searchprofile.data.dto.SearchCheckinDTO

/**
 * The search result carries no user uid, so userUid stays "".
 */
fun SearchCheckinDTO.toCheckInModel(isActive: Boolean, isFavorite: Boolean) = Checkin(
  active = isActive,
  favorite = isFavorite,
  placeName = place_name,
  placeUid = place_uid,
  uid = uid,
  distanceMeters = distance_meters
)
