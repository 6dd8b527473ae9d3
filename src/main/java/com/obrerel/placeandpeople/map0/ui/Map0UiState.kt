/*
 * Builds Map0UiState values and the reducers that turn one state into the next. The companion
 * factories make four shapes: idle and loading carry no data, data carries a Map0State, and error
 * keeps the previous Map0State alongside the error type. Each reducer returns a UnaryOperator that
 * takes the current state and yields a new one. placesAdded merges into a state that
 * initialDataReady has already filled, and it throws when no data is present.
 */
package com.obrerel.placeandpeople.map0.ui

import com.obrerel.placeandpeople.arch.lang.UnaryOperator
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import com.obrerel.placeandpeople.arch.mvi.LdeUiState
import com.obrerel.placeandpeople.map.dto.CornersDTO
import com.obrerel.placeandpeople.map.dto.MapPlaceDTO
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import timber.log.Timber

class Map0UiState(loading: Boolean, errorType: ErrorType?, state: Map0State?) :
        LdeUiState<Map0State>(loading, errorType, state) {
    companion object {
        fun idle(): Map0UiState {
            Timber.i("idle")
            return Map0UiState(false, null, null)
        }

        fun loading(): Map0UiState {
            Timber.i("loading")
            return Map0UiState(true, null, null)
        }

        fun data(mapState: Map0State?): Map0UiState {
            Timber.i("data")
            return Map0UiState(false, null, mapState)
        }

        fun error(errorType: ErrorType?, prevState: Map0State?): Map0UiState {
            Timber.i("error")
            return Map0UiState(false, errorType, prevState)
        }
    }

    object Reducers {
        fun initialDataReady(myLocation: CoordinatesDTO,
                             places: MutableList<MapPlaceDTO>,
                             lastRectangle: CornersDTO): UnaryOperator<Map0UiState> {

            return UnaryOperator {
                data(Map0State(myLocation, places, lastRectangle))
            }
        }

        fun placesAdded(places: MutableList<MapPlaceDTO>, lastRectangle: CornersDTO): UnaryOperator<Map0UiState> {
            return UnaryOperator {

                // Merging needs an existing Map0State, so calling placesAdded after idle or
                // loading throws instead of creating one.
                if (!it.data.isPresent) {
                    throw  IllegalStateException("location should be obtained first")
                }

                // Old places go in first, so distinctBy keeps the existing place over a new one
                // with the same uid; for example, old [a1] and new [a2, b] give [a1, b].
                val allData = mutableListOf<MapPlaceDTO>()
                allData.addAll(it.data.get().places ?: listOf())
                allData.addAll(places)
                // remove duplicates just in case:
                val distinctPlaces = allData.distinctBy { it.uid }


                data(it.data.get().copy(places = distinctPlaces, lastRectangle = lastRectangle))
            }
        }

        fun dataError(error: ErrorType): UnaryOperator<Map0UiState> {
            return UnaryOperator { error(error, if (!it.data.isPresent) null else it.data.get()) }
        }

        fun dataNoChange(): UnaryOperator<Map0UiState> {
            return UnaryOperator { it }
        }

        fun dataLoading(): UnaryOperator<Map0UiState> {
            // This discards any existing Map0State, so a later placesAdded throws until
            // initialDataReady runs again.
            return UnaryOperator { loading() }
        }
    }
}
