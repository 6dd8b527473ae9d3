/*
 * Shows an alert built on PlacePeBaseAlert whose only content is the place-added text, added to
 * its root layout; SearchPlaceFragment shows it under the PLACE_ADDED tag once a suggestion
 * succeeds.
 */
package com.obrerel.placeandpeople.searchplace.ui

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.burger_actions.alert.addAlertText
import com.obrerel.placeandpeople.common.alerts.PlacePeBaseAlert
import com.obrerel.placeandpeople.databinding.AlertPlaceAddedBinding

/**
 * Tells that a suggested place was sent.
 */
class PlaceAddedAlert : PlacePeBaseAlert(R.layout.alert_place_added) {

    private val binding by viewBinding(AlertPlaceAddedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootConstraint.addAlertText(R.string.alert_place_added)
    }
}
