/*
 * Gson request body sending the user's coordinates with an optional rectangle to include and an
 * optional rectangle to exclude.
 */
package com.obrerel.placeandpeople.map.dto

import com.google.gson.annotations.SerializedName
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

data class ByCoordinatesRequest(
    @SerializedName("exclude_rectangle") val excludeRectangle: CornersDTO? = null,
    @SerializedName("include_rectangle") val includeRectangle: CornersDTO?,
    @SerializedName("user_coordinates") val userCoordinates: CoordinatesDTO
)
