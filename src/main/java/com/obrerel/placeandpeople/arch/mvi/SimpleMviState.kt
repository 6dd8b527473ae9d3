/*
 * A screen state that is exactly one of loading, data or error.
 */
package com.obrerel.placeandpeople.arch.mvi

sealed class SimpleMviState<out T> {
    object Loading : SimpleMviState<Nothing>()
    data class Data<T>(val data: T) : SimpleMviState<T>()
    data class Error(val error: Throwable) : SimpleMviState<Nothing>()
}
