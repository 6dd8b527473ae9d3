package com.obrerel.placeandpeople.common

import com.obrerel.placeandpeople.api.PlacePeopleResponse
import com.obrerel.placeandpeople.arch.mvi.ErrorType
import java.io.IOException

/**
 * Connection failures (IOException and its subclasses) get "NETWORK_ERROR", the rest the class
 * name.
 */
fun Throwable.toErrorType() =
    ErrorType(if (this is IOException) "NETWORK_ERROR" else javaClass.simpleName, this)

/**
 * The message is the response's error_code, or its message when there is no code.
 */
fun PlacePeopleResponse.toThrowable(): Throwable = RuntimeException(error_code ?: message)
