package com.obrerel.placeandpeople.burger_actions.data.dto

/**
 * The snake_case names are the JSON field names. period is MONTH or FOREVER; a call without it
 * blocks for good.
 */
data class BlockUserRequest(
    val blocked_uid: String,
    val blocker_uid: String,
    val period: String = FOREVER
) {
    companion object {
        const val MONTH = "month"
        const val FOREVER = "forever"
    }
}
