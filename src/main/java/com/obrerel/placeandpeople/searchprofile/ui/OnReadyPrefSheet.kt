/*
 * Shows the preference bottom sheet in the fragment's child manager for a tapped code and area,
 * using the captured user's isFemale flag.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import android.graphics.Rect

import com.obrerel.placeandpeople.myprofile.data.User

internal class OnReadyPrefSheet(
    private val user: User,
    private val fragment: SearchProfileFragment
) : (String, Rect) -> Unit {
    override fun invoke(prefCode: String, clickedRect: Rect) {
        val sheet = PrefBottomSheet.newInstance(prefCode, clickedRect, user.isFemale)
        sheet.show(fragment.childFragmentManager, "as")
    }
}
