/*
 * Function object that passes each super boost result it receives to the fragment's
 * startSuperBoostResult.
 */
package com.obrerel.placeandpeople.searchprofile.ui

internal class StartSuperBoostResultRef(
    private val receiver: SearchProfileFragment
) : (SearchProfileViewModel.SuperBoostResult) -> Unit {
    override fun invoke(result: SearchProfileViewModel.SuperBoostResult) {
        receiver.startSuperBoostResult(result)
    }
}
