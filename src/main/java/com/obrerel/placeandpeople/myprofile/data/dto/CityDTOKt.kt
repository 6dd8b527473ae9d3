/*
 * Maps city and country DTOs to UI models, turning null names and uids into empty strings; geog
 * passes as is and a null country stays null.
 */
@file:JvmName("CityDTOKt")

package com.obrerel.placeandpeople.myprofile.data.dto

import com.obrerel.placeandpeople.myprofile.data.City

/**
 * Missing text fields become "".
 */
fun CityDTO.toUi(): City = City(
  geog = geog,
  name = name ?: "",
  englishName = english_name ?: "",
  uid = uid ?: "",
  country = country?.toUi()
)

fun CountryDTO.toUi(): Country = Country(
  name = name ?: "",
  englishName = english_name ?: "",
  uid = uid ?: ""
)
