@file:JvmName("CheckinKt")

package com.obrerel.placeandpeople.checkin.data

import com.obrerel.placeandpeople.searchprofile.data.dto.SearchCheckinDTO

/**
 * The search result carries no user uid, so userUid stays "".
 */
fun SearchCheckinDTO.toCheckInModel(isAbsolutePermanent: Boolean, isPermanent: Boolean) = Checkin(
  active = isAbsolutePermanent,
  favorite = isPermanent,
  placeName = place_name,
  placeUid = place_uid,
  uid = uid,
  distanceMeters = distance_meters
)
