/*
 * Click handler that opens the actions sheet for the user captured at construction.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.view.View

import com.obrerel.placeandpeople.burger_actions.BurgerActionsFragment
import com.obrerel.placeandpeople.myprofile.data.User

internal class OnReadyChatActionsClick(
    private val user: User,
    private val fragment: SearchProfileFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val sheet = BurgerActionsFragment.newInstance(user.uid, user.fullName, false, false, false)
        // Uses the parent fragment manager, so the sheet is not a child of the profile fragment.
        sheet.show(fragment.parentFragmentManager, "ChatActionsFragment")
    }
}
