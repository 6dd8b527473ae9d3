package com.obrerel.placeandpeople.searchprofile.ui

/**
 * Forwards each super boost result to the fragment and holds it strongly.
 */
internal class StartSuperBoostResultRef(
    private val receiver: SearchProfileFragment
) : (SearchProfileViewModel.SuperBoostResult) -> Unit {
    override fun invoke(p1: SearchProfileViewModel.SuperBoostResult) {
        receiver.startSuperBoostResult(p1)
    }
}
