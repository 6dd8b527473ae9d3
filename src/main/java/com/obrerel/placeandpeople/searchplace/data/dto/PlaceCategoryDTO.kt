/*
 * Maps a nullable server category to the domain PlaceCategory, turning a missing name or uid into
 * an empty string.
 */
package com.obrerel.placeandpeople.searchplace.data.dto

import android.graphics.Color
import com.obrerel.placeandpeople.searchplace.domain.PlaceCategory
import timber.log.Timber

data class PlaceCategoryDTO(
    val name: String?,
    val color: String?,
    val uid: String?,
) {

    fun toUI(): PlaceCategory =
        PlaceCategory(name = name.orEmpty(), color = tryParseColor(color), uid = uid.orEmpty())

    /**
     * Prefixes '#', so FF0000 parses as #FF0000; null or unparsable input returns 0, and only
     * parse failures are logged.
     */
    private fun tryParseColor(color: String?): Int {
        var result = 0
        if (color != null) {
            try {
                result = Color.parseColor("#$color")
            } catch (e: Exception) {
                Timber.w("Failed to parse color $color: $e")
            }
        }
        return result
    }
}
