package com.obrerel.placeandpeople.arch.mvi

import java.util.Optional

/**
 * Loading, data and error of a screen. An error state may keep the last data.
 */
abstract class LdeUiState<T>(val loading: Boolean, val error: ErrorType?, data: T?) {

    val data: Optional<T & Any> = Optional.ofNullable(data)

    /**
     * Runs exactly one branch: loading first, then error, then data; a state with neither (idle)
     * counts as loading.
     */
    fun fold(onLoading: () -> Unit, onReady: (T & Any) -> Unit, onError: (ErrorType) -> Unit) = when {
        loading -> onLoading()
        error != null -> onError(error)
        data.isPresent -> onReady(data.get())
        else -> onLoading()
    }
}
