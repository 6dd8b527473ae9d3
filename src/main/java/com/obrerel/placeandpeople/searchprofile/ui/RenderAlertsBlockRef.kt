/*
 * Function object that forwards each block alert it receives to the fragment's renderAlertsBlock.
 */
package com.obrerel.placeandpeople.searchprofile.ui

import com.obrerel.placeandpeople.common.Alert

internal class RenderAlertsBlockRef(
    private val receiver: SearchProfileFragment
) : (Alert) -> Unit {
    override fun invoke(alert: Alert) {
        receiver.renderAlertsBlock(alert)
    }
}
