/*
 * Gson model of one map cluster, holding its center point, its bounding corners and its user
 * count.
 */
package com.obrerel.placeandpeople.map.dto

import com.google.gson.annotations.SerializedName
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

data class ClusterDTO(
    @SerializedName("center") val center: CoordinatesDTO,
    @SerializedName("coordinates") val coordinates: CornersDTO,
    @SerializedName("user_count") val userCount: Int
)
