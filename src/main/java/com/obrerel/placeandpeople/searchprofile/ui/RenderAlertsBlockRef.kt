package com.obrerel.placeandpeople.searchprofile.ui

import com.obrerel.placeandpeople.common.Alert

/**
 * Forwards each block alert to the fragment and holds the fragment strongly.
 */
internal class RenderAlertsBlockRef(
    private val receiver: SearchProfileFragment
) : (Alert) -> Unit {
    override fun invoke(p1: Alert) {
        receiver.renderAlertsBlock(p1)
    }
}
