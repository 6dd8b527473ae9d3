/*
 * Callback that closes the blocked-user alert, allowing state loss, then calls returnOnBlock on
 * the search profile fragment.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import com.obrerel.placeandpeople.burger_actions.alert.UserBlockedAlert

internal class BlockAlertDismiss(
    private val dialog: UserBlockedAlert,
    private val fragment: SearchProfileFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        fragment.returnOnBlock()
    }
}
