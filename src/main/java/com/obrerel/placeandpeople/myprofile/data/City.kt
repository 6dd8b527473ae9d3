/*
 * Parcelable city record that carries a name and an English name, a uid, and optional coordinates
 * and country.
 */
package com.obrerel.placeandpeople.myprofile.data

import android.os.Parcelable
import com.obrerel.placeandpeople.myprofile.data.dto.Country
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class City(
  val geog: CoordinatesDTO?,
  val name: String,
  val englishName: String,
  val uid: String,
  val country: Country?
) : Parcelable
