/*
 * Adds one centred line of text to the alert's root layout once its view exists; it sets no
 * listeners, so closing it is left to the screen that showed it.
 */
package com.obrerel.placeandpeople.burger_actions.alert

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.alerts.PlacePeBaseAlert
import com.obrerel.placeandpeople.databinding.AlertUserReportedBinding

/**
 * Tells that the report was sent; the screen that shows it also dismisses it.
 */
class UserReportedAlert : PlacePeBaseAlert(R.layout.alert_user_reported) {

    private val binding by viewBinding(AlertUserReportedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootConstraint.addAlertText(R.string.alert_user_reported)
    }
}
