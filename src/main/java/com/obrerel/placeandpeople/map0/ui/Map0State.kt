/*
 * Holds one map screen snapshot: the user's coordinates, the places loaded so far (null until set)
 * and the last corners rectangle.
 */
package com.obrerel.placeandpeople.map0.ui

import com.obrerel.placeandpeople.map.dto.CornersDTO
import com.obrerel.placeandpeople.map.dto.MapPlaceDTO
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO

data class Map0State(val myLocation: CoordinatesDTO,
                     val places: List<MapPlaceDTO>? = null,
                     val lastRectangle: CornersDTO)
