/*
 * Stateless callback that receives a remaining-milliseconds value and discards it.
 */
package com.obrerel.placeandpeople.searchprofile.ui

internal object BlockAlertIgnoreLong : (Long) -> Unit {
    override fun invoke(remainingMillis: Long) {
        // ignore
    }
}
