/*
 * Action that calls doLike on the fragment with the uid of the user fixed at construction.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import com.obrerel.placeandpeople.myprofile.data.User

internal class OnReadyLikeAction(
    private val fragment: SearchProfileFragment,
    private val currentUser: User
) : () -> Unit {
    override fun invoke() {
        fragment.doLike(currentUser.uid)
    }
}
