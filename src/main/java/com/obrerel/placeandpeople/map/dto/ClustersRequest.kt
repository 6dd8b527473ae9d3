/*
 * Gson request body carrying a single rectangle under the key rectangle.
 */
package com.obrerel.placeandpeople.map.dto

import com.google.gson.annotations.SerializedName

data class ClustersRequest(
    @SerializedName("rectangle") val rectangle: CornersDTO
)
