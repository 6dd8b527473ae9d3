/*
 * A view that draws each state of type T it receives.
 */
package com.obrerel.placeandpeople.arch.mvi

interface UiLdeState<T> {
    fun render(state: T)
}
