package com.obrerel.placeandpeople.burger_actions.alert

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.alerts.PlacePeBaseAlert
import com.obrerel.placeandpeople.databinding.AlertUserBlockedBinding

/**
 * Tells that the user was blocked; the screen that shows it also dismisses it.
 */
class UserBlockedAlert : PlacePeBaseAlert(R.layout.alert_user_blocked) {

    private val binding by viewBinding(AlertUserBlockedBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootConstraint.addAlertText(R.string.alert_user_blocked)
    }
}
