/*
 * Click handler that shares the state's current user by uid and full name.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.view.View

internal class OnReadyShareClick(
    private val state: SearchProfileState,
    private val fragment: SearchProfileFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing while the current user is null.
        state.currentUser?.let { u ->
            fragment.shareUser(u.uid, u.fullName)
        }
    }
}
