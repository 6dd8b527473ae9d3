/*
 * Gson model of a rectangle given by two opposite corners, left-top and right-bottom, each a
 * coordinate pair.
 */
package com.obrerel.placeandpeople.map.dto

import com.google.gson.annotations.SerializedName
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

data class CornersDTO(
    @SerializedName("left_top") val leftTop: CoordinatesDTO,
    @SerializedName("right_bottom") val rightBottom: CoordinatesDTO
)
