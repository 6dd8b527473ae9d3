/*
 * Click handler that bans the state's current user by uid.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.view.View

internal class OnReadyBanClick(
    private val state: SearchProfileState,
    private val fragment: SearchProfileFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing when no current user is set.
        state.currentUser?.let { u ->
            fragment.banUser(u.uid)
        }
    }
}
