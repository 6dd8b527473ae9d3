/*
 * Closes the reported-user alert, allowing state loss, then calls returnOnBlock on the fragment.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import com.obrerel.placeandpeople.burger_actions.alert.UserReportedAlert

internal class ReportAlertDismiss(
    private val dialog: UserReportedAlert,
    private val fragment: SearchProfileFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        fragment.returnOnBlock()
    }
}
