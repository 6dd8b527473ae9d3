/*
 * Function object that passes each UI state it receives to the fragment's render.
 */
package com.obrerel.placeandpeople.searchprofile.ui

internal class RenderStateRef(
    private val receiver: SearchProfileFragment
) : (SearchProfileUiState) -> Unit {
    override fun invoke(state: SearchProfileUiState) {
        receiver.render(state)
    }
}
