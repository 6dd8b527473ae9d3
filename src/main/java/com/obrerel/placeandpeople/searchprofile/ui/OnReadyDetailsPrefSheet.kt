/*
 * Opens the preference bottom sheet for a tapped preference code, passing it the tapped area and
 * the captured user's isFemale flag.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.graphics.Rect

import com.obrerel.placeandpeople.myprofile.data.User

internal class OnReadyDetailsPrefSheet(
    private val user: User,
    private val fragment: SearchProfileFragment
) : (String, Rect) -> Unit {
    override fun invoke(prefCode: String, clickedRect: Rect) {
        val sheet = PrefBottomSheet.newInstance(prefCode, clickedRect, user.isFemale)
        sheet.show(fragment.childFragmentManager, "as")
    }
}
