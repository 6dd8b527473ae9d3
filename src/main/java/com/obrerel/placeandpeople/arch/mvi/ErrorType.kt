package com.obrerel.placeandpeople.arch.mvi

/**
 * errorCode is "NETWORK_ERROR" for connection failures; exeption is the original cause, if any.
 */
data class ErrorType(val errorCode: String, val exeption: Throwable?)
