package com.obrerel.placeandpeople.messaging.domain

/**
 * Each action has a success and a failure value.
 */
enum class ActionResult {
    CHAT_DELETED_SUCCESSFULLY, CHAT_DELETED_FAIL, COMPLAIN_SUCCESSFULLY, COMPLAIN_FAIL, BAN_SUCCESSFULLY, BAN_FAIL
}
