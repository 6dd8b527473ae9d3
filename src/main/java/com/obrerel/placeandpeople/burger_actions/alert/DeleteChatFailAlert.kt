/*
 * Declares an alert that passes the delete_chat_fail_alert layout to PlacePeBaseAlert.
 */
package com.obrerel.placeandpeople.burger_actions.alert

import com.obrerel.placeandpeople.R
import com.obrerel.placeandpeople.common.alerts.PlacePeBaseAlert

class DeleteChatFailAlert : PlacePeBaseAlert(R.layout.delete_chat_fail_alert)
