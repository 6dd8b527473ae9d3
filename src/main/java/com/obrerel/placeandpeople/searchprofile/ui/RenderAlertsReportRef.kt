/*
 * Function object that forwards each report alert it receives to the fragment's renderAlertsReport
 * method.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import com.obrerel.placeandpeople.common.Alert

internal class RenderAlertsReportRef(
    private val receiver: SearchProfileFragment
) : (Alert) -> Unit {
    override fun invoke(alert: Alert) {
        receiver.renderAlertsReport(alert)
    }
}
