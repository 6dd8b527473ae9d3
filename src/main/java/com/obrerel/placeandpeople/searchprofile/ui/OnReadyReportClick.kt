/*
 * Click handler that reports the state's current user by uid.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.view.View

internal class OnReadyReportClick(
    private val state: SearchProfileState,
    private val fragment: SearchProfileFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Skipped entirely when no current user is set.
        state.currentUser?.let { u ->
            fragment.reportUser(u.uid)
        }
    }
}
