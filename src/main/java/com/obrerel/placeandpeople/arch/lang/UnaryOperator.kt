package com.obrerel.placeandpeople.arch.lang

/**
 * A reducer: maps the previous state to the next one.
 */
fun interface UnaryOperator<T> {
    fun apply(t: T): T
}
